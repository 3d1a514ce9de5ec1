/*
 * Shows word statistics for one language at a time: how many words of length 3 to 6 there are in
 * all and with type 3, the total time spent, and lists of the most and least frequent words.
 * onCreate finds the views and caches them, sets fonts and scaled text sizes, restores the saved
 * language and lays the screen out through prepareScreen. fillStatistics reads the SQLite tables
 * stat and stat_point and fills the labels. It runs from onStart and again whenever the spinner
 * picks a language. The language field is the shared state that every query filters on. The
 * frequent and rare lists reuse one dialog, built in onCreate and handed out by onCreateDialog for
 * id 101.
 */
package com.evvorix.wordtower_L;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

// Activity for Statistics screen.
public class Statistics extends Activity implements View.OnTouchListener, AdapterView.OnItemSelectedListener {

	/**
	 * Each entry is an Object[] of a view, a drawable name, four numbers and two flags, built in
	 * prepareScreen, laid out by GameUtils.prepareScreen and released by GameUtils.clearScreen in
	 * onDestroy; entries with true in the seventh slot carry their horizontal number in the fifth
	 * slot and 0 in the third.
	 */
	ArrayList screenItems; // All UI elements on screen for convenience
	DisplayMetrics metrics;

	TextView statisticsTitle;
	TextView yourDictLabel;
	
	TextView lengthLabel;
	TextView lengthLabel3;
	TextView lengthLabel4;
	TextView lengthLabel5;
	TextView lengthLabel6;
	TextView allLabel;
	TextView allValue3;
	TextView allValue4;
	TextView allValue5;
	TextView allValue6;
	TextView allTotal;
	
	TextView nounLabel;
	TextView nounValue3;
	TextView nounValue4;
	TextView nounValue5;
	TextView nounValue6;
	TextView nounTotal;
	
	TextView elapsedTimeLabel;
	TextView elapsedTimeValue;
	
	TextView frequencyLabel;
	Button freqButton;
	Button rareButton;
	TextView freqText;
	TextView rareText;
	
	Button closeButton;

	/**
	 * Index i - 3 holds the view for word length i, so index 0 is length 3 and index 3 is length
	 * 6; fillStatistics relies on this order.
	 */
	TextView[] allValueViews;
	TextView[] nounValueViews;
	
	ArrayList languages; // Languages list
	/**
	 * Filters every statistics query; read from preferences in onCreate and replaced in
	 * onItemSelected.
	 */
	String language; // 	Selected language

	RelativeLayout rootLayout; // the root relative layout

	int screenWidth; // these are correct screen width and height
	int screenHeight;
	/**
	 * Computed in defineScale as screenHeight / 1024, so a 1920-pixel-high screen gives 1.875.
	 */
	float scaleRatio; // The ratio between sizes at design stage and screen sizes at runtime
	float density;
	Intent aboutIntent;

	// Database
	TowerDbHelper dbHelper;
	SQLiteDatabase database;
	Resources resources;
	SharedPreferences prefs;
	String assetsPath;

	MyApp app;

	ImageScaler screenHelper;
	Typeface scriptTypeface;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// remove the frame and title
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Android requires requestWindowFeature before setContentView and throws otherwise, so
		// these two calls must stay in this order.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.statistics);
		aboutIntent = new Intent(this, About.class);

		dbHelper = new TowerDbHelper(this);
		// Opened once and kept for the activity's lifetime; every query uses it and onDestroy
		// closes it.
		database = dbHelper.getWritableDatabase();
		resources = getResources();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		screenHelper = new ImageScaler(resources);
		scriptTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/EvvorixScript.ttf");
		
		// Dialog
		dialog = new Dialog(this,R.style.CustomDialogTheme);
		// The dialog is built once and its views are cached, so onClickCustom can swap the list
		// adapter and title before each showDialog(101).
		dialog.setContentView(R.layout.dialog);
		dialog.setCanceledOnTouchOutside(true);		
		dialogList = (ListView)dialog.findViewById(R.id.lvDialog);		
		dialogTitle = (TextView)dialog.findViewById(R.id.txtDialogTitle);		
		wordText = (TextView)dialog.findViewById(R.id.txtWord);		
		usedText = (TextView)dialog.findViewById(R.id.txtUsed);
		
		// Set font and size
		dialogTitle.setTypeface(scriptTypeface);
		wordText.setTypeface(scriptTypeface);
		usedText.setTypeface(scriptTypeface);
		
