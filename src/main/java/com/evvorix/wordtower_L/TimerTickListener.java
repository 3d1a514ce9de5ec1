/*
 * Updates the game clock on each chronometer tick: counts down from totalTime when it is positive,
 * otherwise counts up, splitting the seconds into hours, minute digits and second digits.
 */
package com.evvorix.wordtower_L;

import android.view.View;
import android.widget.Chronometer;

final class TimerTickListener   implements Chronometer.OnChronometerTickListener {
	
	final Game game;
	
	TimerTickListener(Game game) {
		this.game = game;
	}

    @Override
    public final void onChronometerTick(Chronometer chronometer) {
              
            long seconds = 0;
            long minutes = 0;
            long hours = 0;
            
            if (game.totalTime > 0) {
              if (game.elapsedTime >= game.totalTime) game.finishGame(false);           
              // E.g. totalTime 300 and elapsedTime 75 leave 225 seconds: 45 seconds, 0 hours, (225
              // - 45) / 60 = 3 minutes, shown as 03:45.
              seconds = (game.totalTime - game.elapsedTime) % 60;
              minutes = ((game.totalTime - game.elapsedTime) - (seconds + 3600 * (hours = (game.totalTime - game.elapsedTime) / 3600))) / 60;
            } else {
              seconds = game.elapsedTime % 60;
              minutes = (game.elapsedTime - (seconds + 3600 * (hours = game.elapsedTime / 3600))) / 60;
            }

            game.minute1Text.setText(String.valueOf(minutes/10));
            game.minute2Text.setText(String.valueOf(minutes%10));

            game.second1Text.setText(String.valueOf(seconds/10));
            game.second2Text.setText(String.valueOf(seconds%10));
            
            // The hours field and its separator appear only once a full hour is counted.
            if (hours == 0) {
            	game.separator2Text.setVisibility(View.INVISIBLE);
            	game.hoursText.setVisibility(View.INVISIBLE);
            } else {
            	game.separator2Text.setVisibility(View.VISIBLE);
            	game.hoursText.setVisibility(View.VISIBLE);
            	game.hoursText.setText(String.valueOf(hours));
            }
            
            // Incremented after display, so the first tick shows zero elapsed.
            game.elapsedTime++;

    }
    
};
