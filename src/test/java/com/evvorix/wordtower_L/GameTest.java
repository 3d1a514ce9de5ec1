/*
 * Robolectric tests of Game and Settings, driven through the shared Play helper. They cover new
 * games in both languages, tower building, moving between letters by swipe and gallery, reopening
 * an unfinished game, saving settings, and the game clock. Each test gets a fresh Play from the
 * field initialiser, and close() tears it down afterwards. checkTowers ties the drawn towers to
 * dictionary data by checking each row against the wrong table of the words database.
 */
package com.evvorix.wordtower_L;

import static com.evvorix.wordtower_L.Play.idle;
import static com.evvorix.wordtower_L.Play.tap;
import static com.evvorix.wordtower_L.Play.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	Play play = new Play();

	@After
	public void close() {
		play.close();
	}

	/**
	 * Finds the cell at column place of row line in the tower with size rows, through Game's own
	 * id mapping.
	 */
	static String cell(Game game, int size, int line, int place) {
		return ((TextView) game.findViewById(game.getTextId(size, line, place))).getText().toString();
	}

	/** Checks the towers of the current letter against the wrong table of the dictionary */
	static void checkTowers(Game game) {
		// letterMap maps a letter index to its letter, and currentLetter is the index now shown.
		String letter = (String) game.letterMap.get(game.currentLetter);
		MyApp app = (MyApp) game.getApplication();
		boolean hard = false;
		// Each letter has three towers, of towerSize, towerSize + 1 and towerSize + 2 rows; for
		// size 3 that is 3, 4 and 5.
		for (int size = game.towerSize; size <= game.towerSize + 2; size++) {
			for (int line = 1; line <= size; line++) {
				assertEquals(letter.toUpperCase(), cell(game, size, line, line));
				// level_1_qty for this letter, line and length decides how the row must look: 0
				// means locked with a grey back, below 0 means red letters and a hard letter,
				// anything else an open row on sq_null.
				Cursor c = game.wordsDb.rawQuery("select level_1_qty from wrong where letter = ? and place = ? and length = ?",
						new String[] { letter, String.valueOf(line), String.valueOf(size) });
				assertTrue(c.moveToNext());
				int qty = c.getInt(0);
				c.close();
				TextView first = (TextView) game.findViewById(game.getTextId(size, line, 1));
				TextView back = (TextView) game.cellMap.get(first);
				assertEquals(qty == 0, game.lockedCellIds.contains(first.getId()));
				// Compared by reference, so the background must be the very Bitmap cached in
				// MyApp.
				assertTrue(((BitmapDrawable) back.getBackground()).getBitmap() == app.getBitmap(qty == 0 ? "sq_grey" : "sq_null"));
				assertEquals(qty < 0, first.getCurrentTextColor() == game.getResources().getColor(R.color.red));
				hard |= qty < 0;
			}
		}
		// rareLetters holds letter indexes as strings; the current index must be there exactly
		// when some row of its towers had a negative count.
		assertEquals(hard, game.rareLetters.contains(String.valueOf(game.currentLetter)));
	}

	@Test
	public void newGameBuildsTowersForTheChosenLetters() {
		for (String language : new String[] { "Русский", "English" }) {
			ShadowToast.reset();
			Game game = play.newGame(language, R.id.btnSize3, R.id.txtLevel1, R.id.txtCount3, false);
			assertEquals(language, game.language);
			assertEquals(3, game.towerSize);
			assertEquals(3, game.letterMap.size());
			assertEquals(3, game.galLetters.getAdapter().getCount());
			// The alphabet arrays are joined into one string so each chosen letter can be checked
			// with contains.
			String alphabet = String.join("", language.equals("English") ? game.enAlphabet : game.ruAlphabet);
			for (Object letter : game.letterMap.values()) {
				assertTrue(alphabet.contains((String) letter));
			}
			// the proc table holds every line of the three towers of every letter
			Cursor c = game.writableDb.rawQuery("select count(*), sum(status = -1) from proc", null);
			c.moveToNext();
			// Three letters times towers of 3, 4 and 5 lines: 3 * 12 = 36 rows.
			assertEquals(3 * (3 + 4 + 5), c.getInt(0));
			int locked = c.getInt(1);
			c.close();
			assertEquals(Integer.valueOf(0), game.currentLetter);
			checkTowers(game);
			assertEquals("Tower 1 of 3", text(game, R.id.txtTowerInfoGa));
			// Locked lines take no word, so the goal is 36 minus the locked count; with 4 locked
			// that is 32.
			assertEquals("Words 0 of " + (36 - locked), text(game, R.id.txtWordInfoGa));
			boolean hardFirst = game.rareLetters.contains("0");
			// The rare-letter toast shows on the first letter only when that letter is hard.
			assertEquals(hardFirst, game.getString(R.string.strHarRare).equals(ShadowToast.getTextOfLatestToast()));

			// swipe left: the next letter; swipe right twice: back over the first to the last
			Play.touch(game.moveText, 400, 300, 100);
			// Half a second of looper time lets the work posted by the swipe run before the
			// checks.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			assertEquals(Integer.valueOf(1), game.currentLetter);
			checkTowers(game);
			assertEquals("Tower 2 of 3", text(game, R.id.txtTowerInfoGa));
			Play.touch(game.moveText, 100, 300, 400);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			assertEquals(Integer.valueOf(0), game.currentLetter);
			ShadowToast.reset();
			// From letter 0, a right swipe wraps round to the last letter, index 2 of 3.
			Play.touch(game.moveText, 100, 300, 400);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			assertEquals(Integer.valueOf(2), game.currentLetter);
			checkTowers(game);
			// a letter of the gallery, and the hard-line hint only once a letter
			ShadowToast.reset();
			game.galLetters.performItemClick(null, 0, 0);
			assertEquals(Integer.valueOf(0), game.currentLetter);
			// Toasts were reset just before, so null proves that returning to letter 0 fired no
			// hint again.
			assertNull(ShadowToast.getTextOfLatestToast());

			// the rules: the i icon and the top right corner
			tap(game.findViewById(R.id.btnRulesGa));
			assertEquals(Rules.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
			// Starting and ending at the same point near the top right corner makes a tap rather
			// than a swipe, and it must also open Rules.
			Play.touch(game.moveText, game.screenWidth - 5, 5, game.screenWidth - 5);
			assertEquals(Rules.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

			// back to the menu and Start again: the same game goes on
			Object letters = game.letterMap.values().toString();
			// Game is destroyed and Main brought back; Start must then reopen the saved game with
			// the same letters instead of starting afresh.
			play.gameController.pause().stop().destroy();
			play.mainController.restart().start().resume();
			tap(play.main.startButton);
			Game again = play.openGame(shadowOf(play.main).getNextStartedActivity());
			assertEquals(letters, again.letterMap.values().toString());
			assertEquals(Integer.valueOf(0), again.currentLetter);
			checkTowers(again);

			play.dropGame();
		}
	}

	@Test
	public void leavingWhileTheTowersAreBuiltKeepsTheGame() {
		// All letters in English gives 26 letters, and currentLetter stays null until the towers
		// are built, which is still the case right after resume.
		play.gameController = Robolectric.buildActivity(Game.class,
				play.startGame("English", R.id.btnSize3, R.id.txtLevel1, R.id.txtCountAll, false)).create().start().resume();
		Game game = play.game = play.gameController.get();
		assertNull(game.currentLetter);
		// Pausing and stopping mid-build must not stop the work: waitFor polls until currentLetter
		// is set.
		play.gameController.pause().stop();
		Play.waitFor(() -> game.currentLetter != null);
		play.gameController.restart().start().resume();
		assertEquals(26, game.letterMap.size());
		checkTowers(game);
	}

	@Test
	public void settingsSaveEveryChoiceAtOnce() {
		// Settings saves each choice to SharedPreferences at once, so each tap is checked by
		// reading prefs straight after.
		ActivityController<Settings> controller = play.openSettings();
		Settings settings = controller.get();
		SharedPreferences prefs = settings.preferences;
		MyApp app = (MyApp) settings.getApplication();
		assertEquals("English", prefs.getString("language", ""));
		assertEquals("A-Z", text(settings, R.id.txtCountAll));
		// Spinner item 0 switches to Русский, and the all-letters label follows the alphabet,
		// becoming А-Я.
		settings.languageSpinner.setSelection(0);
		idle();
		assertEquals("Русский", prefs.getString("language", ""));
		assertEquals("А-Я", text(settings, R.id.txtCountAll));

		tap(settings.findViewById(R.id.btnSize4));
		assertEquals(4, prefs.getInt("size", 0));
		// The chosen size shows its s image and the other size its plain image.
		assertTrue(((BitmapDrawable) settings.size4Button.getBackground()).getBitmap() == app.getBitmap("size4s"));
		assertTrue(((BitmapDrawable) settings.size3Button.getBackground()).getBitmap() == app.getBitmap("size3"));
		int[] levels = { R.id.txtLevel1, R.id.txtLevel2, R.id.txtLevel3 };
		int[] infos = { R.string.strLevelInfo1, R.string.strLevelInfo2, R.string.strLevelInfo3 };
		// Levels are tapped from 3 down to 1, so level 1 stays saved for the time sums below.
		for (int i = 2; i >= 0; i--) {
			tap(settings.findViewById(levels[i]));
			assertEquals(i + 1, prefs.getInt("level", 0));
			assertEquals(settings.getString(infos[i]), text(settings, R.id.txtLevelInfo));
		}
		tap(settings.findViewById(R.id.txtCountAll));
		// All letters is stored as count 100.
		assertEquals(100, prefs.getInt("count", 0));
		assertEquals(settings.getResources().getColor(R.color.blue), settings.allCountText.getCurrentTextColor());
		tap(settings.findViewById(R.id.txtCount5));
		assertEquals(5, prefs.getInt("count", 0));
		assertEquals(settings.getResources().getColor(R.color.grey), settings.allCountText.getCurrentTextColor());

		// the time limit: 30 s at level 1, times 5 letters, times 15 for towers of 4
		assertEquals(View.INVISIBLE, settings.timeInfoText.getVisibility());
		tap(settings.findViewById(R.id.txtTimeP));
		assertTrue(prefs.getBoolean("time", false));
		assertEquals(View.VISIBLE, settings.timeInfoText.getVisibility());
		// With 5 letters the limit is 30 * 5 * 15 = 2250 s, shown as 37:30.
		assertEquals("37:30", text(settings, R.id.txtTimeInfo));
		tap(settings.findViewById(R.id.txtCountAll));
		// For all letters the alphabet length counts, here the 33 Russian letters: 30 * 33 * 15 =
		// 14850 s, shown as 4:07:30.
		assertEquals("4:07:30", text(settings, R.id.txtTimeInfo));

		// A nonzero elapsedtime proves that Start resets it.
		prefs.edit().putInt("elapsedtime", 77).commit();
		tap(settings.findViewById(R.id.btnStartSe));
		assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
		assertTrue(settings.isFinishing());
		// totaltime keeps the limit in seconds, 14850, while elapsedtime and letterid start again
		// from 0.
		assertEquals(14850, prefs.getInt("totaltime", 0));
		assertEquals(0, prefs.getInt("elapsedtime", -1));
		assertEquals(0, prefs.getInt("letterid", -1));
	}

	@Test
	public void timerCountsUpOrDownWhenTimed() {
		Game game = play.newGame("English", R.id.btnSize4, R.id.txtLevel2, R.id.txtCount1, false);
		assertEquals(4, game.towerSize);
		assertEquals(1, game.letterMap.size());
		// An untimed game's clock counts up; 75 s of looper time must have run at least 74 ticks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(75));
		assertTrue(game.elapsedTime >= 74);
		// The display lags elapsedTime by one tick, hence the minus one.
		int shown = game.elapsedTime - 1;
		// The four digit views hold the tens and units of minutes and seconds; 74 s reads 0, 1, 1,
		// 4.
		assertEquals(String.valueOf(shown / 60 / 10) + (shown / 60 % 10) + (shown % 60 / 10) + (shown % 10),
				text(game, R.id.txtMin1) + text(game, R.id.txtMin2) + text(game, R.id.txtSec1) + text(game, R.id.txtSec2));

		play.dropGame();
		game = play.newGame("English", R.id.btnSize3, R.id.txtLevel1, R.id.txtCount1, true);
		// One letter at level 1 with towers of 3 gets a limit of 360 s.
		assertEquals(360, game.totalTime);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		// The timed clock counts down, showing totalTime minus the shown ticks; after 10 s at most
		// 351 is left.
		int left = game.totalTime - (game.elapsedTime - 1);
		assertTrue(left <= 351);
		assertEquals(String.valueOf(left / 60 / 10) + (left / 60 % 10) + (left % 60 / 10) + (left % 10),
				text(game, R.id.txtMin1) + text(game, R.id.txtMin2) + text(game, R.id.txtSec1) + text(game, R.id.txtSec2));
		assertNotNull(game);
		assertFalse(game.isFinishing());
	}
}
