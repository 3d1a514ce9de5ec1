package com.evvorix.wordtower_L;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Bitmap and layout helpers that scale against a reference screen height of 1024 pixels. Margins
 * passed to replaceView use the same 1024-based units.
 */
public final class ImageScaler {

    /**
     * Static, so every ImageScaler construction overwrites it for all callers. It stays false
     * until one is built.
     */
    public static boolean demoVersion = false;
    /**
	 * Initializes variables depending on demo/full app
	 * @param resources
	 */
	ImageScaler(Resources resources) {
    	// Reads the flag from the resources of whichever build is running.
    	demoVersion = resources.getBoolean(R.bool.versionDemo);
    }
    /**
     *  Resizes picture by the given matrix
     * @param id		ID of the picture to be resized
     * @param matrix	Scale ratio
     * @param res 		Resources
     * @return			BitmapDrawable
     */
    public final BitmapDrawable resizedDrawable(int id, Matrix matrix, Resources res) {
    	Log.e("1", "start");
    	Bitmap bmpOriginal = BitmapFactory.decodeResource(res, id);			
    	// Filtering is off here, unlike the screen-height overloads. The output size is the source
    	// size times the matrix scale, e.g. 800x600 at 0.75 gives 600x450.
    	Bitmap bmpResult = Bitmap.createBitmap(bmpOriginal, 0, 0, bmpOriginal.getWidth(), bmpOriginal.getHeight(), matrix, false);
    	return new BitmapDrawable(res, bmpResult);
	}
    /**
     *  Resizes picture by the given matrix
     * @param drawable	The drawable to be resized
     * @param matrix	Scale ratio
     * @return			BitmapDrawable
     */
    public static BitmapDrawable resizedDrawable(Drawable drawable, Matrix matrix) {
    	Log.e("2", "start"); 
    	// The cast throws ClassCastException for any drawable that is not a BitmapDrawable.
    	Bitmap bmpOriginal = ((BitmapDrawable)drawable).getBitmap();			
    	Bitmap bmpResult = Bitmap.createBitmap(bmpOriginal, 0, 0, bmpOriginal.getWidth(), bmpOriginal.getHeight(), matrix, false);		
    	// MyApp.appContext must be set before any static overload runs, or getResources() throws.
    	BitmapDrawable result = new BitmapDrawable(MyApp.appContext.getResources(), bmpResult);
    	Log.e("BitmapDrawable", "Dra");
    	return result;
	}
    /**
     *  Resizes picture by the given matrix and crops it to width/height given
     * @param id		ID of the picture to be resized
     * @param matrix	Scale ratio
     * @param res 		Resources
     * @param w			Target width
     * @param h			Target height
     * @return			BitmapDrawable
     */
    public final BitmapDrawable resizedDrawable(int id, Matrix matrix, Resources res, int w, int h) {
    	Log.e("3", "start");
    	Bitmap bmpOriginal = BitmapFactory.decodeResource(res, id);			
    	Bitmap bmpResult = Bitmap.createBitmap(bmpOriginal, 0, 0, bmpOriginal.getWidth(), bmpOriginal.getHeight(), matrix, false);
    	// Keeps the top-left w x h region. createBitmap throws if w or h exceeds the scaled size.
    	// For example, 768x1024 at 1.25 becomes 960x1280, and cropping to 800x1280 drops the right
    	// 160 columns.
    	bmpResult = Bitmap.createBitmap(bmpResult, 0, 0, w, h);
    	return new BitmapDrawable(res, bmpResult);
	}
    /**
     * Resizes picture by the given matrix and crops it to width/height given
     * @param drawable	The drawable to be resized
     * @param matrix	Scale ratio
     * @param w			Target width
     * @param h			Target height
     * @return			BitmapDrawable
     */
	public static BitmapDrawable resizedDrawable(Drawable drawable, Matrix matrix, int w, int h) {
    	Log.e("4", "start");
		Log.e("BitmapDrawable", "Resize");
    	Bitmap bmpOriginal = ((BitmapDrawable)drawable).getBitmap();
    	Bitmap bmpResult = Bitmap.createBitmap(bmpOriginal, 0, 0, bmpOriginal.getWidth(), bmpOriginal.getHeight(), matrix, false);
    	// Same top-left crop rule as the resource overload: w and h must fit inside the scaled
    	// bitmap.
    	bmpResult = Bitmap.createBitmap(bmpResult, 0, 0, w, h);
		BitmapDrawable bitmapDrawable = new BitmapDrawable(MyApp.appContext.getResources(), bmpResult);
    	return bitmapDrawable;
	}
    /**
     * Resizes picture to screen height
     * @param id				ID of the picture to be resized
     * @param displayMetrics	Screen metrics
     * @param res				Resources		
     * @return					BitmapDrawable
     */
    public final BitmapDrawable resizedDrawable(int id, DisplayMetrics displayMetrics, Resources res){
    	Log.e("5", "start");
        int screenHeight = displayMetrics.heightPixels;
        // The ratio is screen height over 1024, e.g. 1280 gives 1.25.
        float screenRatio = getScale(screenHeight, 1);
        // Same value as screenRatio, used only for the identity check below.
        float screenRatio2 = getScale(screenHeight, 1);		
        Matrix matrix = new Matrix();
		matrix.preScale(screenRatio, screenRatio);		
		BitmapDrawable bitmapDrawable;
		// Exact float comparison. It holds only when heightPixels is exactly 1024, and then the
		// resource is returned unscaled.
		if(screenRatio2 == 1)
			bitmapDrawable = (BitmapDrawable) res.getDrawable(id);
		else { 
			Bitmap bmpOriginal = BitmapFactory.decodeResource(res, id);			
			// Filtering is on for smoother results when scaling to the screen.
			Bitmap bmpResult = Bitmap.createBitmap(bmpOriginal, 0, 0, bmpOriginal.getWidth(), bmpOriginal.getHeight(), matrix, true);
			bitmapDrawable = new BitmapDrawable(res, bmpResult);
		}
        return bitmapDrawable;
    }
    /**
     * Resizes picture to screen height
     * @param drawable			Picture to be resized
     * @param displayMetrics	Screen metrics
     * @return					BitmapDrawable
     */
    public static BitmapDrawable resizedDrawable(Drawable drawable, DisplayMetrics displayMetrics){
    	Log.e("6", "start");
        int screenHeight = displayMetrics.heightPixels;
        float screenRatio = getScale(screenHeight, 1);
        float screenRatio2 = getScale(screenHeight, 1);
        Matrix matrix = new Matrix();
		matrix.preScale(screenRatio, screenRatio);		
		BitmapDrawable bitmapDrawable;
		// At ratio 1 the argument itself is returned, so the caller and result share one instance.
		if(screenRatio2 == 1)
			bitmapDrawable = (BitmapDrawable) drawable;
		else { 
			Bitmap bmpOriginal = ((BitmapDrawable)drawable).getBitmap();			
			Bitmap bmpResult = Bitmap.createBitmap(bmpOriginal, 0, 0, bmpOriginal.getWidth(), bmpOriginal.getHeight(), matrix, true);
			bitmapDrawable = new BitmapDrawable(MyApp.appContext.getResources(), bmpResult);
		}
        return bitmapDrawable;
    }
    /**
     * Fits the bitmap inside the screen width and 85% of the screen height, keeping its aspect
     * ratio.
     */
    public static Bitmap resizedBitmapHorizontal(Bitmap bitmap, DisplayMetrics displayMetrics, boolean flag) {
    	int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        
    	float ratioScreen = (float)screenWidth/(float)bitmap.getWidth();
		// Example: a 1080x1920 screen and a 2000x1000 bitmap give ratioScreen 0.54 and ratioBmp
		// 1632/1000 = 1.632.
		float ratioBmp = (float)(screenHeight*0.85)/(float)bitmap.getHeight();
		Matrix matrix = new Matrix();
		// The smaller ratio satisfies both limits. In the example above, 0.54 gives a 1080x540
		// bitmap.
		matrix.preScale(Math.min(ratioScreen, ratioBmp), Math.min(ratioScreen, ratioBmp));
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), 
				matrix, true);
		return bitmap;
    }
    /**
     * Resizes picture to screen height
     * @param bitmap			Picture to be resized
     * @param displayMetrics	Screen metrics
     * @return					Resized Bitmap
     */
    public static Bitmap resizedBitmap(Bitmap bitmap, DisplayMetrics displayMetrics) {
        int screenHeight = displayMetrics.heightPixels;
        // Scales by screen height alone, whatever the bitmap's own size, so art drawn for a
        // 1024-high screen fills the height.
        float screenRatio = getScale(screenHeight, 1);
        Matrix matrix = new Matrix();
		matrix.preScale(screenRatio, screenRatio);		
		Bitmap bitmapReturned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return bitmapReturned;
    }
    /**
     * Resizes picture to screen height
     * @param bitmap			Picture to be resized
     * @param displayMetrics	Screen metrics
     * @param coef				Not used
     * @return					Resized Bitmap
     */
    public static Bitmap resizedBitmap(Bitmap bitmap, DisplayMetrics displayMetrics, float coef) {
        int screenHeight = displayMetrics.heightPixels;
        float screenRatio = getScale(screenHeight, 1);
        Matrix matrix = new Matrix();
		matrix.preScale(screenRatio, screenRatio);		
		Bitmap bitmapReturned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return bitmapReturned;
    }
    /**
     * Resizes picture to the larger screen side and crops it to screen width/height
     * @param bitmap			Picture to be resized
     * @param displayMetrics	Screen metrics
     * @return					Resized Bitmap
     */
    public static Bitmap resizedBitmapCut(Bitmap bitmap, DisplayMetrics displayMetrics) {
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // Uses the larger screen side so the scaled picture covers both dimensions before the
        // crop.
        float screenRatio = getScale(screenHeight, 1);
        if(screenHeight < screenWidth) 
        	screenRatio = getScale(screenWidth, 1);
        Matrix matrix = new Matrix();
		matrix.preScale(screenRatio, screenRatio);
		Bitmap bitmapReturned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		// Crops the top-left to screen size. A 1024x1024 source at 1.875 becomes 1920x1920 and is
		// cut to 1920x1080. A source too small after scaling makes createBitmap throw.
		bitmapReturned = Bitmap.createBitmap(bitmapReturned, 0, 0, screenWidth, screenHeight);
		return bitmapReturned;
    }
    /**
     * Resizes picture to screen height vertically and by the given coefficient horizontally
     * @param drawable			Picture to be resized
     * @param displayMetrics	Screen metrics
     * @param coefX				Horizontal scale
     * @return					Resized Drawable
     */
    public static BitmapDrawable resizedDrawable(Drawable drawable, DisplayMetrics displayMetrics, float coefX){
    	Log.e("7", "start");
        int screenHeight = displayMetrics.heightPixels;
        float screenRatio = getScale(screenHeight, 1);        
        Matrix matrix = new Matrix();
		// X uses the caller's coefX and Y the height ratio, so the aspect ratio is not preserved.
		matrix.preScale(coefX, screenRatio);		
		BitmapDrawable bitmapDrawable;
		Bitmap bmpOriginal = ((BitmapDrawable)drawable).getBitmap();			
		Bitmap bmpResult = Bitmap.createBitmap(bmpOriginal, 0, 0, bmpOriginal.getWidth(), bmpOriginal.getHeight(), matrix, true);
		bitmapDrawable = new BitmapDrawable(MyApp.appContext.getResources(), bmpResult);
        return bitmapDrawable;
    }
    /**
     * Sets the background of a View to a scaled image
     * @param view				The view
     * @param pictureId		 	Id of the picture
     * @param res				Resources
     * @param displayMetrics	Screen metrics
     * @param replace			If true the picture is also cropped to screen size
     * @param left				Left margin
     * @param top				Top margin
     * @param right				Right margin
     * @param bottom			Bottom margin
     */
    public final void resizeAndReplace(View view, int pictureId, Resources res, DisplayMetrics displayMetrics, boolean replace, int left, int top, int right, int bottom) {
    	Log.e("8", "start");
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
    	float screenRatio = getScale(screenHeight, 1);
        float screenRatio2 = getScale(screenHeight, 1);		
        Matrix matrix = new Matrix();
		matrix.preScale(screenRatio, screenRatio);		
		if(replace){
			Matrix matrix2 = new Matrix();
			matrix2.preScale(screenRatio2, screenRatio2);
			// This branch always builds a cropped copy, even when the ratio is 1.
			view.setBackgroundDrawable(resizedDrawable(pictureId, matrix2, res, screenWidth, screenHeight));
		}else{
			// Exact comparison: only a 1024-pixel-high screen uses the unscaled resource.
			if(screenRatio==1)
				view.setBackgroundDrawable(res.getDrawable(pictureId));
			else view.setBackgroundDrawable(resizedDrawable(pictureId, matrix, res));
		}
    	// Margins apply only when their sum is positive. Mixed signs that cancel, e.g. -10 and 10,
    	// leave the layout params untouched.
    	if(left+top+right+bottom > 0) 
        	replaceView(view, left, top, right, bottom, screenWidth, screenHeight);
    }    
    /**
     * Sets the background of a View to a scaled image
     * @param view				The view
     * @param drawable		 	The image
     * @param displayMetrics	Screen metrics
     * @param replace			If true the image is also cropped to screen size
     * @param left				Left margin
     * @param top				Top margin
     * @param right				Right margin
     * @param bottom			Bottom margin
     */
    public static void resizeAndReplace(View view, Drawable drawable, DisplayMetrics displayMetrics, boolean replace, int left, int top, int right, int bottom) {
    	Log.e("9", "start");
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
    	float screenRatio = getScale(screenHeight, 1);
        float screenRatio2 = getScale(screenHeight, 1);		
        Matrix matrix = new Matrix();
		matrix.preScale(screenRatio, screenRatio);		
		if(replace){
			Matrix matrix2 = new Matrix();
			matrix2.preScale(screenRatio2, screenRatio2);
			view.setBackgroundDrawable(resizedDrawable(drawable, matrix2, screenWidth, screenHeight));
		}else{
			// At ratio 1 the passed drawable is set as is, without copying.
			if(screenRatio==1)
				view.setBackgroundDrawable(drawable);
			else {
				view.setBackgroundDrawable(resizedDrawable(drawable, matrix));
			}
		}
    	if(left+top+right+bottom > 0) 
        	replaceView(view, left, top, right, bottom, screenWidth, screenHeight);
    }  
    /**
     * Sets the background of a View to one of two scaled images
     * @param view				The view
     * @param pictureId1	 	Id of the first picture
     * @param pictureId2	 	Id of the second picture
     * @param select		 	If set to 1 picture1 will be primary, otherwise picture2
     * @param res				Resources
     * @param displayMetrics	Screen metrics
     * @param left				Left margin
     * @param top				Top margin
     * @param right				Right margin
     * @param bottom			Bottom margin
     * @return					Both scaled pictures
     */
    public final Drawable[] resizeAndReplace(View view, int pictureId1, int pictureId2, int select, Resources res, DisplayMetrics displayMetrics, int left, int top, int right, int bottom) {
    	Log.e("10", "start");
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
    	float screenRatio = getScale(screenHeight, 1);
        float screenRatio2 = getScale(screenHeight, 1);		
        Matrix matrix = new Matrix();
		matrix.preScale(screenRatio, screenRatio);
		Drawable drawable1, drawable2;
		if(screenRatio2 == 1) {
			drawable1 = res.getDrawable(pictureId1);
			drawable2 = res.getDrawable(pictureId2);
		} else {
			// Both pictures are scaled up front and returned, so either can later be set without
			// rescaling.
			drawable1 = resizedDrawable(pictureId1, matrix, res);
			drawable2 = resizedDrawable(pictureId2, matrix, res);
		}
		// Any select value other than 1 picks the second picture.
		if(select == 1) view.setBackgroundDrawable(drawable1);
		else view.setBackgroundDrawable(drawable2);
		if(left+top+right+bottom > 0) 
        	replaceView(view, left, top, right, bottom, screenWidth, screenHeight);
		return new Drawable[]{drawable1, drawable2};
    }
    /**
     * Sets the background of a View to one of two scaled images
     * @param view				The view
     * @param drawable1			The first image
     * @param drawable2			The second image
     * @param select		 	If set to 1 drawable1 will be primary, otherwise drawable2
     * @param displayMetrics	Screen metrics
     * @param left				Left margin
     * @param top				Top margin
     * @param right				Right margin
     * @param bottom			Bottom margin
     * @return					Both scaled images
     */
    public static Drawable[] resizeAndReplace(View view, Drawable drawable1, Drawable drawable2, int select, DisplayMetrics displayMetrics, int left, int top, int right, int bottom) {
    	Log.e("11", "start");
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
    	float screenRatio = getScale(screenHeight, 1);
        float screenRatio2 = getScale(screenHeight, 1);		
        Matrix matrix = new Matrix();
		matrix.preScale(screenRatio, screenRatio);		
		// At ratio 1 the original instances are set and returned unchanged.
		if(screenRatio2 != 1) {
			drawable1 = resizedDrawable(drawable1, matrix);
			drawable2 = resizedDrawable(drawable2, matrix);			
		} 
		if(select == 1) view.setBackgroundDrawable(drawable1);
		else view.setBackgroundDrawable(drawable2);
		if(left+top+right+bottom > 0) 
        	replaceView(view, left, top, right, bottom, screenWidth, screenHeight);
		return new Drawable[]{drawable1, drawable2};
    }
   
    /**
     * The int times float product is a float, so there is no integer truncation. For example, 800
     * with target 1 gives 0.78125.
     */
    public static float getScale(int screenParameter, float targetParameter) {
       	return screenParameter * targetParameter / 1024;    	
    }
    /**
     * Sets font size for a TextView
     * @param textView		The TextView
     * @param fontSize		The default font size
     * @param screenHeight	Screen height
     * @param screenDensity	Screen density
     */
    public static void setFontSize(TextView textView, int fontSize, int screenHeight, float screenDensity) {
		// screenHeight/screenDensity is a float height in dp. Example: 1920 px at density 3 is
		// 640, and 640/1024 = 0.625, so a size of 40 becomes 25 sp.
		textView.setTextSize(Math.round(fontSize * (screenHeight/screenDensity / 1024)));	    	
    }   
    /**
     * Sets the margins of given View
     * @param view			The view to have the margins set
     * @param left			Left margin
     * @param top			Top margin
     * @param right			Right margin
     * @param bottom		Bottom margin
     * @param screenWidth	Screen width
     * @param screenHeight	Screen height
     */
    public static void replaceView(View view, int left, int top, int right, int bottom, int screenWidth, int screenHeight) {
    	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    	int leftMargin = 0;
    	int topMargin = 0;
    	int rightMargin = 0;
    	int bottomMargin = 0;
    	// Horizontal and vertical margins both scale by the height ratio.
    	float scaleRatio = (float) screenHeight / 1024;
		// A zero argument keeps the margin at 0.
		if(left != 0) leftMargin = Math.round(scaleRatio * left);
		if(top != 0) topMargin = Math.round(scaleRatio * top);
		// right and bottom are positions from the left/top edge in 1024 units, turned into the
		// remaining distance to the far edge. Example: width 1080, height 2048, scale 2, right 400
		// gives 1080-800 = 280.
		if(right != 0) rightMargin = Math.round(screenWidth - scaleRatio * right);
		if(bottom != 0) bottomMargin = Math.round(screenHeight - scaleRatio * bottom); 
		layoutParams.setMargins( leftMargin, topMargin, rightMargin, bottomMargin );
    	view.setLayoutParams(layoutParams);	
    }
    
    /**
     * Sets the margins of given View
     * @param view			The view to have the margins set
     * @param left			Left margin
     * @param top			Top margin
     * @param right			Right margin
     * @param bottom		Bottom margin
     * @param screenWidth	Screen width
     * @param screenHeight	Screen height
     * @param index			Not used
     */
    public static void replaceView(View view, int left, int top, int right, int bottom, int screenWidth, int screenHeight, int index) {
    	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    	int leftMargin = 0;
    	int topMargin = 0;
    	int rightMargin = 0;
    	int bottomMargin = 0;
    	float scaleRatio = (float) screenHeight / 1024;
		if(left != 0) leftMargin = Math.round(scaleRatio * left);
		if(top != 0) topMargin = Math.round(scaleRatio * top);
		if(right != 0) rightMargin = Math.round(screenWidth - scaleRatio * right);
		if(bottom != 0) bottomMargin = Math.round(screenHeight - scaleRatio * bottom); 
		layoutParams.setMargins( leftMargin, topMargin, rightMargin, bottomMargin );
    	view.setLayoutParams(layoutParams);	
    }
    /**
     * Sets the margins of given View
     * @param view			The view to have the margins set
     * @param left			Left margin
     * @param top			Top margin
     * @param right			Right margin
     * @param bottom		Bottom margin
     * @param alignRight	If set to true will align view to the right side of the parent
     * @param alignBottom	If set to true will align view to the bottom of the parent
     * @param screenWidth	Screen width
     * @param screenHeight	Screen height
     */
    public static void replaceView(View view, int left, int top, int right, int bottom, boolean alignRight, boolean alignBottom, int screenWidth, int screenHeight) {
    	// The whole call does nothing when the four values sum to 0 or less.
    	if(left + right + top + bottom > 0) {
	    	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    	int leftMargin = 0;
	    	int topMargin = 0;
	    	int rightMargin = 0;
	    	int bottomMargin = 0;
	    	float scaleRatio = (float) screenHeight / 1024;
			if(left != 0) leftMargin = Math.round(scaleRatio * left);
			if(top != 0) topMargin = Math.round(scaleRatio * top);
			if(right != 0) rightMargin = Math.round(screenWidth - scaleRatio * right);
			if(bottom != 0) bottomMargin = Math.round(screenHeight - scaleRatio * bottom); 
			layoutParams.setMargins( leftMargin, topMargin, rightMargin, bottomMargin );
			// Alignment rules are added only here, after the margins, on the same params object.
			if(alignRight) layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			if(alignBottom) layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); 
	    	view.setLayoutParams(layoutParams);	    	
    	}
    }
    /**
     * Sets the margins of given View
     * @param view			The view to have the margins set
     * @param left			Left margin
     * @param top			Top margin
     * @param right			Right margin
     * @param bottom		Bottom margin
     * @param screenWidth	Screen width
     * @param screenHeight	Screen height
     * @param alignRight		If set to true will align view to the right side of the parent
     */
    public static void replaceView(View view, int left, int top, int right, int bottom, int screenWidth, int screenHeight, boolean alignRight) {
    	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    	int leftMargin = 0;
    	int topMargin = 0;
    	int rightMargin = 0;
    	int bottomMargin = 0;
    	float scaleRatio = (float) screenHeight / 1024;
		if(left != 0) leftMargin = Math.round(scaleRatio * left);
		if(top != 0) topMargin = Math.round(scaleRatio * top);
		if(right != 0) rightMargin = Math.round(screenWidth - scaleRatio * right);
		if(bottom != 0) bottomMargin = Math.round(screenHeight - scaleRatio * bottom); 
		layoutParams.setMargins( leftMargin, topMargin, rightMargin, bottomMargin );
		if(alignRight) layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    	view.setLayoutParams(layoutParams);	    	
    }
    /**
     * 
     * @param lang	Current language
     * @return		Returns database name based on language
     */
    public static String getBaseByLang(String lang) {
		// An unrecognized language yields an empty string. A null lang throws.
		String result = "";
		if(lang.equals("Русский")) result = "dbwords_ru.sqlite";
		else if(lang.equals("English")) result = "dbwords_eng.sqlite";
		return result;
	}
    /**
     * 
     * @param context 	Current app context
     * @return			Assets path
     */
    public static String getAssetsPath(Context context) {
    	// The same folder is returned whatever the context.
    	return "copybook1024/";
	}

}
