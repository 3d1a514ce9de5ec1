/*
 * Dialog button handler that ends the game through finishGame(false), ignoring the dialog and
 * button id.
 */
package com.evvorix.wordtower_L;

import android.content.DialogInterface;

final class FinishGameClickListener  implements DialogInterface.OnClickListener {
	
	final Game game;
	
	FinishGameClickListener(Game game) {
		this.game = game;
	}
	
    @Override
    public final void onClick(DialogInterface dialog, int id) {
    	
		game.finishGame(false);
		
    }
};
