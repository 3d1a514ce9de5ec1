/*
 * Spinner adapter whose drop-down rows and collapsed head both use the Settings typeface and a
 * screen-scaled font, taking each label from settings.languages by position.
 */
package com.evvorix.wordtower_L;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 *
 * Custom SpinnerAdapter for Settings languages spinner (allows for custom typefaces)
 *
 */
public final class SettingsSpinnerAdapter extends ArrayAdapter {

	final Settings settings;
	public SettingsSpinnerAdapter(Settings settingsActivity, Context context, int resource,
			ArrayList objects) {
		super(context, resource, objects);
		settings = settingsActivity;
	}

	@Override
	public final View getDropDownView(int position, View convertView,
			ViewGroup parent) {
		// A new row is inflated on every call, so any convertView passed in is replaced rather
		// than reused.
		convertView = settings.getLayoutInflater().inflate(R.layout.spinneritem, parent, false);
		TextView textView = (TextView) convertView.findViewById(R.id.txtSpinnerItem);
		textView.setTypeface(settings.typeface);
		// Font size is 40 times screenHeight/screenDensity/1024, rounded; for example, 1920 px at
		// density 3 gives 40 * 0.625 = 25.
		ImageScaler.setFontSize(textView, 40, settings.screenHeight, settings.screenDensity);
		textView.setText((CharSequence) settings.languages.get(position));
		return convertView;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// The collapsed head has its own layout and text view id but is otherwise built the same
		// way as a drop-down row.
		convertView = settings.getLayoutInflater().inflate(R.layout.spinnerhead, parent, false);
		TextView textView = (TextView) convertView.findViewById(R.id.txtSpinnerHead);
		textView.setTypeface(settings.typeface);
		ImageScaler.setFontSize(textView, 40, settings.screenHeight, settings.screenDensity);
		textView.setText((CharSequence) settings.languages.get(position));
		return convertView;
	}
}
