/*
 * Moves the gallery selection to the current letter and redraws the gallery so its highlight
 * colors follow.
 */
package com.evvorix.wordtower_L;

final class SelectCurrentRunnable implements Runnable {
	
	final Game game;
	
	SelectCurrentRunnable(Game game) {
		this.game = game;
	}
	
	@Override
	public final void run() {
		game.galLetters.setSelection(game.letterIds.indexOf(game.currentLetter));
		game.galLetters.dispatchSetSelected(true);
		game.galleryAdapter.notifyDataSetChanged();
	}
	
};
