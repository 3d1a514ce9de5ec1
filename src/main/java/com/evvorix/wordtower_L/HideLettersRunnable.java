/*
 * Hides the tower image, every tower cell and each cell's required-letter view found through
 * cellMap; every cell needs an entry there.
 */
package com.evvorix.wordtower_L;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

final class HideLettersRunnable implements Runnable {
	
	final Game game;
	
	HideLettersRunnable(Game game) {
		this.game = game;
	}
	
	@Override
	public final void run() {
	   	
        game.towerImage.setVisibility(View.INVISIBLE);
        
        for (TextView cell:(ArrayList<TextView>) game.towerCells) {
         	cell.setVisibility(View.INVISIBLE);
         	TextView requiredLetter = (TextView)game.cellMap.get(cell);
         	requiredLetter.setVisibility(View.INVISIBLE);
        }	    
	   
    } 	
	
};
