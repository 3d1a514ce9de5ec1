/*
 * Click handler that does nothing when its view is clicked.
 */
package com.evvorix.wordtower_L;

import android.view.View;

final class SquareNoOpClickListener implements View.OnClickListener {

	final Square square;

	SquareNoOpClickListener(Square squareActivity) {
		square = squareActivity;
	}

	@Override
	public final void onClick(View view) { }

}
