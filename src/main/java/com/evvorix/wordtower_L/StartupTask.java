package com.evvorix.wordtower_L;

import android.os.AsyncTask;

/**
 * Run on every resume of Main: opens ads.db in the background, so that its banners table exists
 * for OurGames.
 */
final class StartupTask extends AsyncTask<Void, Void, Void> {

	final Main main;

	StartupTask(Main main) {
		this.main = main;
	}

	@Override
	protected final Void doInBackground(Void... params) {
		new AdsDbHelper(main).getWritableDatabase().close();
		return null;
	}
}
