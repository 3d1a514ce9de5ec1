package com.evvorix.wordtower_L;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Application named in the manifest. Holds the bitmaps that Main loads for every screen, by name,
 * and the letter costs of each game language.
 */
public class MyApp extends Application {

	/** Set by Main, for helpers that have no activity at hand */
	static Context appContext;

	/** Letter cost maps by language name (Русский, English), filled by Game */
	static Map letterCosts = new HashMap();

	/** Scaled screen images by name */
	Map bitmaps = new HashMap();

	public void setBitmap(String name, Bitmap bitmap) {
		bitmaps.put(name, bitmap);
	}

	public Bitmap getBitmap(String name) {
		return (Bitmap) bitmaps.get(name);
	}

	public void clearBitmaps() {
		bitmaps.clear();
	}
}
