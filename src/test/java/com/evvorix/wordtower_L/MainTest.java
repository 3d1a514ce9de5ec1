/*
 * Robolectric tests of the main menu and the small screens it opens, each starting from the
 * resumed Main that Play builds. They check the images cached in MyApp, the three menu towers and
 * their animation, the copied dictionaries, where each button and menu item leads, pressed-state
 * images, and how the Statistics button depends on the stat table. They also check the defaults
 * and toggles of Preferences and the text of Rules and About. close() releases Play after each
 * test.
 */
package com.evvorix.wordtower_L;

import static com.evvorix.wordtower_L.Play.idle;
import static com.evvorix.wordtower_L.Play.tap;
import static com.evvorix.wordtower_L.Play.text;
import static com.evvorix.wordtower_L.Play.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	Play play;
	Main main;

	@Before
	public void start() {
		play = new Play();
		main = play.main;
	}

	@After
	public void close() {
		play.close();
	}

	/**
	 * Compares by reference with the cached Bitmap and also requires the cache entry to exist, so
	 * two nulls do not count as a match.
	 */
	static boolean shows(View view, MyApp app, String bitmap) {
		return ((BitmapDrawable) view.getBackground()).getBitmap() == app.getBitmap(bitmap)
				&& app.getBitmap(bitmap) != null;
	}

	String cell(int size, int row, int col) {
		return ((TextView) main.findViewById(main.getTextId(size, row, col))).getText().toString();
	}

	@Test
	public void startShowsTheMenuAndCopiesTheDictionaries() {
		MyApp app = (MyApp) main.getApplication();
		assertTrue(shows(main.rootLayout, app, "back"));
		// The back image must be scaled to exactly the screen height.
		assertTrue(main.rootLayout.getBackground().getIntrinsicHeight() == main.screenHeight);
		assertTrue(shows(main.logoImage, app, "logo"));
		assertTrue(shows(main.smallLogoImage, app, "logos"));
		assertTrue(shows(main.towerImage, app, "tower345"));
		assertEquals("Word Tower", text(main, R.id.txtTitleMa));
		String[] buttons = { "Start", "Rules", "Full version", "Preferences", "Statistics" };
		int[] ids = { R.id.btnStartMa, R.id.btnRulesMa, R.id.btnFullVersionMa, R.id.btnPreferencesMa,
				R.id.btnStatisticsMa };
		String[] images = { "btn1", "btn2", "btn3", "btngrey" };
		for (int i = 0; i < ids.length; i++) {
			View button = main.findViewById(ids[i]);
			assertEquals(buttons[i], ((Button) button).getText().toString());
			assertEquals(View.VISIBLE, button.getVisibility());
			// A positive width and height show the button was laid out, not just present.
			assertTrue(button.getWidth() > 0 && button.getHeight() > 0);
		}
		for (int i = 0; i < images.length; i++) {
			// The fourth image goes with the fifth id: Statistics shows btngrey while no game is
			// recorded, and Preferences is not checked here.
			assertTrue(shows(main.findViewById(ids[i == 3 ? 4 : i]), app, images[i]));
		}
		// three towers of 3, 4 and 5 rows with their fixed letter on the diagonal
		for (int size = 3; size <= 5; size++) {
			for (int row = 1; row <= size; row++) {
				// In English each diagonal cell of the three towers shows R.
				assertEquals("R", cell(size, row, row));
			}
		}
		assertEquals("R", cell(4, 1, 1));
		// Row 5 of the five-row tower spells TOWER across its five cells.
		assertEquals("TOWER", cell(5, 5, 1) + cell(5, 5, 2) + cell(5, 5, 3) + cell(5, 5, 4) + cell(5, 5, 5));
		// the ad stand-in at the bottom of the lite build
		View ad = main.rootLayout.getChildAt(main.rootLayout.getChildCount() - 1);
		assertTrue(ad instanceof AdView);
		// getRules holds a nonzero value at ALIGN_PARENT_BOTTOM only when that rule is set.
		assertTrue(((RelativeLayout.LayoutParams) ad.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0);
		// both dictionaries copied where Game and Square open them
		for (String name : new String[] { "dbwords_ru.sqlite", "dbwords_eng.sqlite" }) {
			// Each file is opened read-only, and more than 200 dict rows show that a real
			// dictionary arrived rather than an empty file.
			SQLiteDatabase dict = SQLiteDatabase.openDatabase("/sdcard/com.anddeveloper.wordtower/databases/" + name,
					null, SQLiteDatabase.OPEN_READONLY);
			Cursor c = dict.rawQuery("select count(*) from dict", null);
			c.moveToNext();
			assertTrue(c.getInt(0) > 200);
			c.close();
			dict.close();
		}
	}

	/**
	 * Runs with Russian resources, so the menu towers hold Russian words and the diagonal letter
	 * А.
	 */
	@Test
	@Config(qualifiers = "+ru")
	public void towersAnimateTheirWordsWhileResumed() {
		// ИГРА is row 4 of the four-letter tower: cleared but for its diagonal letter, then written again
		List seen = new ArrayList();
		// Polls row 4, keeping each distinct state in order, until the cleared state |||А has been
		// seen and a full И|Г|Р|А follows it.
		waitFor(() -> {
			String row = cell(4, 4, 1) + "|" + cell(4, 4, 2) + "|" + cell(4, 4, 3) + "|" + cell(4, 4, 4);
			if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(row)) {
				seen.add(row);
			}
			return seen.indexOf("|||А") >= 0 && seen.lastIndexOf("И|Г|Р|А") > seen.indexOf("|||А");
		});
		// Letters return one at a time from the left, so И|||А must show between the cleared and
		// full rows.
		assertTrue(seen.contains("И|||А"));
		// Row 1 of the five-row tower starts with the diagonal letter, which is А here.
		assertEquals("А", cell(5, 1, 1));
	}

	@Test
	public void menuOpensEveryScreen() {
		// The logo, the small logo and the title all open About.
		int[] ids = { R.id.btnRulesMa, R.id.btnPreferencesMa, R.id.ivLogoMa, R.id.ivLogoSMa, R.id.txtTitleMa };
		Class[] screens = { Rules.class, Preferences.class, About.class, About.class, About.class };
		for (int i = 0; i < ids.length; i++) {
			tap(main.findViewById(ids[i]));
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		tap(main.findViewById(R.id.btnFullVersionMa));
		Intent market = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.example.wordtower", market.getDataString());
		// Options item 100 also opens Preferences.
		main.onOptionsItemSelected(new RoboMenuItem(100));
		assertEquals(Preferences.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// Statistics answers only once a game is recorded
		tap(main.statisticsButton);
		// With an empty stat table the button is not clickable, so nothing starts.
		assertNull(shadowOf(main).getNextStartedActivity());
		ContentValues row = new ContentValues();
		row.put("language", "English");
		row.put("word", "cat");
		main.database.insert("stat", null, row);
		// Pause then resume makes Main read the stat table again and enable the button.
		play.mainController.pause().resume();
		tap(main.statisticsButton);
		assertEquals(Statistics.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// Start: settings first, and the game only when they come back with OK
		tap(main.startButton);
		// With no saved game, Start opens Settings for result with request 101; a cancelled result
		// starts nothing, and an OK result starts Game.
		org.robolectric.shadows.ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(101, settings.requestCode);
		assertEquals(Settings.class.getName(), settings.intent.getComponent().getClassName());
		shadowOf(main).clearNextStartedActivities();
		shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(main).getNextStartedActivity());
		tap(main.startButton);
		Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
		shadowOf(main).clearNextStartedActivities();
		shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
		assertEquals(Game.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// with an unfinished game Start goes straight back into it
		main.database.execSQL("insert into proc(letter, size, line, word, status, letterid) values ('a', 3, 1, 'a  ', 0, 0)");
		tap(main.startButton);
		org.robolectric.shadows.ShadowActivity.IntentForResult game = shadowOf(main).getNextStartedActivityForResult();
		// Game is started without a result, which the shadow records as request code -1.
		assertEquals(-1, game.requestCode);
		assertEquals(Game.class.getName(), game.intent.getComponent().getClassName());
	}

	@Test
	public void buttonsShowPressedImagesAndStatisticsFollowsTheRecord() {
		MyApp app = (MyApp) main.getApplication();
		long time = android.os.SystemClock.uptimeMillis();
		// Calling onTouch directly with built events: down shows the pressed image btn2p, and up
		// restores btn2.
		main.onTouch(main.rulesButton, android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(shows(main.rulesButton, app, "btn2p"));
		main.onTouch(main.rulesButton, android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
		assertTrue(shows(main.rulesButton, app, "btn2"));

		// Before any stat row, Statistics is not clickable, is grey, and keeps btngrey when
		// pressed.
		assertFalse(main.statisticsButton.isClickable());
		assertEquals(main.getResources().getColor(R.color.grey), main.statisticsButton.getCurrentTextColor());
		main.onTouch(main.statisticsButton, android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(shows(main.statisticsButton, app, "btngrey"));

		// One stat row makes Statistics active after the next resume: clickable, blue, with btn5p
		// as its pressed image.
		main.database.execSQL("insert into stat(language, lenght, word, count, type) values ('English', 3, 'cat', 1, 3)");
		play.mainController.pause().resume();
		assertTrue(main.statisticsButton.isClickable());
		assertEquals(main.getResources().getColor(R.color.blue), main.statisticsButton.getCurrentTextColor());
		main.onTouch(main.statisticsButton, android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(shows(main.statisticsButton, app, "btn5p"));
	}

	@Test
	public void preferencesToggleHintsAndRepeatedLetters() {
		android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
		// the defaults that Main sets
		assertTrue(prefs.getBoolean("hints", false));
		assertFalse(prefs.getBoolean("repeat", true));
		// setup runs the activity through to resumed and visible, and idle lets the preference
		// list fill its adapter.
		Preferences preferences = Robolectric.buildActivity(Preferences.class).setup().get();
		ListView list = preferences.getListView();
		idle();
		assertEquals("Hints", ((android.preference.Preference) list.getAdapter().getItem(0)).getTitle().toString());
		assertEquals("Repeated letters", ((android.preference.Preference) list.getAdapter().getItem(1)).getTitle().toString());
		// Clicking each item toggles its stored boolean, turning hints off and repeated letters
		// on.
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 1, 1);
		assertFalse(prefs.getBoolean("hints", true));
		assertTrue(prefs.getBoolean("repeat", false));
	}

	/**
	 * Rules and About must hold a ScrollView as the first child of the content view, with a
	 * visible TextView as its first child.
	 */
	static String screenText(Activity activity) {
		ScrollView scroll = (ScrollView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		TextView text = (TextView) scroll.getChildAt(0);
		assertEquals(View.VISIBLE, text.getVisibility());
		return text.getText().toString();
	}

	@Test
	public void rulesAndAboutShowTheirText() {
		String rules = screenText(Robolectric.buildActivity(Rules.class).setup().get());
		assertTrue(rules.contains("three towers"));
		assertTrue(rules.contains("Duplicate"));
		assertTrue(rules.contains("timed game"));
		// The About text must begin with the game's title.
		assertTrue(screenText(Robolectric.buildActivity(About.class).setup().get()).startsWith("Word Tower"));
	}
}
