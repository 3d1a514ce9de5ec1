/*
 * Sets the Results explanation text for the tapped score label, then opens dialog 102 to show it.
 */
package com.evvorix.wordtower_L;

import android.view.View;

/**
 * A tap on a score label of Results explains that score in the know dialog (102).
 */
final class ScoreLabelClickListener implements View.OnClickListener {

	final Results results;

	ScoreLabelClickListener(Results resultsActivity) {
		results = resultsActivity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.txtWordCount:
			results.knowText.setText(R.string.strExplWordCount);
			break;
		case R.id.txtLetterDiff:
			results.knowText.setText(R.string.strExplLetterDiff);
			break;
		case R.id.txtWordUniq:
			results.knowText.setText(R.string.strExplWordUniq);
			break;
		case R.id.txtTimeBonus:
			results.knowText.setText(R.string.strExplTimeBonus);
			break;
		case R.id.txtNewWord:
			results.knowText.setText(R.string.strExplNewWord);
			break;
		}
		// A view id outside the five cases leaves the previous text in place and still opens the
		// dialog.
		results.showDialog(102);
	}
}
