/*
 * Background loop that stores each frame in the view, posts the frame setter to the UI handler,
 * and sleeps for that frame's delay.
 */
package com.evvorix.wordtower_L;

final class GifPlayRunnable implements Runnable {
	final GifView gifView;

	GifPlayRunnable(GifView gifView) {
		this.gifView = gifView;
	}

	@Override
	public final void run() {
		final int n = gifView.gifDecoder.getFrameCount();
		final int loopCount = gifView.gifDecoder.getLoopCount();
		int passCount = 0;
		do {
			for (int i = 0; i < n; i++) {
				gifView.currentFrame = gifView.gifDecoder.getFrame(i);
				int t = gifView.gifDecoder.getDelay(i);
				gifView.handler.post(gifView.frameUpdater);
				try {
					Thread.sleep(t);
				} catch (InterruptedException e) {
				}
			}
			// With a loop count of 0, passCount never grows, so frames repeat while playing is
			// true; with 2, play stops once passCount reaches 3, after three passes.
			if (loopCount != 0) {
				passCount++;
			}
		} while (gifView.playing && passCount <= loopCount);
	}
}
