package com.evvorix.wordtower_L;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Plays the app as a user would, with Robolectric doing the host's part: taps, the activity
 * results and the lifecycle of the screens left and come back to.
 */
final class Play {

	final ActivityController<Main> mainController;
	final Main main;
	ActivityController<Game> gameController;
	Game game;
	ActivityController<Square> squareController;
	Square square;
	Intent squareRequest;
	Intent settingsRequest;

	Play() {
		mainController = Robolectric.buildActivity(Main.class).setup();
		main = mainController.get();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			idle();
		}
	}

	/** A finger down and up in the middle of the view */
	static void tap(View view) {
		touch(view, view.getWidth() / 2f, view.getHeight() / 2f, view.getWidth() / 2f);
	}

	/** A finger down at downX and up at upX, at height y of the view */
	static void touch(View view, float downX, float y, float upX) {
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, downX, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, upX, y, 0));
		idle();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Start in the main menu opens Settings for a result; Main goes to the background */
	ActivityController<Settings> openSettings() {
		tap(main.findViewById(R.id.btnStartMa));
		IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(101, next.requestCode);
		settingsRequest = next.intent;
		shadowOf(main).clearNextStartedActivities();
		mainController.pause().stop();
		return Robolectric.buildActivity(Settings.class, next.intent).setup();
	}

	/** Chooses the settings by tapping them, then Start; Main opens the game and it is built */
	Game newGame(String language, int sizeId, int levelId, int countId, boolean timed) {
		return openGame(startGame(language, sizeId, levelId, countId, timed));
	}

	/** Chooses the settings by tapping them, then Start: the intent with which Main opens the game */
	Intent startGame(String language, int sizeId, int levelId, int countId, boolean timed) {
		ActivityController<Settings> controller = openSettings();
		Settings settings = controller.get();
		settings.languageSpinner.setSelection(settings.languages.indexOf(language));
		idle();
		tap(settings.findViewById(sizeId));
		tap(settings.findViewById(levelId));
		tap(settings.findViewById(countId));
		if (timed != settings.preferences.getBoolean("time", false)) {
			tap(settings.findViewById(R.id.txtTimeP));
		}
		tap(settings.findViewById(R.id.btnStartSe));
		assertTrue(settings.isFinishing());
		shadowOf(main).receiveResult(settingsRequest, shadowOf(settings).getResultCode(), null);
		controller.pause().stop().destroy();
		return shadowOf(main).getNextStartedActivity();
	}

	Game openGame(Intent intent) {
		assertEquals(Game.class.getName(), intent.getComponent().getClassName());
		gameController = Robolectric.buildActivity(Game.class, intent).setup();
		game = gameController.get();
		waitFor(() -> game.currentLetter != null);
		idle();
		return game;
	}

	/** Taps a letter in the gallery under the towers */
	void selectLetter(char letter) {
		int position = 0;
		while (!game.letterMap.get(position).equals(String.valueOf(letter))) {
			position++;
		}
		game.galLetters.performItemClick(null, position, position);
		idle();
	}

	/** Types a word into a line of the tower of its size for the given letter and comes back */
	void store(char letter, int line, String word) {
		selectLetter(letter);
		openLine(word.length(), line);
		typeWord(word);
		backToGame();
	}

	/** Taps a line of the current letter's tower and opens Square for it */
	Square openLine(int size, int line) {
		tap(game.findViewById(game.getTextId(size, line, 1)));
		IntentForResult next = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(102, next.requestCode);
		squareRequest = next.intent;
		gameController.pause().stop();
		squareController = Robolectric.buildActivity(Square.class, next.intent).setup();
		square = squareController.get();
		return square;
	}

	/** Types the letters on the keyboard of Square, one tap a key */
	void type(String letters) {
		for (char c : letters.toUpperCase().toCharArray()) {
			TextView key = null;
			for (Object entry : square.keyLabels.entrySet()) {
				if (((Map.Entry) entry).getValue().equals(String.valueOf(c))) {
					key = (TextView) ((Map.Entry) entry).getKey();
				}
			}
			tap(key);
		}
	}

	/** Types a word for the open line: every letter but the fixed one of the line */
	void typeWord(String word) {
		int line = square.currentLine;
		type(word.substring(0, line - 1) + word.substring(line));
	}

	/** Square has closed: Game gets its result and comes back */
	void backToGame() {
		assertTrue(square.isFinishing());
		shadowOf(game).receiveResult(squareRequest, shadowOf(square).getResultCode(),
				shadowOf(square).getResultIntent());
		squareController.pause().stop().destroy();
		gameController.restart().start().resume();
		idle();
	}

	/** Finish, Yes in the confirm dialog: Results opens */
	Intent finishGame() {
		game.onClickCustom(game.findViewById(R.id.btnFinishGa));
		idle();
		android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(game.isFinishing());
		gameController.pause().stop().destroy();
		return shadowOf(game).getNextStartedActivity();
	}

	/** Leaves the game unfinished, its lines dropped, and comes back to the main menu */
	void dropGame() {
		game.writableDb.execSQL("delete from proc");
		gameController.pause().stop().destroy();
		mainController.restart().start().resume();
	}

	/** A word of the dictionary file for the letter at place line of a word of that size */
	static String wordFor(String language, String letter, int size, int line, int level) {
		SQLiteDatabase dict = SQLiteDatabase.openDatabase("/sdcard/com.anddeveloper.wordtower/databases/"
				+ ImageScaler.getBaseByLang(language), null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = dict.rawQuery("select word from dict where acceptable = 1 and length = ? and level >= ?"
				+ " and substr(word, ?, 1) = ? order by word", new String[] { String.valueOf(size),
				String.valueOf(level), String.valueOf(line), letter });
		String word = c.moveToNext() ? c.getString(0) : null;
		c.close();
		dict.close();
		return word;
	}

	void close() {
		if (squareController != null && !square.isDestroyed()) {
			squareController.pause().stop().destroy();
		}
		if (gameController != null && !game.isDestroyed()) {
			gameController.pause().stop().destroy();
		}
		if (!main.isDestroyed()) {
			mainController.pause().stop().destroy();
		}
	}
}
