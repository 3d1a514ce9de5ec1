/*
 * Shows the rules layout as a plain screen with no logic of its own.
 */
package com.evvorix.wordtower_L;

import android.app.Activity;
import android.os.Bundle;

/**
 * The rules of the game.
 */
public class Rules extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rules);
	}
}