		// Populate Languages list
		String[] languageStrings = resources.getStringArray(R.array.languages);
		// Keeps the order of the string array, so a spinner position can index this list directly
		// in onItemSelected.
		languages = new ArrayList();
		for (int i = 0; i < languageStrings.length; i++) {
			languages.add(languageStrings[i]);
		}

		rootLayout = (RelativeLayout) this.findViewById(R.id.rlStatistics);

		logoView = (ImageView) this.findViewById(R.id.ivLogoSSt);
		languageSpinner = (Spinner) this.findViewById(R.id.spLanguagesSt);
		languageSpinner.setOnItemSelectedListener(this);
		SpinnerTextAdapter adapter = new SpinnerTextAdapter(
				this, this, R.layout.spinneritem,
				languages);	
		languageSpinner.setAdapter(adapter);

		statisticsTitle = (TextView) this.findViewById(R.id.txtStatistics);

		yourDictLabel = (TextView) this.findViewById(R.id.txtYourDict);			
		lengthLabel = (TextView) this.findViewById(R.id.txtLenght);
		lengthLabel3 = (TextView) this.findViewById(R.id.txtLenght3);
		lengthLabel4 = (TextView) this.findViewById(R.id.txtLenght4);
		lengthLabel5 = (TextView) this.findViewById(R.id.txtLenght5);
		lengthLabel6 = (TextView) this.findViewById(R.id.txtLenght6);
		
		allLabel = (TextView) this.findViewById(R.id.txtAll);
		
		allValue3 = (TextView) this.findViewById(R.id.txtAll3);
		allValue4 = (TextView) this.findViewById(R.id.txtAll4);
		allValue5 = (TextView) this.findViewById(R.id.txtAll5);
		allValue6 = (TextView) this.findViewById(R.id.txtAll6);
		allTotal = (TextView) this.findViewById(R.id.txtAllAll);
		
		nounLabel = (TextView) this.findViewById(R.id.txtNoun);
	
		nounValue3 = (TextView) this.findViewById(R.id.txtNoun3);
		nounValue4 = (TextView) this.findViewById(R.id.txtNoun4);
		nounValue5 = (TextView) this.findViewById(R.id.txtNoun5);
		nounValue6 = (TextView) this.findViewById(R.id.txtNoun6);
		nounTotal = (TextView) this.findViewById(R.id.txtNounAll);
			
		elapsedTimeLabel = (TextView) this.findViewById(R.id.txtElapsedTime);
		elapsedTimeValue = (TextView) this.findViewById(R.id.txtElapsedTimeVal);
		
		frequencyLabel = (TextView) this.findViewById(R.id.txtFrequency);
		freqButton = (Button) this.findViewById(R.id.btnFreq);
		freqButton.setOnTouchListener(this);
		rareButton = (Button) this.findViewById(R.id.btnRare);
		rareButton.setOnTouchListener(this);
		freqText = (TextView) this.findViewById(R.id.txtFreq);
		rareText = (TextView) this.findViewById(R.id.txtRare);
		
		closeButton = (Button) this.findViewById(R.id.btnCloseSt);
		closeButton.setOnTouchListener(this);
		
		// Filled after the findViewById calls above; built before that, the arrays would hold
		// nulls.
		allValueViews =  new TextView[] {allValue3, allValue4, allValue5, allValue6};	
		nounValueViews =  new TextView[] {nounValue3, nounValue4, nounValue5, nounValue6};	
		
		// defineScale must run before the setFontSize calls and before prepareScreen, because both
		// read screenHeight, density and screenWidth, which are 0 until it runs.
		defineSettings();
		defineScale();	

		// Set fonts
		statisticsTitle.setTypeface(scriptTypeface);
		yourDictLabel.setTypeface(scriptTypeface);	
		
		lengthLabel.setTypeface(scriptTypeface);
		lengthLabel3.setTypeface(scriptTypeface);
		lengthLabel4.setTypeface(scriptTypeface);
		lengthLabel5.setTypeface(scriptTypeface);
		lengthLabel6.setTypeface(scriptTypeface);
		
		allLabel.setTypeface(scriptTypeface);		
		allValue3.setTypeface(scriptTypeface);
		allValue4.setTypeface(scriptTypeface);
		allValue5.setTypeface(scriptTypeface);
		allValue6.setTypeface(scriptTypeface);
		allTotal.setTypeface(scriptTypeface);	
		
		nounLabel.setTypeface(scriptTypeface);		
		nounValue3.setTypeface(scriptTypeface);
		nounValue4.setTypeface(scriptTypeface);
		nounValue5.setTypeface(scriptTypeface);
		nounValue6.setTypeface(scriptTypeface);
		nounTotal.setTypeface(scriptTypeface);	
		
