/*
 * Click handler that closes the Results activity's dialog with id 102.
 */
package com.evvorix.wordtower_L;

import android.view.View;

final class ResultsDismissClickListener implements View.OnClickListener {

	final Results results;

	ResultsDismissClickListener(Results resultsActivity) {
		results = resultsActivity;
	}

	@Override
	public final void onClick(View v) {
		results.dismissDialog(102);
	}
}
