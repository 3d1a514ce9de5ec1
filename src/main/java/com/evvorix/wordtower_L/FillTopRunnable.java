/*
 * Runs the game's fillTop on the thread of the handler it is posted to.
 */
package com.evvorix.wordtower_L;

final class FillTopRunnable implements Runnable {
	
	final Game game;
	
	FillTopRunnable(Game game) {
		this.game = game;
	}
	
	@Override
	public final void run() {
		game.fillTop();
	}
};