		elapsedTimeLabel.setTypeface(scriptTypeface);
		elapsedTimeValue.setTypeface(scriptTypeface);
		
		frequencyLabel.setTypeface(scriptTypeface);
		freqText.setTypeface(scriptTypeface);
		rareText.setTypeface(scriptTypeface);
		
		closeButton.setTypeface(scriptTypeface);
		
		// Set text sizes
		ImageScaler.setFontSize(statisticsTitle, 76, screenHeight, density);
		
		// Sizes are given in design units and scaled from screenHeight and density; the two totals
		// use 64 and the title uses 76, against 40 for the rest.
		ImageScaler.setFontSize(yourDictLabel, 40, screenHeight, density);
		ImageScaler.setFontSize(lengthLabel, 40, screenHeight, density);
		ImageScaler.setFontSize(lengthLabel3, 40, screenHeight, density);
		ImageScaler.setFontSize(lengthLabel4, 40, screenHeight, density);
		ImageScaler.setFontSize(lengthLabel5, 40, screenHeight, density);
		ImageScaler.setFontSize(lengthLabel6, 40, screenHeight, density);
		ImageScaler.setFontSize(allLabel, 40, screenHeight, density);
		ImageScaler.setFontSize(allValue3, 40, screenHeight, density);
		ImageScaler.setFontSize(allValue4, 40, screenHeight, density);
		ImageScaler.setFontSize(allValue5, 40, screenHeight, density);
		ImageScaler.setFontSize(allValue6, 40, screenHeight, density);
		ImageScaler.setFontSize(allTotal, 64, screenHeight, density);
		ImageScaler.setFontSize(nounLabel, 40, screenHeight, density);
		ImageScaler.setFontSize(nounValue3, 40, screenHeight, density);
		ImageScaler.setFontSize(nounValue4, 40, screenHeight, density);
		ImageScaler.setFontSize(nounValue5, 40, screenHeight, density);
		ImageScaler.setFontSize(nounValue6, 40, screenHeight, density);
		ImageScaler.setFontSize(nounTotal, 64, screenHeight, density);	
		
		ImageScaler.setFontSize(elapsedTimeLabel, 40, screenHeight, density);
		ImageScaler.setFontSize(elapsedTimeValue, 40, screenHeight, density);	
		ImageScaler.setFontSize(frequencyLabel, 40, screenHeight, density);
		ImageScaler.setFontSize(freqText, 40, screenHeight, density);	
		ImageScaler.setFontSize(rareText, 40, screenHeight, density);
		
		ImageScaler.setFontSize(closeButton, 40, screenHeight, density);
		
		ImageScaler.setFontSize(dialogTitle, 36, screenHeight, density);	
		ImageScaler.setFontSize(wordText, 40, screenHeight, density);
		ImageScaler.setFontSize(usedText, 40, screenHeight, density);
		
		// Get the selected language
		language = prefs.getString("language",
				"\u0440\u0443\u0441\u0441\u043a\u0438\u0439");
		// The stored language name is mapped to its spinner position through the list order; the
		// default name applies when the preference was never saved.
		languageSpinner.setSelection(languages.indexOf(language));

