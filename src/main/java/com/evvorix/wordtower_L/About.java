package com.evvorix.wordtower_L;

import android.app.Activity;
import android.os.Bundle;

/**
 * A few words about the game.
 */
public class About extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
