/*
 * Posted to the UI thread by the play loop, it shows the latest decoded frame scaled to screen
 * height.
 */
package com.evvorix.wordtower_L;

final class GifFrameSetter implements Runnable {

	final GifView gifView;

	GifFrameSetter(GifView gifView) {
		this.gifView = gifView;
	}

	@Override
	public final void run() {
		// Skips a frame that is null or already recycled.
		if(gifView.currentFrame != null && !gifView.currentFrame.isRecycled())
			gifView.setImageBitmap(ImageScaler.resizedBitmap(gifView.currentFrame, gifView.results.displayMetrics, 1));
	}
}
