/*
 * Opens the tower database and creates four tables: proc for per-letter tower cells, cond, stat
 * for word records and stat_point for score records. It also lists raw resource ids for the
 * Russian and English dictionaries.
 */
package com.evvorix.wordtower_L;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

@SuppressLint("SdCardPath")
public final class TowerDbHelper extends SQLiteOpenHelper {
	
	public static final int[] dictRuRawIds = new int[] {R.raw.wordtower_dict_ru}; 
	public static final int[] dictEnRawIds = new int[] {R.raw.wordtower_dict_en};
	
    public TowerDbHelper(Context context) {
        // Version 15; a stored database at a lower version goes through onUpgrade.
        super(context, "tower.db", null, 15);
    }
 
    @Override
    public final void onCreate(SQLiteDatabase db) {
    	
		db.execSQL("create table proc(_id integer primary key,letter text,size integer,line integer,word text,status integer,letterid integer,type integer);");
		
		db.execSQL("create table cond(_id integer primary key,mainletter integer);");

		db.execSQL("create table stat(_id integer primary key,language text,lenght integer,word text,count integer,type integer);");
		
		db.execSQL("create table stat_point(_id integer primary key,language text, size integer,count integer, timelimit integer, level integer,time integer,point integer);");
		
    }
    
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	
        // Every table, statistics included, is dropped before being recreated, so saved data does
        // not survive a version bump.
        db.execSQL("drop table if exists proc");
        db.execSQL("drop table if exists cond");
        db.execSQL("drop table if exists stat");
        db.execSQL("drop table if exists stat_point");
        
        onCreate(db);
        
    }
    
}
