/*
 * Language spinner adapter: the closed spinner uses the spinnerhead layout and the drop-down rows
 * use spinneritem, both showing statistics.languages at the position in the script typeface at
 * font size 40.
 */
package com.evvorix.wordtower_L;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class SpinnerTextAdapter extends ArrayAdapter {
	
	final Statistics statistics;
	
    public SpinnerTextAdapter(Statistics statistics,final Context context,final int txtViewResourceId, final ArrayList objects) {
        // The list given to ArrayAdapter sets the item count while the shown text comes from
        // statistics.languages, so the two must line up position for position.
        super(context, txtViewResourceId, objects);
        this.statistics = statistics;
    }
 
    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
    	
    	LayoutInflater inflater = this.statistics.getLayoutInflater();
    	
    	// A new row is inflated on every call and convertView is ignored. Passing parent with
    	// attachToRoot false gives the row the parent's layout params without adding it.
    	View view = inflater.inflate(R.layout.spinneritem, parent, false);
    	TextView spinnerItem = (TextView)view.findViewById(R.id.txtSpinnerItem);    	
		spinnerItem.setTypeface(statistics.scriptTypeface);
		ImageScaler.setFontSize(spinnerItem, 40, statistics.screenHeight, statistics.density);			
		spinnerItem.setText((CharSequence) this.statistics.languages.get(position));
    	return view;
    	
    }
 
    @Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
    	LayoutInflater inflater = this.statistics.getLayoutInflater();
    	
    	// Like the drop-down rows, the head view is inflated anew on each call and convertView is
    	// ignored.
    	View view = inflater.inflate(R.layout.spinnerhead, parent, false);
    	TextView spinnerItem = (TextView)view.findViewById(R.id.txtSpinnerHead);    	
		spinnerItem.setTypeface(statistics.scriptTypeface);
		ImageScaler.setFontSize(spinnerItem, 40, statistics.screenHeight, statistics.density);	
		spinnerItem.setText((CharSequence) this.statistics.languages.get(position));
    	return view;
    	
	}

}
