package com.evvorix.wordtower_L;

/**
 * The styleable that GalleryAdapter reads: index 0 is the theme's gallery item background.
 */
final class GalleryStyleable {

	static final int[] attrs = { android.R.attr.galleryItemBackground };
}
