/*
 * Exercises Square, the screen where the word of a tower line is typed. It covers the key preview
 * and backspace, dictionary refusals and their messages, words used in another line, hints, and
 * the know-this-word request. Each test starts a game over every letter with Play, opens a line
 * with openLine and types on Square's keyboard. It reads the stored word and status back from proc
 * through the game's database. backToGame hands Square's result to Game.
 */
package com.evvorix.wordtower_L;

import static com.evvorix.wordtower_L.Play.tap;
import static com.evvorix.wordtower_L.Play.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import wordserver.WordServer;

@RunWith(RobolectricTestRunner.class)
public class SquareTest {

	/**
	 * A new Play, and so a new Main, for each test method.
	 */
	Play play = new Play();

	@After
	public void close() {
		play.close();
	}

	/** A game of every letter of the alphabet, on the letter at the given place of it */
	Game allLetters(String language, int level, char letter) {
		int[] levels = { R.id.txtLevel1, R.id.txtLevel2, R.id.txtLevel3 };
		Game game = play.newGame(language, R.id.btnSize3, levels[level - 1], R.id.txtCountAll, false);
		play.selectLetter(letter);
		assertEquals(String.valueOf(letter), game.letterMap.get(game.currentLetter));
		return game;
	}

	/**
	 * Returns word and status joined as "word:status". The row must exist, since the first row is
	 * read without a check.
	 */
	String proc(Object letterId, int size, int line) {
		Cursor c = play.game.writableDb.rawQuery("select word || ':' || status from proc where letterid = ? and size = ? and line = ?",
				new String[] { String.valueOf(letterId), String.valueOf(size), String.valueOf(line) });
		c.moveToNext();
		String row = c.getString(0);
		c.close();
		return row;
	}

	/**
	 * Reads the current line cell by cell: cellMap maps each cell's view to the TextView holding
	 * its letter, for gridSize cells.
	 */
	String line(Square square) {
		StringBuilder word = new StringBuilder();
		for (int j = 1; j <= square.gridSize; j++) {
			word.append(((TextView) square.cellMap.get(square.findViewById(square.getTextId(square.currentLine, j)))).getText());
		}
		return word.toString();
	}

