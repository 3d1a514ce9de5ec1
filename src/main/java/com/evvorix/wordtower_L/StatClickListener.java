package com.evvorix.wordtower_L;

import android.content.Intent;
import android.view.View;

/**
 * A tap on the star of Results opens Statistics.
 */
final class StatClickListener implements View.OnClickListener {

	final Results results;

	StatClickListener(Results resultsActivity) {
		results = resultsActivity;
	}

	@Override
	public final void onClick(View v) {
		results.startActivity(new Intent(results, Statistics.class));
	}
}
