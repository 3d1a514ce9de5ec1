/*
 * On each focus change, writes the view's label from keyLabels into textView2, followed by a space
 * and true or false for the new focus state.
 */
package com.evvorix.wordtower_L;

import android.view.View;
import android.widget.TextView;

final class SquareFocusChangeListener implements View.OnFocusChangeListener {

	final Square square;

	SquareFocusChangeListener(Square squareActivity) {
		square = squareActivity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		((TextView) square.findViewById(R.id.textView2)).setText(new StringBuilder(
				String.valueOf(square.keyLabels.get(v))).append(" ").append(hasFocus).toString());
	}
}