	@Test
	public void typedWordsAreCheckedStoredAndShownWithTheirCost() {
		for (String language : new String[] { "English", "Русский" }) {
			Game game = allLetters(language, 1, language.equals("English") ? 'd' : 'с');
			String letter = (String) game.letterMap.get(game.currentLetter);
			int line = 1;
			// Finds the first line from 1 up whose place holds the letter in some level 1
			// dictionary word of length 3. The loop assumes there is one.
			while (Play.wordFor(language, letter, 3, line, 1) == null) {
				line++;
			}
			String word = Play.wordFor(language, letter, 3, line, 1);
			Square square = play.openLine(3, line);
			assertEquals(line, square.currentLine);
			// Square is told which dictionary to check, by the language.
			assertEquals(ImageScaler.getBaseByLang(language), play.squareRequest.getStringExtra("dbwords"));
			assertEquals(letter.toUpperCase(), line(square));

			// a key shows its preview while pressed; backspace takes the letter back
			String first = word.substring(line == 1 ? 1 : 0, line == 1 ? 2 : 1).toUpperCase();
			TextView key = null;
			for (Object entry : square.keyLabels.entrySet()) {
				if (((Map.Entry) entry).getValue().equals(first)) {
					key = (TextView) ((Map.Entry) entry).getKey();
				}
			}
			long time = android.os.SystemClock.uptimeMillis();
			// The preview shows only while the key is held. The up event then puts the letter in
			// the line.
			key.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
			assertEquals(View.VISIBLE, square.previewView.getVisibility());
			assertEquals(first, square.previewView.getText().toString());
			key.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
			assertEquals(View.INVISIBLE, square.previewView.getVisibility());
			assertTrue(line(square).contains(first));
			// The key labelled "#" is the backspace.
			play.type("#");
			assertEquals(letter.toUpperCase(), line(square));

			// Typing the rest finishes the word. Square closes with RESULT_OK and proc holds the
			// word with status 1.
			play.typeWord(word);
			assertTrue(square.isFinishing());
			assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(square).getResultCode());
			assertEquals(word + ":1", proc(game.currentLetter, 3, line));
			play.backToGame();
			StringBuilder shown = new StringBuilder();
			int cost = 0;
			for (int i = 1; i <= 3; i++) {
				shown.append(GameTest.cell(game, 3, line, i));
				cost += (Integer) game.costMap.get(word.substring(i - 1, i));
			}
			assertEquals(word.toUpperCase(), shown.toString());
			assertTrue(cost > 0);
			assertEquals(String.valueOf(cost), ((TextView) game.findViewById(10000 + 3 * 10 + line)).getText().toString());
			assertTrue(text(game, R.id.txtWordInfoGa).startsWith(game.getString(R.string.strWords) + " 1 "));

			// Empties proc and returns to Main, so the next language starts a fresh game.
			play.dropGame();
		}
	}

	@Test
	public void unknownBannedAndWrongLevelWordsAreRefused() {
		// Level 2, so the level check can refuse a word.
		allLetters("English", 2, 'f');
		Square square = play.openLine(3, 1);
		play.typeWord("fxq");
		assertFalse(square.isFinishing());
		assertEquals(square.getString(R.string.strNotInDict), square.messageView.getText().toString());
		assertEquals(View.VISIBLE, square.messageView.getVisibility());
		assertEquals(View.VISIBLE, square.knowView.getVisibility());

		// Erase brings the line back to its fixed letter. proc keeps the letter padded with spaces
		// and status 0.
		tap(square.eraseButton);
		assertEquals("F", line(square));
		assertEquals("F  :0", proc(square.letterId, 3, 1));
		assertEquals(View.INVISIBLE, square.messageView.getVisibility());
		play.typeWord("fbi");
		assertEquals(square.getString(R.string.strWordBanned), square.messageView.getText().toString());
		assertEquals(View.INVISIBLE, square.knowView.getVisibility());

		tap(square.eraseButton);
		play.typeWord("fed");
		assertEquals(square.getString(R.string.strWrongLevel), square.messageView.getText().toString());
		assertEquals(View.INVISIBLE, square.knowView.getVisibility());
		assertFalse(square.isFinishing());

		tap(square.eraseButton);
		// fox passes every check, so Square closes and stores it with status 1.
		play.typeWord("fox");
		assertTrue(square.isFinishing());
		assertEquals("fox:1", proc(square.letterId, 3, 1));
	}

	@Test
	public void aWordUsedElsewhereOffersDuplicateReturnAndKeepOn() {
		Game game = allLetters("English", 2, 'c');
		Object c = game.currentLetter;
		play.store('c', 1, "cat");
		play.selectLetter('a');
		Square square = play.openLine(3, 2);
		play.typeWord("cat");
		assertFalse(square.isFinishing());
		assertEquals(View.VISIBLE, square.duplicateButton.getVisibility());
		assertEquals(View.VISIBLE, square.keepOnButton.getVisibility());
		assertEquals(View.INVISIBLE, square.returnButton.getVisibility());

		// duplicate: to the line that holds the word, and return from there
		tap(square.duplicateButton);
		assertEquals(1, square.currentLine);
		assertEquals(c, square.letterId);
		assertEquals("CAT", line(square));
		assertEquals(View.VISIBLE, square.returnButton.getVisibility());
		tap(square.returnButton);
		assertEquals(2, square.currentLine);
		assertEquals(0, square.letterId);
		assertEquals(View.VISIBLE, square.duplicateButton.getVisibility());

		// keep on: the word stays in both lines, the second one without points
		tap(square.keepOnButton);
		assertTrue(square.isFinishing());
		// Keep on stores the second cat with status 2, while the first keeps status 1.
		assertEquals("cat:2", proc(0, 3, 2));
		assertEquals("cat:1", proc(c, 3, 1));
		play.backToGame();

		// at level 3 keep on is not offered
		play.dropGame();
		allLetters("English", 3, 'c');
		play.store('c', 1, "cat");
		play.selectLetter('a');
		square = play.openLine(3, 2);
		play.typeWord("cat");
		assertEquals(View.VISIBLE, square.duplicateButton.getVisibility());
		assertEquals(View.INVISIBLE, square.keepOnButton.getVisibility());
		// erasing the word drops the conflict it raised
		tap(square.eraseButton);
		assertTrue(square.conflictWords.isEmpty());
		assertTrue(square.conflictRows.isEmpty());
	}

	@Test
	public void hintsOpenLettersOfAWordAndCanBeTurnedOff() {
		Game game = allLetters("English", 1, 'a');
		Square square = play.openLine(3, 2);
		assertEquals(View.VISIBLE, square.hintButton.getVisibility());
		// With a letter typed, the hint only shows the strHintPossible message. After a backspace,
		// the next tap opens one letter, so the line reads two characters.
		play.type("o");
		tap(square.hintButton);
		assertEquals(square.getString(R.string.strHintPossible), square.messageView.getText().toString());
		play.type("#");
		tap(square.hintButton);
		assertEquals(2, line(square).length());
		tap(square.hintButton);
		assertTrue(square.isFinishing());
		String row = proc(game.currentLetter, 3, 2);
		// A word completed by hints is stored with status 2 and must exist in the game's
		// dictionary.
		assertTrue(row.endsWith(":2"));
		Cursor c = game.wordsDb.rawQuery("select count(*) from dict where word = ?", new String[] { row.substring(0, 3) });
		c.moveToNext();
		assertEquals(1, c.getInt(0));
		c.close();
		play.backToGame();

		// the only word of k in the middle is used already: no hint, and Square stays open
		play.store('s', 1, "sky");
		play.selectLetter('k');
		square = play.openLine(3, 2);
		tap(square.hintButton);
		assertEquals("K", line(square));
		assertFalse(square.isFinishing());
		// Square stays open when no hint is given, so it is closed here by hand before going back.
		square.finish();
		play.backToGame();

		// With hints turned off in the default preferences, a newly opened line has no hint
		// button.
		PreferenceManager.getDefaultSharedPreferences(game).edit().putBoolean("hints", false).commit();
		square = play.openLine(3, 3);
		assertEquals(View.INVISIBLE, square.hintButton.getVisibility());
	}

	@Test
	public void iKnowThisWordAsksTheWordServer() throws Exception {
		allLetters("English", 1, 'f');
		Square square = play.openLine(3, 1);
		// fyk is not in the dictionary, so the know view shows.
		play.typeWord("fyk");
		assertEquals(View.VISIBLE, square.knowView.getVisibility());
		tap(square.knowView);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// With no word server answering, the dialog shows strKnow0.
		assertEquals(square.getString(R.string.strKnow0), square.dialogText.getText().toString());
		tap(dialog.findViewById(R.id.button1));
		assertFalse(dialog.isShowing());

		// A word server on port 80 for the two taps below. The first tap gets strKnow1 and the
		// second strKnow2, each followed by the word.
		WordServer server = new WordServer(80);
		server.start();
		try {
			tap(square.knowView);
			assertEquals(square.getString(R.string.strKnow1) + " (fyk)", square.dialogText.getText().toString());
			tap(dialog.findViewById(R.id.button1));
			tap(square.knowView);
			assertEquals(square.getString(R.string.strKnow2) + " (fyk)", square.dialogText.getText().toString());
		} finally {
			server.stop();
		}
	}
}
