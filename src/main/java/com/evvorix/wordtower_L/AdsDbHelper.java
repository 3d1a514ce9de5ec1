/*
 * Opens the ad database file, which holds one banners table with image and store links, a
 * fullscreen flag, an update date and a count.
 */
package com.evvorix.wordtower_L;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

@SuppressLint("SdCardPath")
public final class AdsDbHelper extends SQLiteOpenHelper {
	
    public AdsDbHelper(Context context) {
        // Version 6; a stored database at a lower version goes through onUpgrade.
        super(context, "ads.db", null, 6);
    }
 
    @Override
    public final void onCreate(SQLiteDatabase db) {
    	    	    	
    	db.execSQL("create table banners(_id integer primary key,banner_id text,market_url text,img_url text,fullscreen integer,last_update_date text,count integer);");
    	        
    }
    
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	
        // The upgrade discards every stored banner row, and its schema repeats onCreate, so the
        // two must be edited together.
        db.execSQL("drop table if exists banners");
        db.execSQL("create table banners(_id integer primary key,banner_id text,market_url text,img_url text,fullscreen integer,last_update_date text,count integer);");
        
    }
    
}
