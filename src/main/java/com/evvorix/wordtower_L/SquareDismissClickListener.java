/*
 * Click handler that closes the Square activity's dialog with id 101.
 */
package com.evvorix.wordtower_L;

import android.view.View;

final class SquareDismissClickListener implements View.OnClickListener {

	final Square square;

	SquareDismissClickListener(Square squareActivity) {
		square = squareActivity;
	}

	@Override
	public final void onClick(View v) {
		square.dismissDialog(101);
	}
}
