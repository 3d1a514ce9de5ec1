package com.evvorix.wordtower_L;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Hints and repeated letters, kept in the default SharedPreferences under "hints" and "repeat".
 */
public class Preferences extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
