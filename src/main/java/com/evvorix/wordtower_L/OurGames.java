/*
 * Lists the banners stored in the banners table of ads.db and opens the matching market link when
 * one is tapped. onCreate reads banner_id and market_url in _id order into two parallel lists, so
 * one list position indexes both, and onItemClick relies on that. The cursor and database are
 * closed before the list is shown.
 */
package com.evvorix.wordtower_L;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Shown after Results: the banners stored in ads.db, each opening its market page, and a button
 * back to the main menu.
 */
public class OurGames extends Activity implements AdapterView.OnItemClickListener {

	ArrayList marketUrls;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ourgames);
		ArrayList names = new ArrayList();
		marketUrls = new ArrayList();
		SQLiteDatabase database = new AdsDbHelper(this).getReadableDatabase();
		Cursor c = database.query("banners", new String[] { "banner_id", "market_url" }, null,
				null, null, null, "_id");
		while (c.moveToNext()) {
			names.add(c.getString(0));
			marketUrls.add(c.getString(1));
		}
		c.close();
		database.close();
		ListView bannerList = (ListView) findViewById(R.id.lvBanners);
		// The adapter is built on names, so a tapped position is a valid index into marketUrls
		// because both lists are filled in the same loop.
		bannerList.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, names));
		bannerList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) marketUrls.get(position))));
	}

	/**
	 * Ends this screen only and starts nothing new.
	 */
	public void onClickCustom(View view) {
		// Main is the screen below this one
		finish();
	}
}
