/*
 * Drives the end of a game through Play. It covers finishing with the confirm dialog, the scores
 * worked out from the proc rows and recorded in stat and stat_point, a timed game that ends by
 * itself, and the Results screen's figures, explanations, star GIF and rating prompt. It also
 * covers the OurGames banner list. Each test gets its own Play, and so a newly built Main, from
 * the field below. The @After method destroys whatever Main, Game and Square activities Play still
 * holds.
 */
package com.evvorix.wordtower_L;

import static com.evvorix.wordtower_L.Play.idle;
import static com.evvorix.wordtower_L.Play.tap;
import static com.evvorix.wordtower_L.Play.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

	/**
	 * JUnit makes a new instance for each test method, so every test starts from a Main built just
	 * for it.
	 */
	Play play = new Play();

	@After
	public void close() {
		play.close();
	}

	/**
	 * The level from 1 to 3 picks the radio id by index, so any other value throws. The game is
	 * English, size 3, with every letter.
	 */
	Game allLetters(int level, boolean timed) {
		int[] levels = { R.id.txtLevel1, R.id.txtLevel2, R.id.txtLevel3 };
		return play.newGame("English", R.id.btnSize3, levels[level - 1], R.id.txtCountAll, timed);
	}

	/**
	 * Returns the first column of the first row as an int, so the query must yield at least one
	 * row.
	 */
	static int count(SQLiteDatabase db, String sql) {
		Cursor c = db.rawQuery(sql, null);
		c.moveToNext();
		int n = c.getInt(0);
		c.close();
		return n;
	}

	@Test
	public void finishScoresTheGameRecordsItAndOpensResults() {
		Game game = allLetters(1, false);
		play.store('c', 1, "cat");
		play.store('a', 1, "add");
		// No keeps the game going
		game.onClickCustom(game.findViewById(R.id.btnFinishGa));
		idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(game.getString(R.string.strFinishConf), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());

		// Taps Finish again, this time answering Yes, and takes the intent Game started.
		Intent results = play.finishGame();
		assertEquals(Results.class.getName(), results.getComponent().getClassName());
		Bundle extras = results.getExtras();
		// cat 3 + 1 + 1, add 1 + 2 + 2; both new: twice their cost on top
		assertEquals(2, extras.getInt("count"));
		assertEquals(10, extras.getInt("wordcount"));
		assertEquals(0, extras.getInt("rareword"));
		assertEquals(0, extras.getInt("letterdiff"));
		assertEquals(20, extras.getInt("worduniq"));
		assertEquals(2, extras.getInt("newword"));
		assertEquals(0, extras.getInt("timebonus"));
		// 30 is the sum 10 + 0 + 20 + 0 of wordcount, letterdiff, worduniq and timebonus asserted
		// above.
		assertEquals(30, extras.getInt("youresult"));
		// The database is new for this test, so there is no earlier score to beat.
		assertEquals(0, extras.getInt("lastbest"));
		assertTrue(extras.getString("spenttime").matches("\\d\\d:\\d\\d"));
		SQLiteDatabase db = play.main.database;
		// Finishing empties proc. The stat rows below keep each word with its language, length and
		// type; the column name lenght is as the schema has it.
		assertEquals(0, count(db, "select count(*) from proc"));
		assertEquals(1, count(db, "select count(*) from stat where language = 'English' and word = 'cat' and lenght = 3 and count = 1 and type = 3"));
		assertEquals(1, count(db, "select count(*) from stat where word = 'add' and type = 2"));
		// The every-letter choice is stored in stat_point as count 100, next to the score 30.
		assertEquals(30, count(db, "select point from stat_point where language = 'English' and size = 3 and count = 100 and level = 1"));

		Results screen = Robolectric.buildActivity(Results.class, results).setup().get();
		assertEquals("30", text(screen, R.id.txtYouResultVal));
		assertEquals("2/0/2", text(screen, R.id.txtNewWordVal));
		// 30 beats the last best of 0, so the new best label shows.
		assertEquals(View.VISIBLE, screen.newBestLabel.getVisibility());
	}

	/** Replaces the game's lines by these rows {letterid, size, line, word, status, type} and finishes it */
	static Bundle score(Game game, Object[][] rows) {
		// Empties proc first, so only the given rows are scored. Every row gets the letter "a"
		// whatever its letterid.
		game.writableDb.execSQL("delete from proc");
		for (Object[] row : rows) {
			ContentValues values = new ContentValues();
			values.put("letterid", (Integer) row[0]);
			values.put("letter", "a");
			values.put("size", (Integer) row[1]);
			values.put("line", (Integer) row[2]);
			values.put("word", (String) row[3]);
			values.put("status", (Integer) row[4]);
			values.put("type", (Integer) row[5]);
			game.writableDb.insert("proc", null, values);
		}
		game.finishGame(false);
		// The extras of the intent Game started when it finished: the figures Results would show.
		return shadowOf(game).getNextStartedActivity().getExtras();
	}

	@Test
	public void scoringRules() {
		Game game = allLetters(2, false);
		// Makes the game look like one of the two letter ids 0 and 1, whatever newGame set up, so
		// the time bonus is shared by 2.
		game.letterIds = new ArrayList(Arrays.asList(0, 1));
		game.letterCount = 2;
		// a rare word counts three times its cost: yak 4 + 1 + 5; a line kept with hints or keep on
		// brings nothing
		Bundle extras = score(game, new Object[][] { { 0, 3, 1, "yak", 1, 3 }, { 0, 3, 2, "cat", 2, 3 } });
		// Only yak counts, because cat has status 2. Its cost is 10, worduniq doubles it to 20,
		// and youresult 50 = 10 + 20 + 20.
		assertEquals(1, extras.getInt("count"));
		assertEquals(10, extras.getInt("wordcount"));
		assertEquals(1, extras.getInt("rareword"));
		assertEquals(20, extras.getInt("letterdiff"));
		assertEquals(20, extras.getInt("worduniq"));
		assertEquals(50, extras.getInt("youresult"));
		// a word used before brings nothing on top, and its count grows
		extras = score(game, new Object[][] { { 0, 3, 1, "yak", 1, 3 }, { 0, 3, 2, "ant", 1, 3 } });
		// yak was stored by the call above, so only ant is new. Its cost of 3 is doubled to give
		// 6.
		assertEquals(1, extras.getInt("newword"));
		assertEquals(2 * 3, extras.getInt("worduniq"));
		// The 50 just recorded for the same language, size, count and level is now the last best.
		assertEquals(50, extras.getInt("lastbest"));
		assertEquals(2, count(game.writableDb, "select count from stat where word = 'yak'"));

		// the time bonus: seconds left / 3 at level 2, shared by the letters, times the finished towers
		game.timed = true;
		game.totalTime = 7800;
		game.elapsedTime = 0;
		Object[][] finished = { { 0, 3, 1, "cat", 1, 3 }, { 0, 3, 2, "cat", 1, 3 }, { 0, 3, 3, "  a", -1, 0 },
				{ 1, 3, 1, "bat", 1, 3 }, { 1, 3, 2, "  b", 0, 0 } };
		// 7800 / 3 = 2600 and / 2 letters = 1300, times 1: only letter 0's tower counts as
		// finished, its status -1 line not holding it back.
		assertEquals(7800 / 3 / 2 * 1, score(game, finished).getInt("timebonus"));
		// Typing letter 1's second line finishes its tower too, so the factor becomes 2: 2600.
		finished[4] = new Object[] { 1, 3, 2, "ebb", 1, 1 };
		assertEquals(7800 / 3 / 2 * 2, score(game, finished).getInt("timebonus"));
		game.level = 1;
		// At level 1 the divisor is 6: 7800 / 6 / 2 * 2 = 1300.
		assertEquals(7800 / 6 / 2 * 2, score(game, finished).getInt("timebonus"));
		game.level = 2;
		// more than 70% of the chosen lines must be typed: 3 of 4 is enough, 2 of 3 is not
		assertEquals(7800 / 3 / 2 * 2, score(game, new Object[][] { { 0, 3, 1, "cat", 1, 3 }, { 0, 3, 2, "cat", 1, 3 },
				{ 0, 3, 3, "cat", 1, 3 }, { 1, 3, 1, "cat", 2, 3 } }).getInt("timebonus"));
		assertEquals(0, score(game, new Object[][] { { 0, 3, 1, "cat", 1, 3 }, { 0, 3, 2, "cat", 1, 3 },
				{ 1, 3, 1, "cat", 2, 3 } }).getInt("timebonus"));
		// none without a finished tower, with the time gone, or in a game without time
		assertEquals(0, score(game, new Object[][] { { 0, 3, 1, "cat", 1, 3 }, { 0, 3, 2, "  a", 0, 0 },
				{ 1, 3, 1, "  b", 0, 0 } }).getInt("timebonus"));
		// One second past totalTime 7800 leaves no time, so no bonus.
		game.elapsedTime = 7801;
		assertEquals(0, score(game, finished).getInt("timebonus"));
		game.elapsedTime = 0;
		game.timed = false;
		assertEquals(0, score(game, finished).getInt("timebonus"));
	}

	@Test
	public void aTimedGameFinishesByItselfOnce() {
		// One letter at level 1 and size 3 gives a limit of 360 seconds.
		Game game = play.newGame("English", R.id.btnSize3, R.id.txtLevel1, R.id.txtCount1, true);
		assertEquals(360, game.totalTime);
		// Moves the main looper on one second at a time, giving up after 400, until the game
		// finishes itself.
		for (int second = 0; second < 400 && !game.isFinishing(); second++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		assertTrue(game.isFinishing());
		play.gameController.pause().stop().destroy();
		// Runs 5 more seconds after the destroy, so a second timer tick would start Results again.
		// The null check below proves it started only once.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(Results.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(game).getNextStartedActivity());
		// The recorded game keeps the 360 second limit and a time of at least 360.
		assertEquals(1, count(play.main.database, "select count(*) from stat_point where timelimit = 360 and time >= 360"));
	}

	/**
	 * Builds Results straight from an intent with fixed figures. Only the score and the last best
	 * vary, so each test picks whether the best is beaten.
	 */
	Results results(int score, int best) {
		Intent intent = new Intent(play.main, Results.class);
		intent.putExtra("wordcount", 12).putExtra("letterdiff", 4).putExtra("worduniq", 6).putExtra("timebonus", 8)
				.putExtra("youresult", score).putExtra("lastbest", best).putExtra("spenttime", "01:05")
				.putExtra("count", 3).putExtra("rareword", 1).putExtra("newword", 2);
		return Robolectric.buildActivity(Results.class, intent).setup().get();
	}

	@Test
	public void resultsShowTheScoresAndExplainThem() {
		Results screen = results(30, 45);
		assertEquals("12", text(screen, R.id.txtWordCountVal));
		assertEquals("4", text(screen, R.id.txtLetterDiffVal));
		assertEquals("6", text(screen, R.id.txtWordUniqVal));
		assertEquals("8", text(screen, R.id.txtTimeBonusVal));
		assertEquals("30", text(screen, R.id.txtYouResultVal));
		assertEquals("45", text(screen, R.id.txtLastBestVal));
		assertEquals("01:05", text(screen, R.id.txtSpentTimeVal));
		// The new word field joins count, rareword and newword as 3/1/2.
		assertEquals("3/1/2", text(screen, R.id.txtNewWordVal));
		// 30 does not beat 45: no new best label, and the label beside the best reads strThisBest.
		assertEquals(View.INVISIBLE, screen.newBestLabel.getVisibility());
		assertEquals(screen.getString(R.string.strThisBest), text(screen, R.id.txtLastBest));

		int[] labels = { R.id.txtWordCount, R.id.txtLetterDiff, R.id.txtWordUniq, R.id.txtTimeBonus, R.id.txtNewWord };
		int[] texts = { R.string.strExplWordCount, R.string.strExplLetterDiff, R.string.strExplWordUniq,
				R.string.strExplTimeBonus, R.string.strExplNewWord };
		// Each label opens the same knowledge dialog with its own explanation, and button1 closes
		// it again.
		for (int i = 0; i < labels.length; i++) {
			tap(screen.findViewById(labels[i]));
			Dialog know = ShadowDialog.getLatestDialog();
			assertTrue(know.isShowing());
			assertEquals(screen.getString(texts[i]), screen.knowText.getText().toString());
			tap(know.findViewById(R.id.button1));
			assertFalse(know.isShowing());
		}
	}

	@Test
	public void theStarPlaysTheGifAndOpensStatistics() {
		// 50 beats 45.
		Results screen = results(50, 45);
		GifView gif = null;
		// Finds the GifView among rootLayout's children. If there were several, the last one would
		// win.
		for (int i = 0; i < screen.rootLayout.getChildCount(); i++) {
			if (screen.rootLayout.getChildAt(i) instanceof GifView) {
				gif = (GifView) screen.rootLayout.getChildAt(i);
			}
		}
		assertEquals(View.VISIBLE, gif.getVisibility());
		assertEquals(View.INVISIBLE, screen.starView.getVisibility());
		GifDecoder decoder = gif.gifDecoder;
		// The decoded star has 4 frames and loops twice. Each frame is 120 pixels wide with a
		// delay of 150.
		assertEquals(GifDecoder.STATUS_OK, decoder.status);
		assertEquals(4, decoder.getFrameCount());
		assertEquals(2, decoder.getLoopCount());
		int[] centres = { 0xFFF7C325, 0xFFFFD95A, 0xFFF5A623, 0xFFFFD95A };
		for (int i = 0; i < 4; i++) {
			Bitmap frame = decoder.getFrame(i);
			assertEquals(120, frame.getWidth());
			assertEquals(150, decoder.getDelay(i));
			assertEquals(centres[i], frame.getPixel(60, 60));
			// The alpha byte, the top 8 bits, of a corner pixel is 0: the frame is transparent
			// outside the star.
			assertEquals(0, frame.getPixel(2, 2) >>> 24);
		}
		GifView shown = gif;
		// Waits for the GIF to get a drawable before tapping it.
		Play.waitFor(() -> shown.getDrawable() != null);
		tap(gif);
		assertEquals(Statistics.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		// once rated, the still star stands in its place
		play.main.getSharedPreferences(play.main.getPackageName() + "_preferences", 0).edit().putBoolean("rate", true).commit();
		screen = results(50, 45);
		assertEquals(View.VISIBLE, screen.starView.getVisibility());
		tap(screen.starView);
		assertEquals(Statistics.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void okAsksForARatingNowAndThenAndMovesOnToOurGames() {
		// the rate dialog comes about one time in three
		Results screen = null;
		AlertDialog rate = null;
		// reset clears the latest dialog, so null means this OK tap raised none. Up to 100 tries
		// allow for the dialog coming only at random.
		for (int i = 0; i < 100 && rate == null; i++) {
			ShadowDialog.reset();
			screen = results(10, 0);
			tap(screen.okButton);
			if (ShadowDialog.getLatestDialog() != null) {
				rate = (AlertDialog) ShadowDialog.getLatestDialog();
			} else {
				// Without the dialog, OK finishes Results and starts OurGames.
				assertTrue(screen.isFinishing());
				assertEquals(OurGames.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
			}
		}
		assertEquals(screen.getString(R.string.strRateTitle), shadowOf(rate).getMessage().toString());
		rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(screen.prefs.getBoolean("rate", false));
		// the market page first, OurGames on top of it
		assertEquals(OurGames.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		Intent market = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.evvorix.wordtower_L", market.getDataString());
		assertTrue(screen.isFinishing());

		// rated: never asked again
		for (int i = 0; i < 10; i++) {
			ShadowDialog.reset();
			screen = results(10, 0);
			tap(screen.okButton);
			assertNull(ShadowDialog.getLatestDialog());
			assertEquals(OurGames.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void ourGamesListsTheStoredBannersAndGoesBackToTheMenu() {
		// StartupTask has made ads.db when Main resumed
		Play.waitFor(() -> new File(play.main.getDatabasePath("ads.db").getPath()).exists());
		// Opens ads.db through its helper and adds two banners.
		SQLiteDatabase ads = new AdsDbHelper(play.main).getWritableDatabase();
		ads.execSQL("insert into banners(banner_id, market_url) values ('Word Snake', 'market://details?id=example.snake')");
		ads.execSQL("insert into banners(banner_id, market_url) values ('Letter Rain', 'market://details?id=example.rain')");
		ads.close();
		ActivityController<OurGames> controller = Robolectric.buildActivity(OurGames.class).setup();
		OurGames games = controller.get();
		ListView list = (ListView) games.findViewById(R.id.lvBanners);
		// The list shows the banner ids in the order they were inserted.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Word Snake", list.getAdapter().getItem(0));
		assertEquals("Letter Rain", list.getAdapter().getItem(1));
		// Tapping the second banner starts a view of its market_url.
		list.performItemClick(null, 1, 1);
		assertEquals("market://details?id=example.rain", shadowOf(games).getNextStartedActivity().getDataString());
		tap(games.findViewById(R.id.btnMainMenuOg));
		assertTrue(games.isFinishing());
	}
}
