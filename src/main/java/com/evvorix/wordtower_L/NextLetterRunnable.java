/*
 * Shows the tower again, advances currentLetter to the next entry of letterIds and refills the
 * tower for it.
 */
package com.evvorix.wordtower_L;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

final class NextLetterRunnable implements Runnable {
	
	final Game game;
	
	NextLetterRunnable(Game game) {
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

        int nextLetter = game.letterIds.indexOf(game.currentLetter);
        
        // Wraps from last to first, e.g. with five letters index 4 becomes 0; an absent current
        // letter gives -1 and steps to index 0.
        if (nextLetter == game.letterIds.size()-1) {
            nextLetter = 0;
        } else {
            nextLetter++;
        }
        
        game.currentLetter = (Integer) game.letterIds.get(nextLetter);
        
        game.fillTowerByLetter(game.currentLetter);
        
    }

};
