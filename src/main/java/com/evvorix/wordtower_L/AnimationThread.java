package com.evvorix.wordtower_L;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Animates the main menu towers while Main is resumed: the rows named in animParams are cleared
 * but for their diagonal letter and their word is written again letter by letter.
 */
final class AnimationThread extends Thread {

	final Main main;
	final Handler handler;

	AnimationThread(Main main, Handler handler) {
		this.main = main;
		this.handler = handler;
	}

	@Override
	public final void run() {
		int next = 0;
		while (main.isResumed) {
			// {animWords index, tower size, row}
			Integer[] params = (Integer[]) main.animParams.get(next % main.animParams.size());
			String word = (String) main.animWords.get(params[0]);
			int size = params[1];
			int row = params[2];
			for (int col = 1; col <= size; col++) {
				if (col != row) {
					sendLetter(size, row, col, "");
				}
			}
			for (int col = 1; col <= size; col++) {
				pause(400);
				sendLetter(size, row, col, word.substring(col - 1, col).toUpperCase());
			}
			pause(2000);
			next++;
		}
	}

	void sendLetter(int size, int row, int col, String text) {
		Message message = handler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putInt("size", size);
		bundle.putInt("row", row);
		bundle.putInt("col", col);
		bundle.putString("text", text);
		message.setData(bundle);
		handler.sendMessage(message);
	}

	void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
		}
	}
}
