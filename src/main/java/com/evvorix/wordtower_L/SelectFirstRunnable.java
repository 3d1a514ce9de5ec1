/*
 * Makes the first entry of letterIds current, refreshes the gallery and fills the tower; letterIds
 * must be non-empty.
 */
package com.evvorix.wordtower_L;

final class SelectFirstRunnable implements Runnable {
	
	final Game game;
	
	SelectFirstRunnable(Game game) {
		this.game = game;
	}
	
	@Override
	public final void run() {
		game.currentLetter = (Integer) game.letterIds.get(0);
    	game.galleryAdapter.notifyDataSetChanged();
    	game.fillTowerByLetter(game.currentLetter);
	}
	
};
