package com.evvorix.wordtower_L;

import android.widget.Chronometer;

final class SquareChronometerTickListener implements Chronometer.OnChronometerTickListener {
	
	final Square square;

	SquareChronometerTickListener(Square squareActivity) {
		square = squareActivity;
	}

	@Override
	public final void onChronometerTick(Chronometer chronometer) {
	    // Counts ticks, taking each tick as one second.
	    square.elapsedSeconds++;
		// A tickCount of 0 or less disables the limit. Otherwise, e.g. with 60, the game stops and
		// closes on the 60th tick.
		if(square.tickCount > 0 && square.elapsedSeconds >= square.tickCount) {
			square.startStop(false);
			square.finish();
		}
	}
}
