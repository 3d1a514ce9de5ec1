/*
 * Static helpers shared by the screens: ad banner insertion, word scoring from per-language letter
 * costs and the dictionary table, bitmap and layout scaling against a 1024-unit design height,
 * language lookup from locale or preferences, and a blocking HTTP request that submits a word and
 * turns the reply into a localized message. Every scaling path goes through getScale, so bitmaps
 * and margins share one factor.
 */
package com.evvorix.wordtower_L;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public final class GameUtils {
	
	public static void addAdMob(Activity activity, View parentView) {
	    
		// A banner is added only when ImageScaler.demoVersion is set.
		if (!ImageScaler.demoVersion) return;
		
		AdView adView = new AdView(activity, AdSize.BANNER, activity.getResources().getString(R.string.publisherId));
	        
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    
	    // parentView must be a RelativeLayout; the banner is pinned to its bottom edge.
	    RelativeLayout layout = (RelativeLayout)parentView;
	    layout.addView(adView,params);
	    adView.loadAd(new AdRequest());
	    	    
	}
	
	/**
	 * Returns a map with cost, the summed letter costs, and rare, which is 3 when the first
	 * dictionary row's sixth column is 5 or less and 1 otherwise. Letters missing from the cost
	 * table add 0; e.g. costs 1, 3 and 1 give 5.
	 */
	public static Map getWordCost(String word,String language,SQLiteDatabase db) {
		   
		   Map returnValue = new HashMap();
		   
		   returnValue.put("cost", 0);
		   returnValue.put("rare", 1);
		   
		   int cost = 0;
		    
		   for (int i=0;i<word.length();i++) {
			   
		    String letter = word.substring(i,i+1);
		    
		    int letterCost = 0;
		    if (MyApp.letterCosts.containsKey(language)) {
		     Map letterCosts = (Map)MyApp.letterCosts.get(language);
		     if (letterCosts.containsKey(letter)) {
		       letterCost = (Integer)letterCosts.get(letter);
		    }
		   }   
		   
		   cost = cost + letterCost;
		   	   		   
		   // A space returns the defaults at once, cost 0 and rare 1, without a dictionary lookup,
		   // because the summed cost is stored only after the loop.
		   if (letter.equals(" ")) {
		    return returnValue;
		   }
		    
		  }
		   
		  returnValue.put("cost", cost);
		  
		  Cursor cursor = db.query("dict", null, "word = ?", new String[] {word}, null, null, null);
		  
		  if (cursor.moveToNext() && cursor.getInt(5) <= 5) {
			  returnValue.put("rare", 3);
		  }
		  
		  cursor.close();
		  
		  return returnValue;
		  
		}
	
	/**
	 * Scales both axes by getScale(screen height, density), keeping the aspect ratio; e.g. height
	 * 800 at density 1.5 gives 1200 / 1024 ≈ 1.17.
	 */
	public static Bitmap resizedBitmap(Bitmap bitmap,DisplayMetrics metrics) {

		float scaleX = getScale(metrics.heightPixels,metrics.density);	
		float scaleY = scaleX;
		
		Matrix matrix = new Matrix();
		matrix.preScale(scaleX, scaleY);
		
	    return Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
	    
	}
	
	public static Bitmap resizedBitmapCut(Bitmap bitmap,DisplayMetrics metrics) {

		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		
		// Density is fixed at 1 here, so the factor depends on screen height alone.
		float scaleX = getScale(metrics.heightPixels,1);	
		float scaleY = scaleX;
		
		Matrix matrix = new Matrix();
		matrix.preScale(scaleX, scaleY);
		
		Bitmap resized = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
					
		// Crops the top-left screen-sized area; the scaled bitmap must be at least screen width
		// and height, or createBitmap throws IllegalArgumentException.
		Bitmap cut = Bitmap.createBitmap(resized,0,0,width,height);
	    
		return cut;
		
	}
	
	public static void fullVersion(Context context) {
		
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.example.wordtower"));
		// Throws ActivityNotFoundException if no installed app handles the market URI.
		context.startActivity(intent);
		
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@SuppressWarnings("deprecation")
	public static void prepareScreen(ArrayList viewElements,MyApp myApp,int width,int height) {

		// Each element is an Object[] of view, background bitmap name, left, top, right and bottom
		// margins, align-right flag and align-bottom flag.
		for (Object[] item : (ArrayList<Object[]>) viewElements) {
			
			View viewItem = (View)item[0];
			
			replaceView(viewItem, (Integer)item[2], (Integer)item[3], (Integer)item[4], (Integer)item[5], (Boolean)item[6], (Boolean)item[7], width, height);
			
			String bitmapName = (String)item[1];
			// An empty name keeps the view's current background.
			if (!bitmapName.equals("")) {
				
				// setBackground is taken only when the SDK level equals Jelly Bean; every other
				// level uses setBackgroundDrawable.
				if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN) {
					viewItem.setBackground(getDrawable(bitmapName, myApp));
				} else {
					viewItem.setBackgroundDrawable(getDrawable(bitmapName, myApp));
				}

			}
			
		}

	}

	@SuppressWarnings("deprecation")
	public static void clearScreen(ArrayList viewElements) {

		for (Object[] item : (ArrayList<Object[]>) viewElements) {
		
			View viewItem = (View)item[0];	
			
			viewItem.setBackgroundDrawable(null);

		}
		
	}
	
	public static void writeLog(String message) {
	}

	/**
	 * Left and top margins are scaled design values, while a nonzero right or bottom becomes
	 * screen size minus the scaled value; e.g. width 480, height 800, scale 0.78125, margRight 100
	 * gives round(480 - 78.125) = 402.
	 */
	public static void replaceView(View view, int margLeft, int margTop, int margRight, int margBottom, boolean RtoL, boolean TtoB, int width, int height) {

		// When all four margins sum to zero, the view keeps its layout params and the align flags
		// are ignored.
		if (margTop+margRight+margLeft+margBottom > 0) {
		
			android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
			float layoutScale = getScale(height,1.0f);
			layoutParams.setMargins(Math.round(margLeft*layoutScale), Math.round(margTop*layoutScale), margRight == 0 ? 0 : Math.round(width-(margRight*layoutScale)), margBottom == 0 ? 0 : Math.round(height-(margBottom*layoutScale)));	
	
			if (RtoL) layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			if (TtoB) layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			
			view.setLayoutParams(layoutParams);
			
		}
		
	}
	
	public static float getScale(int originalPointValue, float density) {

		// Density times value over 1024; e.g. an 800-pixel height at density 1 gives 0.78125.
		return ((density * originalPointValue) / 1024);
		
	}

	public static BitmapDrawable getDrawable(String backgroundName, ArrayList bitmaps, Map bitmapNames) {

		// bitmapNames maps the name to an index into bitmaps, whose entries hold the Bitmap at
		// index 1; an unknown name unboxes null and throws.
		return new BitmapDrawable(MyApp.appContext.getResources(),(Bitmap)((Object[])bitmaps.get((Integer)bitmapNames.get(backgroundName)))[1]);
		
	}

	public static BitmapDrawable getDrawable(String backgroundName, MyApp app) {

		return new BitmapDrawable(app.getResources(),app.getBitmap(backgroundName));
		
	}
	
	public static String getLanguage(Resources resources) {
		   
		   // Only a Russian device locale selects the Russian language name.
		   String deviceLanguage = resources.getConfiguration().locale.getLanguage();
		      
		   if (deviceLanguage.equals("ru")) {
		    return "Русский";
		   } else {
		    return "English";
		   }
		   
	}
	
	public static String getLanguageShort(SharedPreferences preferences) {
		   
		   // A missing preference defaults to the Russian name; any other stored value maps to en.
		   String language = preferences.getString("language", "Русский");
		   return language.equals("Русский") ? "ru" : "en";
		   
	}
	
	/**
	 * Blocks until the server replies, so it must run off the UI thread. part_of_speech is sent as
	 * 0 when partOfSpeech is 1 and as 1 otherwise, while level carries partOfSpeech unchanged.
	 */
	public static String sendPost(String word,Integer partOfSpeech,Resources resources,SharedPreferences sharedPref) {
		
		String returnMessage = "0";
		    
	    try {
	    	
	    	HttpClient client = new DefaultHttpClient();
		    HttpPost post = new HttpPost("http://wordgames.example/tools/public/newword.php?word="+URLEncoder.encode(word,"UTF-8")+"&lang=" + GameUtils.getLanguageShort(sharedPref) + "&part_of_speech=" + (partOfSpeech == 1 ? "0" : "1") +	"&level=" + partOfSpeech);
	    	
	        HttpResponse response = client.execute(post);
	        
	        HttpEntity resEntity = response.getEntity();
	        
	        if (resEntity != null) {    
	            	            
	            returnMessage = convertStreamToString(resEntity.getContent());
	            String message = "";
	            
	            // Splits on semicolons: the first token is the status code and the last later
	            // token, trimmed, is the detail; e.g. a reply 2;noun yields strKnow2 followed by
	            // (noun).
	            StringTokenizer tokenizer = new StringTokenizer(returnMessage,";");
	            
	            boolean statusLine = true;
	            	            	            
	            while(tokenizer.hasMoreTokens()) {
	            	if (statusLine) {
	            		returnMessage = tokenizer.nextToken();
	            		statusLine = false;		            		
	            	} else {
	            		message = tokenizer.nextToken().trim();
	            	}		            		            	            	
	            }
	            	            
	            // Both forms are checked because convertStreamToString ends every line with a
	            // newline, which stays on the status when the reply has no semicolon.
	            if (returnMessage.equals("1\n") || returnMessage.equals("1")) {
            		returnMessage = resources.getString(R.string.strKnow1) + (message.equals("") ? "" : " ("+message+")");
            	} else if (returnMessage.equals("2\n") || returnMessage.equals("2")) {
            		returnMessage = resources.getString(R.string.strKnow2) + (message.equals("") ? "" : " ("+message+")");
            	} else if (returnMessage.equals("3\n") || returnMessage.equals("3")) {
            		returnMessage = resources.getString(R.string.strKnow3) + (message.equals("") ? "" : " ("+message+")");
            	} else if (returnMessage.equals("4\n") || returnMessage.equals("4")) {
            		returnMessage = resources.getString(R.string.strKnow4) + (message.equals("") ? "" : " ("+message+")");
            	} else {
            		// Unknown codes, including an empty reply, fall back to strKnow0.
            		returnMessage = resources.getString(R.string.strKnow0);
            	}
	        } else {
	        	returnMessage = resources.getString(R.string.strKnow0);
	        }
	        
	    } catch (UnsupportedEncodingException e) {
	    	// Each encoding, protocol or I/O failure returns strKnow0 instead of propagating;
	    	// IOException is caught last because the other two extend it.
	    	returnMessage = resources.getString(R.string.strKnow0);
	    } catch (ClientProtocolException e) {
        	returnMessage = resources.getString(R.string.strKnow0);
        } catch (IOException e) {
        	returnMessage = resources.getString(R.string.strKnow0);
        }	    
	    
	    return returnMessage;
				
	}
	
	/**
	 * Reads line by line and ends each line with a newline, so non-empty output always ends in
	 * one; read errors are printed and the partial text returned, and the stream is closed either
	 * way.
	 */
	public static String convertStreamToString(InputStream is) {
		
	    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
	    StringBuilder sb = new StringBuilder();
	    String line = null;
	    try {
	        while ((line = reader.readLine()) != null) {
	            sb.append(line + "\n");
	        }
	    } catch (IOException e) {
	        e.printStackTrace();
	    } finally {
	        try {
	            is.close();
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	    }
	    return sb.toString();
	    
	}
		
}
