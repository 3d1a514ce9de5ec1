/*
 * Plays three games through the shared Play helper, two in English and one in Russian, then opens
 * Statistics from the main screen's button. It checks the per-length word counts, the time shown
 * against the stat_point table, and the frequent and rare word dialogs, then switches the language
 * spinner and checks again. Each game is finished and the main activity is brought back to the
 * front before the next one begins.
 */
package com.evvorix.wordtower_L;

import static com.evvorix.wordtower_L.Play.idle;
import static com.evvorix.wordtower_L.Play.tap;
import static com.evvorix.wordtower_L.Play.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

	Play play = new Play();

	/**
	 * JUnit runs this after each test, even after a failing one.
	 */
	@After
	public void close() {
		play.close();
	}

	/** The time played in one language, as the stat_point table has it */
	String timePlayed(String language) {
		Cursor c = play.main.database.rawQuery("select sum(time) from stat_point where language = ?", new String[] { language });
		c.moveToNext();
		int time = c.getInt(0);
		c.close();
		// The time must be under an hour so that it fits mm:ss; for example, 70 seconds gives
		// "01:10".
		assertTrue(time > 0 && time < 3600);
		return String.format("%02d:%02d", time / 60, time % 60);
	}

	/**
	 * Renders each adapter row without a convertView and joins the two texts as "word count;",
	 * such as "cat 2;cold 1;dog 1;".
	 */
	String list(Dialog dialog) {
		ListAdapter adapter = ((android.widget.ListView) dialog.findViewById(R.id.lvDialog)).getAdapter();
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			android.view.View row = adapter.getView(i, null, null);
			rows.append(((TextView) row.findViewById(R.id.textView1)).getText()).append(' ')
					.append(((TextView) row.findViewById(R.id.textView2)).getText()).append(';');
		}
		return rows.toString();
	}

	@Test
	public void statisticsCountTheRecordedWordsOfEachLanguage() {
		play.newGame("Русский", R.id.btnSize3, R.id.txtLevel1, R.id.txtCountAll, false);
		play.store('к', 1, "кот");
		play.store('к', 1, "кошка");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
		play.finishGame();
		play.mainController.restart().start().resume();
		play.newGame("English", R.id.btnSize3, R.id.txtLevel1, R.id.txtCountAll, false);
		play.store('c', 1, "cat");
		play.store('c', 1, "cold");
		play.store('d', 1, "dog");
		play.finishGame();
		play.mainController.restart().start().resume();
		play.newGame("English", R.id.btnSize3, R.id.txtLevel1, R.id.txtCountAll, false);
		play.store('c', 1, "cat");
		play.finishGame();
		play.mainController.restart().start().resume();

		tap(play.main.statisticsButton);
		Statistics statistics = Robolectric.buildActivity(Statistics.class, shadowOf(play.main).getNextStartedActivity())
				.setup().get();
		idle();
		// the language of the last game first
		assertEquals("English", statistics.languageSpinner.getSelectedItem());
		// The distinct English words are cat and dog (three letters) and cold (four), giving 2 1 0
		// 0 3. Because cat was played in two games, it counts once here.
		assertEquals("2 1 0 0 3", text(statistics, R.id.txtAll3) + " " + text(statistics, R.id.txtAll4) + " "
				+ text(statistics, R.id.txtAll5) + " " + text(statistics, R.id.txtAll6) + " " + text(statistics, R.id.txtAllAll));
		assertEquals("2 0 0 0 2", text(statistics, R.id.txtNoun3) + " " + text(statistics, R.id.txtNoun4) + " "
				+ text(statistics, R.id.txtNoun5) + " " + text(statistics, R.id.txtNoun6) + " " + text(statistics, R.id.txtNounAll));
		assertEquals(timePlayed("English"), text(statistics, R.id.txtElapsedTimeVal));

		tap(statistics.findViewById(R.id.txtFreq));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(statistics.getString(R.string.strFreqTitle), statistics.dialogTitle.getText().toString());
		// cat was stored in both English games, so it leads with 2. split drops the trailing empty
		// string, leaving three rows.
		assertTrue(list(dialog).startsWith("cat 2;"));
		assertEquals(3, list(dialog).split(";").length);
		dialog.dismiss();
		tap(statistics.findViewById(R.id.txtRare));
		assertEquals(statistics.getString(R.string.strRareTitle), statistics.dialogTitle.getText().toString());
		// The rare list runs the other way, so cat comes last.
		assertTrue(list(ShadowDialog.getLatestDialog()).endsWith("cat 2;"));
		ShadowDialog.getLatestDialog().dismiss();

		// Index 0 is taken to be Русский; idle() lets the spinner's selection handling refill the
		// figures.
		statistics.languageSpinner.setSelection(0);
		idle();
		// кот has three letters and кошка five, giving 1 0 1 0 2.
		assertEquals("1 0 1 0 2", text(statistics, R.id.txtAll3) + " " + text(statistics, R.id.txtAll4) + " "
				+ text(statistics, R.id.txtAll5) + " " + text(statistics, R.id.txtAll6) + " " + text(statistics, R.id.txtAllAll));
		assertEquals("1 0 1 0 2", text(statistics, R.id.txtNoun3) + " " + text(statistics, R.id.txtNoun4) + " "
				+ text(statistics, R.id.txtNoun5) + " " + text(statistics, R.id.txtNoun6) + " " + text(statistics, R.id.txtNounAll));
		assertEquals(timePlayed("Русский"), text(statistics, R.id.txtElapsedTimeVal));
		assertTrue(text(statistics, R.id.txtElapsedTimeVal).startsWith("01:"));
		tap(statistics.findViewById(R.id.txtFreq));
		String russian = list(ShadowDialog.getLatestDialog());
		// Both words have a count of 1, so their order is not fixed and only their presence is
		// checked.
		assertTrue(russian.contains("кот 1;") && russian.contains("кошка 1;"));

		tap(statistics.findViewById(R.id.btnCloseSt));
		assertTrue(statistics.isFinishing());
	}
}
