/*
 * Lets a finger slide across keyboard cells: pressing down presses a cell, moving onto another
 * cell moves the press there, and lifting processes and then releases the last pressed cell.
 */
package com.evvorix.wordtower_L;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

final class SquareTouchListener implements View.OnTouchListener {

	final Square square;

	SquareTouchListener(Square squareActivity) {
		square = squareActivity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch(event.getAction()) {
        case MotionEvent.ACTION_DOWN:
             square.doOnActionDown(view);
             break;
        case MotionEvent.ACTION_UP:
             square.processKbdClick(square.pressedView);
             square.doOnActionUp(square.pressedView);
             break;
        case MotionEvent.ACTION_MOVE:
			 // Event coordinates are relative to the touched view, so its position on screen is
			 // added to find the cell under the finger.
			 int coords[] = new int[2];
			 view.getLocationOnScreen(coords);
             TextView newButton = square.getNewButton(coords[0]+event.getX(), coords[1]+event.getY());
             if(newButton != null && newButton != square.pressedView) {
                 square.doOnActionUp(square.pressedView);
                 square.doOnActionDown(newButton);
             }
        }
		// Returning false leaves the event unconsumed.
		return false;
	}
}
