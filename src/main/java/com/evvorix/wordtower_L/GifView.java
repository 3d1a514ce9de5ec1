package com.evvorix.wordtower_L;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * ImageView that decodes a GIF on construction and plays its frames from a background thread.
 */
public final class GifView extends ImageView {
	/**
	 * Animated GIF decoder
	 */
	GifDecoder gifDecoder;
	/**
	 * Indicates whether the animated GIF is currently playing
	 */
	boolean playing = false;
	/**
	 * Used to update frames
	 */
	final Handler handler = new Handler();
	
	final Results results;
	/**
	 * Updates frames in UI thread
	 */
	final Runnable frameUpdater = new GifFrameSetter(this);
	/**
	 * Current animated GIF frame
	 */
	Bitmap currentFrame;
	/**
	 * Initializes all constants and plays animated gif
	 * @param resultsActivity		Context of Results activity
	 * @param context	Context of Results activity
	 * @param in		InputStream of the GIF file
	 */
	public GifView(Results resultsActivity, Context context, InputStream in) {
	// parent class constructor
	super(context);
	// Must be set before playGif, because frame updates read results.displayMetrics.
	results = resultsActivity;
	playGif(in);
	}
	/**
	 * Decodes and plays animated gif.
	 * @param in	InputStream of animated gif
	 */
	private void playGif(InputStream in) {
		gifDecoder = new GifDecoder();
		gifDecoder.read(in);
		// Set before the thread starts so its loop condition sees true.
		playing = true;
		// Frames are computed on this thread and handed to the UI thread through the handler.
		new Thread(new GifPlayRunnable(this)).start();
	}
}
