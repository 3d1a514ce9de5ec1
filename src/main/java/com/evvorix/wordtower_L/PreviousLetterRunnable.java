/*
 * Shows the tower again, moves currentLetter to the previous entry of letterIds and refills the
 * tower for it, mirroring the next-letter step.
 */
package com.evvorix.wordtower_L;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

final class PreviousLetterRunnable implements Runnable {
	
	final Game game;
	
	PreviousLetterRunnable(Game game) {
		this.game = game;
	}

	@Override
	public final void run() {

        game.towerImage.setVisibility(View.VISIBLE);

        for (TextView cell:(ArrayList<TextView>) game.towerCells) {
         	cell.setVisibility(View.VISIBLE);
         	TextView requiredLetter = (TextView)game.cellMap.get(cell);
         	requiredLetter.setVisibility(View.VISIBLE);
        }   
    	        
        int previousLetter = game.letterIds.indexOf(game.currentLetter);
        
        // Wraps from first to last, e.g. with five letters index 0 becomes 4; currentLetter must
        // be present in letterIds.
        if (previousLetter == 0) {
            previousLetter = game.letterIds.size()-1;
        } else {
            previousLetter--;
        }
        
        game.currentLetter = (Integer) game.letterIds.get(previousLetter);
        
        game.fillTowerByLetter(game.currentLetter);
        
    }
	
};
