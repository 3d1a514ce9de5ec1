/*
 * Dialog button handler that starts the activity's nextIntent and then finishes Results, so it is
 * removed from the back stack.
 */
package com.evvorix.wordtower_L;

import android.content.DialogInterface;

final class ResultsFinishClickListener implements DialogInterface.OnClickListener {

	final Results results;

	ResultsFinishClickListener(Results resultsActivity) {
		results = resultsActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int item) {
		results.startActivity(results.nextIntent);
		results.finish();
	}
}