		// Runs after defineScale because it passes the measured width and height to
		// GameUtils.prepareScreen.
		prepareScreen();
		GameUtils.addAdMob(this, rootLayout);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Refreshing here, not only in onCreate, shows counts from games played while this
		// activity was in the background.
		fillStatistics();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the database opened in onCreate; GameUtils.clearScreen then receives the list
		// built in prepareScreen.
		database.close();
		// Clear memory
		GameUtils.clearScreen(screenItems);
	}

	// Collects the screen's views with their layout values and lays them out
	public void prepareScreen() {

		// Kept in a field because onTouch also passes it to GameUtils.getDrawable.
		app = (MyApp) getApplicationContext();
		screenItems = new ArrayList();
		
		// Add root layout
		screenItems.add(new Object[] { rootLayout, "back", 0, 0, 0, 0, false,
				false });	

		// Add logo
		screenItems.add(new Object[] { logoView, "logos", 0, 0, 0, 0, false,
				false });
		
		// Add title
		screenItems.add(new Object[]{statisticsTitle, "", 112, 20, 0, 0, false, false});
		
		screenItems.add(new Object[]{lengthLabel, "", 57, 214, 0, 0, false, false});
		screenItems.add(new Object[]{lengthLabel3, "", 57, 265, 0, 0, false, false});
		screenItems.add(new Object[]{lengthLabel4, "", 57, 316, 0, 0, false, false});
		screenItems.add(new Object[]{lengthLabel5, "", 57, 367, 0, 0, false, false});
		screenItems.add(new Object[]{lengthLabel6, "", 57, 418, 0, 0, false, false});

		screenItems.add(new Object[]{allLabel, "", 0, 214, 351, 0, true, false});
		screenItems.add(new Object[]{allValue3, "", 0, 265, 351, 0, true, false});
		screenItems.add(new Object[]{allValue4, "", 0, 316, 351, 0, true, false});
		screenItems.add(new Object[]{allValue5, "", 0, 367, 351, 0, true, false});
		screenItems.add(new Object[]{allValue6, "", 0, 418, 351, 0, true, false});
		screenItems.add(new Object[]{allTotal, "", 0, 450, 351, 0, true, false});

		screenItems.add(new Object[]{nounLabel, "", 0, 214, 555, 0, true, false});
		screenItems.add(new Object[]{nounValue3, "", 0, 265, 555, 0, true, false});
		screenItems.add(new Object[]{nounValue4, "", 0, 316, 555, 0, true, false});
		screenItems.add(new Object[]{nounValue5, "", 0, 367, 555, 0, true, false});
		screenItems.add(new Object[]{nounValue6, "", 0, 418, 555, 0, true, false});
		screenItems.add(new Object[]{nounTotal, "", 0, 450, 555, 0, true, false});
				
		// Add yourdict
		screenItems.add(new Object[]{yourDictLabel, "", 57, 163, 0, 0, false, false});
		
		screenItems.add(new Object[]{elapsedTimeLabel, "", 57, 571, 0, 0, false, false});
		screenItems.add(new Object[]{elapsedTimeValue, "", 0, 571, 555, 0, true, false});
		screenItems.add(new Object[]{frequencyLabel, "", 57, 673, 0, 0, false, false});
		screenItems.add(new Object[]{freqText, "", 57, 720, 0, 0, false, false});
		screenItems.add(new Object[]{rareText, "", 0, 720, 555, 0, true, false});
		

		// Add language spinner
		screenItems.add(new Object[]{languageSpinner, "language", 299, 143, 0, 0, false, false});
		
		// In the demo build the close button sits at 794 instead of 845, 51 design units higher.
		if (ImageScaler.demoVersion)
			screenItems.add(new Object[] { closeButton, "btn4", 191, 794, 0, 0,
					false, false });
		else
			screenItems.add(new Object[] { closeButton, "btn4", 191, 845, 0, 0,
				false, false });

		GameUtils.prepareScreen(screenItems, app, screenWidth, screenHeight);
	}
	
	// Creates the selected dialog
	@Override
	protected Dialog onCreateDialog(int id) {
	    Dialog dialog;
	    // Only id 101 returns the prepared dialog; any other id yields null.
	    switch(id) {
	    case 101:
	    dialog = this.dialog;
	    break;

	    default:
	    dialog = null;
	    }
	    return dialog;
	}
	
	public void defineScale() {
		// Get absolute values of screen dimensions
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		// Example: a 1280-pixel-high screen gives 1280 / 1024 = 1.25.
		scaleRatio = screenHeight / 1024.0F;
		density =  metrics.density;
	}	
	
	public void defineSettings() {
		assetsPath = ImageScaler.getAssetsPath(this);
	}
	
	public void fillStatistics() {
		int i, count, total, time, totalNoun;
		Integer hours, mins, secs;
		String eTimeStr;
		
		total = 0;
		totalNoun = 0;
		
		// Runs four passes, for lengths 3, 4, 5 and 6, with three queries each; the two totals add
		// up the per-length counts.
		for (i = 3; i <= 6; i++) {
			// Counts rows of this length with type 3 for the noun column; getCount is the result,
			// so all matching rows are fetched only to be counted.
			Cursor c = database.rawQuery("select word from stat where language = ? and lenght = "
					+ i + " and type = 3;", new String[] { language });
			count = c.getCount();
			totalNoun += count;
			nounValueViews[i - 3].setText(String.valueOf(count));
			c.close();
		
			// Counts every row of this length whatever its type, so each value here is at least
			// the noun value of the same length.
			c = database.rawQuery("select word from stat where language = ? and lenght = "
					+ i + ";", new String[] { language });
			count = c.getCount();
			total += count;
			allValueViews[i - 3].setText(String.valueOf(count));
			c.close();		
			
			// This query uses only language and not i, so each pass computes the same sum and
			// writes the same text.
			c = database.rawQuery("select sum(time) from stat_point where language = ?;",
					new String[] { language });
			eTimeStr = "";
			
			// An aggregate query returns one row even when no rows match, so this branch normally
			// runs.
			if (c.moveToNext()) {
				time = c.getInt(0);			
				// Example: time 3725 gives hours 1, mins 125 / 60 = 2 and secs 125 % 60 = 5, shown
				// as "1:02:05"; time 75 gives hours 0, so the hours part is left out and the text
				// is "01:15".
				hours = time/3600;
				mins = (time - hours * 3600) / 60;
				secs = (time - hours * 3600) % 60; 

				eTimeStr = String.valueOf((hours == 0 ? "" : hours.toString() + ":")
					+ (mins < 10 ? "0" + mins.toString() + ":" : mins.toString() + ":")
					+ (secs < 10 ? "0" + secs.toString() : secs.toString()));
			}
			c.close();		
			
			elapsedTimeValue.setText(eTimeStr);
		}
		
		// Set after the loop so they show the sums over all four lengths.
		nounTotal.setText(String.valueOf(totalNoun));
		allTotal.setText(String.valueOf(total));
			
	}

	// OnClick handler; id is the onscreen button id
	public void onClickCustom(View v) {
		Cursor c;
		ArrayList wordCounts;
		StatisticsListAdapter adapter;
		
		switch (v.getId()) {
		case R.id.btnCloseSt:
			finish();
			break;
		// Fetches at most 100 rows for the language, ordered by count from high to low; columns 3
		// and 4 are read by position from a select of all columns, so they depend on the column
		// order of the stat table.
		case R.id.txtFreq:
			wordCounts = new ArrayList();
			c = database.query("stat", null, "language = ?", new String[] { language }, 
					null, null, "count desc", "100");
			while (c.moveToNext()) {
				// Each list item is a two-element array, the word and its count as text, which
				// StatisticsListAdapter displays.
				wordCounts.add(new String[] {c.getString(3), String.valueOf(c.getInt(4))});
			}						
			c.close();
			adapter = new StatisticsListAdapter(this, this, R.layout.dialog_line, wordCounts);
			dialogList.setAdapter(adapter);
			dialogTitle.setText(R.string.strFreqTitle);
			// The first call goes through onCreateDialog, which returns the shared dialog; later
			// calls reuse it with the adapter and title just set.
			showDialog(101);
			break;
		// Same as the frequent list but ordered by count from low to high, again capped at 100
		// rows.
		case R.id.txtRare:
			wordCounts = new ArrayList();
			c = database.query("stat", null, "language = ?", new String[] { language }, 
					null, null, "count asc", "100");
			while (c.moveToNext()) {
				wordCounts.add(new String[] {c.getString(3), String.valueOf(c.getInt(4))});
			}						
			c.close();
			adapter = new StatisticsListAdapter(this, this, R.layout.dialog_line, wordCounts);
			dialogList.setAdapter(adapter);
			dialogTitle.setText(R.string.strRareTitle);
			showDialog(101);
			break;
		}
	}

	// OnItemSelected handler for the language spinner
	@Override
	public void onItemSelected(AdapterView parent, View v, int position, long id) {
		// The position indexes languages, which is also the list backing the spinner adapter, so
		// the two stay aligned.
		language = (String) languages.get(position);
		fillStatistics();
	}

	// OnNothingSelected
	@Override
	public void onNothingSelected(AdapterView parent) {
	}

	// OnTouch handler; id is the onscreen button id
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The close button shows drawable "btn4p" while pressed and "btn4" when released; the
		// other buttons registered here get no change.
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			switch (v.getId()) {
			case R.id.btnCloseSt:
				closeButton.setBackgroundDrawable(GameUtils.getDrawable("btn4",
						app));
				break;
			}
			break;
		case MotionEvent.ACTION_DOWN:
			switch (v.getId()) {
			case R.id.btnCloseSt:
				closeButton.setBackgroundDrawable(GameUtils.getDrawable("btn4p",
						app));
				break;
			}
			break;
		}
		// Returning false leaves the event unconsumed, so the view's normal click handling still
		// runs after the background swap.
		return false;
	}

	/**
	 * Shared with onCreateDialog, whose local variable of the same name shadows it, which is why
	 * that method reads this.dialog.
	 */
	Dialog dialog;
	
	ListView dialogList;
	TextView dialogTitle;
	TextView wordText;
	TextView usedText;
	
	ImageView logoView;
	Spinner languageSpinner;
}
