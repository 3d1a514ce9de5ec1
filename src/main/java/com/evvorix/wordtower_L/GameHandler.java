/*
 * Handler on the creating thread's looper; messages are ignored, posted runnables still run.
 */
package com.evvorix.wordtower_L;

import android.os.Handler;
import android.os.Message;

final class GameHandler extends Handler {
	
	final Game game;
	
	GameHandler(Game game) {
		this.game = game;
	}
	
    @Override
    public final void handleMessage(Message msg) {
    }

};
