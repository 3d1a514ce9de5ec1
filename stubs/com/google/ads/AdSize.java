/*
 * Stand-in for the ad SDK's AdSize, which is not rebuilt here: only the banner size the app asks
 * for (BANNER, 320 x 50 dp).
 */
package com.google.ads;

public final class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
