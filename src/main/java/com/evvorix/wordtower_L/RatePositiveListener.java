package com.evvorix.wordtower_L;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Yes in the rate dialog of Results: remembers that the game is rated, opens its market page and
 * moves on to the next screen.
 */
final class RatePositiveListener implements DialogInterface.OnClickListener {

	final Results results;

	RatePositiveListener(Results resultsActivity) {
		results = resultsActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		results.prefsEditor.putBoolean("rate", true);
		results.prefsEditor.commit();
		results.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + results.getPackageName())));
		new ResultsFinishClickListener(results).onClick(dialog, id);
	}
}
