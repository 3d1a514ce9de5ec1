package com.evvorix.wordtower_L;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Game screen: three towers per letter, swipes switch letters, a tapped line opens Square, and
 * finishing scores the game and opens Results. Progress lives in the proc table.
 */
public class Game extends Activity implements View.OnClickListener, View.OnTouchListener {

	LinearLayout gameLayout;
	RelativeLayout towerLayout;
	RelativeLayout towerMoveLayout;
	TextView moveText;
	ImageView towerImage;
	Button finishButton;
	Button finishVirtButton;
	TextView rulesText;
	TextView towerInfoText;
	TextView wordInfoText;
	Chronometer gameTimer;
	TextView minute1Text;
	TextView minute2Text;
	TextView separatorText;
	TextView second1Text;
	TextView second2Text;
	TextView separator2Text;
	TextView hoursText;

	int screenWidth;
	int screenHeight;
	float scaleY;
	float density;
	Intent squareIntent;
	DisplayMetrics metrics;
	float touchDownX;

	// /////////////////// SETTINGS VARIABLES /////////////////////

	/** Id of the current letter (letterid in table proc) */
	Integer currentLetter;

	/** Size of the smallest tower (default 3) */
	int towerSize;

	/**	Game level (1, 2, 3)*/
	int level;

	/**	How many letters (towers) in game (100 means the whole alphabet) */
	int letterCount;

	/**	Repeat letters (true, false) */
	boolean repeatLetters;

	/**	Timed game (true, false) */
	boolean timed;

	/**	Time limit for game */
	int totalTime;

	/**	Time elapsed */
	int elapsedTime;

	/**	Game language (Русский, English)*/
	String language;
	
	/**	Array of russian characters; */
	String[] ruAlphabet = { "а", "б", "в", "г", "д", "е", "ж", "з", "и", "й",
			"к", "л", "м", "н", "о", "п", "р", "с", "т", "у", "ф", "х", "ц",
			"ч", "ш", "щ", "ь", "ы", "ъ", "э", "ю", "я" };

	/**	Array of english characters */
	String[] enAlphabet = { "a", "b", "c", "d", "e", "f", "g", "h", "i", "j",
			"k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w",
			"x", "y", "z" };

	/**	Array of russian characters in qwerty - upper line */
	String[] ruRow1 = { "Й", "Ц", "У", "К", "Е", "Н", "Г", "Ш", "Щ", "З", "Х" };
	
	/**	Array of russian characters in qwerty - middle line */
	String[] ruRow2 = { "Ф", "Ы", "В", "А", "П", "Р", "О", "Л", "Д", "Ж", "Э" };
	
	/**	Array of russian characters in qwerty - lower line */
	String[] ruRow3 = { "Я", "Ч", "С", "М", "И", "Т", "Ь", "Б", "Ю", "Ъ", "#" };

	/**	Array of english characters in qwerty - upper line */
	String[] enRow1 = { "Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P" };
	
	/**	Array of english characters in qwerty - middle line */
	String[] enRow2 = { "A", "S", "D", "F", "G", "H", "J", "K", "L" };
	
	/**	Array of english characters in qwerty - lower line */
	String[] enRow3 = { "Z", "X", "C", "V", "B", "N", "M", "#" };

	// /////////////////// INTERNAL VARIABLES /////////////////////

	/**	Reference layout height used for screen scaling */
	private final float BASE_HEIGHT = 1024;

	//	Main game matrix and data structures
	/**	Filled with towers items */ 
	ArrayList towerCells;
	
	/**	Ids of currently locked cells */
	ArrayList lockedCellIds;
	
	/**	Map to hold combinations view + view background */
	Map cellMap;
	
	/**	Ids of letters in the current game */
	ArrayList letterIds;

	// /////////////////// APPLIED VARIABLES /////////////////////

	String assetsPath;
	MyApp app;
	ArrayList screenItems;
	String instanceTag;
	Drawable backgroundDrawable;
	Intent resultIntent;
	Resources resources;
	ImageScaler helper;
	Typeface typeface;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	TowerDbHelper dbHelper;
	SQLiteDatabase writableDb;
	SQLiteDatabase wordsDb;
	ProgressDialog progressDialog;
	
	/**	Map to hold letters {index, letter} */
	Map letterMap;
	
	/**	Cost map (key - letter, value - cost) russian */
	Map ruCosts;
	
	/**	Cost map (key - letter, value - cost) english */
	Map enCosts;
	
	/**	Current cost map */
	Map costMap;
	
	/**	Letters for which the rare-word hint was already shown */
	List rareLetters;
	
	/**	Current language array of letters */
	String[] letters;
	
	/**	Current language array of letters in qwerty, upper line */
	String[] row1Letters;
	
	/**	Current language array of letters in qwerty, middle line */
	String[] row2Letters;
	
	/**	Current language array of letters in qwerty, lower line */
	String[] row3Letters;
	
	/**	Custom galery adapter to show letters */
	GalleryAdapter galleryAdapter;
	
	/**	Galery to show letters */
	Gallery galLetters;
	
	/**	Task run midway through the tower swipe animation */
	Runnable resetTowerRunnable = new HideLettersRunnable(this);
	
	/**	Task to delay previous letter change */
	Runnable slideLeftRunnable = new PreviousLetterRunnable(this);
	
	/**	Task to delay next letter change */
	Runnable slideRightRunnable = new NextLetterRunnable(this);
	
	/**	Task posted after a tower is filled */
	Runnable reloadRunnable = new SelectCurrentRunnable(this);
	
	Runnable fillTopRunnable = new FillTopRunnable(this);
	
	Runnable selectFirstRunnable = new SelectFirstRunnable(this);
	
	/**	Handler to process messages for threads */
	final Handler messageHandler = new GameHandler(this);

	/**	Listener for letter selection in the gallery */
	AdapterView.OnItemClickListener letterClickListener = new TowerItemClickListener(this);

	/**
	 * On create activity override method 
	 */
	@SuppressLint("UseSparseArrays")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// hide status bar
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// hide title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature must come before setContentView, or Android rejects it.
		setContentView(R.layout.game);
		// The elapsed-realtime tag tells instances apart in the log lines.
		instanceTag = String.valueOf(SystemClock.elapsedRealtime());
		GameUtils.writeLog("Game onCreate " + instanceTag);
		squareIntent = new Intent(this, Square.class);
		resultIntent = new Intent(this, Results.class);
		resources = getResources();
		helper = new ImageScaler(resources);
		typeface = Typeface.createFromAsset(getAssets(),
				"fonts/EvvorixScript.ttf");
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefsEditor = prefs.edit();
		// defineCost must run first: defineSettings points costMap at one of the maps it builds.
		defineCost();
		// The language read here picks the word database below, so settings load before it opens.
		defineSettings();
		
		//	Database job here
		dbHelper = new TowerDbHelper(this);
		
		//	Open game progress database in read-write mode
		writableDb = dbHelper.getWritableDatabase();
		
		//	Open word database with common info (rareness and etc.)
		wordsDb = SQLiteDatabase.openDatabase("/sdcard/com.anddeveloper.wordtower/databases/" + ImageScaler.getBaseByLang(language), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);		

		// //////// INITIALIZE VISUAL ////////////////////
		galLetters = (Gallery) findViewById(R.id.galLetters);
		towerLayout = (RelativeLayout) findViewById(R.id.rlTower);
		towerMoveLayout = (RelativeLayout) findViewById(R.id.rlTowerMove);
		towerMoveLayout.setClickable(true);
		towerMoveLayout.setOnTouchListener(this);
		moveText = (TextView) findViewById(R.id.txtMove);
		moveText.setOnTouchListener(this);
		gameLayout = (LinearLayout) findViewById(R.id.llGame);
		towerImage = (ImageView) findViewById(R.id.ivTowerGa);
		finishButton = (Button) findViewById(R.id.btnFinishGa);
		finishButton.setOnTouchListener(this);
		finishVirtButton = (Button) findViewById(R.id.btnFinishVirt);
		rulesText = (TextView) findViewById(R.id.btnRulesGa);
		towerInfoText = (TextView) findViewById(R.id.txtTowerInfoGa);
		wordInfoText = (TextView) findViewById(R.id.txtWordInfoGa);
		minute1Text = (TextView) findViewById(R.id.txtMin1);
		minute2Text = (TextView) findViewById(R.id.txtMin2);
		separatorText = (TextView) findViewById(R.id.txtSep);
		second1Text = (TextView) findViewById(R.id.txtSec1);
		second2Text = (TextView) findViewById(R.id.txtSec2);
		separator2Text = (TextView) findViewById(R.id.txtSep2);
		hoursText = (TextView) findViewById(R.id.txtHours);
		towerInfoText.setTypeface(typeface);
		wordInfoText.setTypeface(typeface);
		minute1Text.setTypeface(typeface);
		minute2Text.setTypeface(typeface);
		separatorText.setTypeface(typeface);
		second1Text.setTypeface(typeface);
		second2Text.setTypeface(typeface);
		separator2Text.setTypeface(typeface);
		hoursText.setTypeface(typeface);
		finishButton.setTypeface(typeface);
		finishVirtButton.setTypeface(typeface);
		// screenHeight, density and scaleY are set here; the font sizing, prepareScreen and
		// createTowers below all depend on them.
		defineScale();
		AssetManager assets = getAssets();
		//	Get background image
		try {
			// If the asset cannot be opened, backgroundDrawable stays null.
			InputStream ims = assets.open(assetsPath + "sq_bg_null.png");
			backgroundDrawable = Drawable.createFromStream(ims, null);
			ims.close();
		} catch (IOException e1) {
		}
		//	Set all given fields to needed font size
		ImageScaler.setFontSize(towerInfoText, 30, screenHeight, density);
		ImageScaler.setFontSize(wordInfoText, 30, screenHeight, density);
		ImageScaler.setFontSize(minute1Text, 36, screenHeight, density);
		ImageScaler.setFontSize(minute2Text, 36, screenHeight, density);
		ImageScaler.setFontSize(separatorText, 36, screenHeight, density);
		ImageScaler.setFontSize(second1Text, 36, screenHeight, density);
		ImageScaler.setFontSize(second2Text, 36, screenHeight, density);
		ImageScaler.setFontSize(separator2Text, 36, screenHeight, density);
		ImageScaler.setFontSize(hoursText, 36, screenHeight, density);
		ImageScaler.setFontSize(finishButton, 34, screenHeight, density);
		ImageScaler.setFontSize(finishVirtButton, 34, screenHeight, density);
		//	To store id of locked fields
		lockedCellIds = new ArrayList();
		//	To create and use maps and lists
		letterMap = new HashMap();
		letterIds = new ArrayList();
		//	Prepare screen element positions
		prepareScreen();
		RelativeLayout.LayoutParams ml = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// 40 reference units scaled by screen height: on a 1280-pixel screen the margin is 1280 /
		// 1024 * 40 = 50.
		ml.setMargins(0, 0, 0, Math.round(screenHeight / BASE_HEIGHT * 40));
		ml.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		galLetters.setLayoutParams(ml);
		//	Create tower blank
		createTowers();
		//	Create and fill towers, galery etc.
		fillTowers();
		//	Create adapter
		galleryAdapter = new GalleryAdapter(this, this);
		//	Set galery adapter
		galLetters.setAdapter(galleryAdapter);
		//	Add click listener for select letters
		galLetters.setOnItemClickListener(letterClickListener);
		//	Activate chronometer
		createChronoTimer();
	}

	/**
	 * Starting game job 
	 */
	protected void onStart() {
		super.onStart();
		GameUtils.writeLog("Game onStart " + instanceTag);
	}

	/**
	 * Restarting game job 
	 */
	protected void onRestart() {
		super.onRestart();
		GameUtils.writeLog("Game onRestart " + instanceTag);
	}

	/**
	 * Resuming game job 
	 */
	protected void onResume() {
		super.onResume();
		GameUtils.writeLog("Game onResume " + instanceTag);
		//	Get currently selected letter and reset tower
		if (currentLetter != null) {
			// Refills the current tower on return, so lines changed elsewhere show up.
			fillTowerByLetter(currentLetter);
		}
		//	Start timer
		startStop(true);
	}

	/**
	 * Pausing game job 
	 */
	protected void onPause() {
		super.onPause();
		GameUtils.writeLog("Game onPause " + instanceTag);
		//	Stop timer
		startStop(false);
		//	Save currently selected letter
		// Null while a new game's towers are still being built.
		if (currentLetter != null) prefsEditor.putInt("letterid", currentLetter);
		prefsEditor.commit();
	}

	/**
	 * Stop game job 
	 */
	protected void onStop() {
		super.onStop();
		GameUtils.writeLog("Game onStop " + instanceTag);
		//	Save currently selected letter
		if (currentLetter != null) prefsEditor.putInt("letterid", currentLetter);
		prefsEditor.commit();
	}

	/**
	 * Destroy game job 
	 */
	protected void onDestroy() {
		super.onDestroy();
		GameUtils.writeLog("Game onDestroy " + instanceTag);
		//	Save currently selected letter
		if (currentLetter != null) prefsEditor.putInt("letterid", currentLetter);
		prefsEditor.commit();
		//	Close databases
		wordsDb.close();
		writableDb.close();
		//	Clean background (for memory)
		GameUtils.clearScreen(screenItems);
	}

	/**
	* On return from Square  
    */ 
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Return from Square, started with this request code in onClick.
		case 102:
			//	On return from game inner tower
			Cursor linesCursor = writableDb.query("proc", null, "status = 0",
					null, null, null, null);
			int currentCount = linesCursor.getCount();
			linesCursor.close();
			//	If finished - show results
			if (currentCount == 0) {
				finishGame(true);
			}
			//	Or fill tower with the returned letter
			if (resultCode == RESULT_OK && data != null) {
				currentLetter = data.getExtras().getInt("mainletter");
				fillTowerByLetter(currentLetter);
			}
			startStop(true);
			break;
		}
	}

	/**
	 * Preparing GUI to display 
	 */
	public void prepareScreen() {
		GameUtils.writeLog("Game prepareScreen");
		app = (MyApp) getApplicationContext();
		screenItems = new ArrayList();
		//	Add game field
		screenItems.add(new Object[] { gameLayout, "back", 0, 0, 0, 0, false,
				false });
		//	Add correct icon depending on tower size
		screenItems.add(new Object[] { towerImage,
				towerSize == 3 ? "tower345" : "tower456", 0, 0, 0, 0, false,
				false });
		//	Add tower move layout
		screenItems.add(new Object[] { towerMoveLayout, "", 0, 51, 0, 0, false,
				false });
		//	Add finish button
		screenItems.add(new Object[] { finishButton, "btnnull", 344, 133, 0, 0,
				false, false });
		//	Add virtual button press effect
		screenItems.add(new Object[] { finishVirtButton, "btn1", 344, 184, 0,
				0, false, false });
		//	Add rules image
		screenItems.add(new Object[] { rulesText, "ic_i", 0, 0, 0, 0, false,
				false });
		//	Add word count text
		screenItems.add(new Object[] { wordInfoText, "", 280, 10, 0, 0, false,
				false });
		//	Add tower count text
		screenItems.add(new Object[] { towerInfoText, "", 25, 10, 0, 0, false,
				false });
		//	Add timer items
		screenItems.add(new Object[] { second2Text, "", 0, 828, 555, 0, true,
				false });
		screenItems.add(new Object[] { second1Text, "", 0, 828, 525, 0, true,
				false });
		screenItems.add(new Object[] { separatorText, "", 0, 828, 495, 0, true,
				false });
		screenItems.add(new Object[] { minute2Text, "", 0, 828, 485, 0, true,
				false });
		screenItems.add(new Object[] { minute1Text, "", 0, 828, 455, 0, true,
				false });
		screenItems.add(new Object[] { separator2Text, "", 0, 828, 425, 0,
				true, false });
		screenItems.add(new Object[] { hoursText, "", 0, 828, 415, 0, true,
				false });
		GameUtils.prepareScreen(screenItems, app, screenWidth, screenHeight);
	}

	/**
	 * Create chronometer to show real game time
	 */
	public void createChronoTimer() {
		gameTimer = (Chronometer) findViewById(R.id.chrGame);
		gameTimer.setBase(SystemClock.elapsedRealtime());
		gameTimer
				.setOnChronometerTickListener(new TimerTickListener(this));
		gameTimer.start();
	}

	/** 
	 * Start or stop game timer (chronometer)
	 */
	public void startStop(boolean needStart) {
		// Starting reloads elapsedTime from preferences and stopping saves it first, so time
		// counted before Square opened carries over.
		if (needStart) {
			elapsedTime = prefs.getInt("elapsedtime", 0);
			gameTimer.start();
		} else {
			prefsEditor.putInt("elapsedtime", elapsedTime);
			prefsEditor.commit();
			gameTimer.stop();
		}
	}

	/** 
	 * Fill metrics and start scale
	 */
	public void defineScale() {
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		// Heights are laid out for a 1024-pixel reference: a 1280-pixel screen gives scaleY 1.25.
		scaleY = screenHeight / BASE_HEIGHT;
		density = metrics.density;
	}

	/** 
	 * Define cost for letters
	 */
	public void defineCost() {
		ruCosts = new HashMap();
		ruCosts.put("о", 1);
		ruCosts.put("а", 1);
		ruCosts.put("е", 1);
		ruCosts.put("и", 1);
		ruCosts.put("н", 1);
		ruCosts.put("р", 1);
		ruCosts.put("с", 1);
		ruCosts.put("т", 1);
		ruCosts.put("в", 1);
		ruCosts.put("д", 2);
		ruCosts.put("к", 2);
		ruCosts.put("л", 2);
		ruCosts.put("п", 2);
		ruCosts.put("у", 2);
		ruCosts.put("м", 2);
		ruCosts.put("б", 3);
		ruCosts.put("г", 3);
		ruCosts.put("ь", 3);
		ruCosts.put("я", 3);
		ruCosts.put("ё", 3);
		ruCosts.put("ы", 4);
		ruCosts.put("й", 4);
		ruCosts.put("з", 5);
		ruCosts.put("ж", 5);
		ruCosts.put("х", 5);
		ruCosts.put("ц", 5);
		ruCosts.put("ч", 5);
		ruCosts.put("ш", 8);
		ruCosts.put("э", 8);
		ruCosts.put("ю", 8);
		ruCosts.put("ф", 10);
		ruCosts.put("щ", 10);
		ruCosts.put("ъ", 10);
		enCosts = new HashMap();
		enCosts.put("e", 1);
		enCosts.put("a", 1);
		enCosts.put("i", 1);
		enCosts.put("o", 1);
		enCosts.put("n", 1);
		enCosts.put("r", 1);
		enCosts.put("t", 1);
		enCosts.put("l", 1);
		enCosts.put("s", 1);
		enCosts.put("u", 1);
		enCosts.put("d", 2);
		enCosts.put("g", 2);
		enCosts.put("b", 3);
		enCosts.put("c", 3);
		enCosts.put("m", 3);
		enCosts.put("p", 3);
		enCosts.put("f", 4);
		enCosts.put("h", 4);
		enCosts.put("v", 4);
		enCosts.put("w", 4);
		enCosts.put("y", 4);
		enCosts.put("k", 5);
		enCosts.put("j", 8);
		enCosts.put("x", 8);
		enCosts.put("q", 10);
		enCosts.put("z", 10);
	}

	/** 
	 * Load saved settings (from previous run) 
	 */
	public void defineSettings() {
		towerSize = prefs.getInt("size", 3);
		level = prefs.getInt("level", 1);
		letterCount = prefs.getInt("count", 1);
		repeatLetters = prefs.getBoolean("repeat", true);
		timed = prefs.getBoolean("time", false);
		totalTime = prefs.getInt("totaltime", 0);
		elapsedTime = prefs.getInt("elapsedtime", 0);
		language = prefs.getString("language", "Русский");
		//	Store data for assets path
		assetsPath = ImageScaler.getAssetsPath(this);
		//	Define all letters depending on language (for gallery and keyboard)
		if (language.equals("Русский")) {
			costMap = ruCosts;
			letters = ruAlphabet;
			row1Letters = ruRow1;
			row2Letters = ruRow2;
			row3Letters = ruRow3;
		} else if (language.equals("English")) {
			costMap = enCosts;
			letters = enAlphabet;
			row1Letters = enRow1;
			row2Letters = enRow2;
			row3Letters = enRow3;
		}
		//	GameUtils.getWordCost reads the costs of the game language from here
		MyApp.letterCosts.put(language, costMap);
	}

	/** 
	 * Fill towers (create new or fill old) 
	 */
	@SuppressLint("UseSparseArrays")
	public void fillTowers() {
		Cursor linesCursor = writableDb.query("proc", null, null, null, null, null,
				null);
		int cnt = linesCursor.getCount();
		linesCursor.close();
		// Create new or use old settings
		if (cnt == 0) {
			//	starting new game
			letterMap = new HashMap();
			letterIds = new ArrayList();
			createNewTowers();
		} else {
			//	If continuing - load list of rare letters, fill map with letters and current letter
			loadListRare();
			if (letterMap.size() == 0) {
				String[] columns = new String[] { "letterid", "letter" };
				// Distinct letterid and letter pairs from proc are sorted and renumbered from 0,
				// matching the ids defineLetters gave them.
				Cursor cursor = writableDb.query(true, "proc", columns, null, null, null, null, null, null);
				ArrayList letters = new ArrayList();
				while (cursor.moveToNext()) {
					String l = cursor.getString(1);
					letters.add(l);
				}
				cursor.close();
				Collections.sort(letters);
				for (int i = 0; i < letters.size(); i++) {
					String l = (String) letters.get(i);
					letterMap.put(i, l);
					letterIds.add(i);
				}
				int n = 0;
				if (prefs.contains("letterid")) {
					n = prefs.getInt("letterid", 0);
					// Reloads the current selection half a second later.
					new Handler().postDelayed(reloadRunnable, 500);
				}
				// The saved letterid is used as an index into letterIds, so it must be below the
				// number of letters read from proc.
				currentLetter = (Integer) letterIds.get(n);
			}
			fillTowerByLetter(currentLetter);
		}
	}

	/** 
	 * Fill tower grid by given letter
	 */
	public void fillTowerByLetter(int currentLetter) {
		//	Clear all tower and side cells
		for (int s = towerSize; s <= towerSize + 2; s++) {
			for (int ii = 1; ii <= s; ii++) {
				TextView tv = (TextView) findViewById(10000 + s * 10 + ii);
				tv.setText("");
				for (int j = 1; j <= s; j++) {
					tv = (TextView) findViewById(getTextId(s, ii, j));
					tv.setText("");
				}
			}
		}
		//	Clear word locks
		lockedCellIds.clear();
		Cursor linesCursor = writableDb.query("proc", null, "letterid = "
				+ currentLetter, null, null, null, null);
		boolean showRare = false;
		while (linesCursor.moveToNext()) {
			String let = linesCursor.getString(1);
			int size = linesCursor.getInt(2);
			int lineNum = linesCursor.getInt(3);
			String word = linesCursor.getString(4);
			int status = linesCursor.getInt(5);
			char[] chars = word.toCharArray();
			TextView tv = (TextView) findViewById(10000 + size * 10 + lineNum);
			Map costMap = GameUtils.getWordCost(word, language, wordsDb);
			int cost = (Integer) costMap.get("cost");
			// Status 2 lines show "-" instead of a cost; a zero cost shows nothing.
			if (cost != 0 && status != 2) {
				tv.setText(String.valueOf(cost));
				// rare above 1 is the same threshold finishGame uses to count rare words.
				if ((Integer) costMap.get("rare") > 1) {
					tv
							.setTextColor(resources
									.getColor(R.color.greyRed));
				} else {
					tv.setTextColor(resources.getColor(R.color.grey));
				}
			}
			if (status == 2) {
				tv.setText("-");
				tv.setTextColor(resources.getColor(R.color.grey));
			}
			//	Fill the line cells; lines with status -1 are locked
			for (int i = 1; i <= size; i++) {
				int id = getTextId(size, lineNum, i);
				tv = (TextView) findViewById(id);
				tv.setTextColor(resources.getColor(R.color.blue));
				TextView backView = (TextView) cellMap.get(tv);
				// Lines with status -1 are locked: their cells get the grey background and onClick
				// ignores their ids.
				if (status == -1) {
					lockedCellIds.add(tv.getId());
					backView.setBackgroundDrawable(GameUtils.getDrawable(
							"sq_grey", app));
				} else {
					backView.setBackgroundDrawable(GameUtils.getDrawable(
							"sq_null", app));
					String selection = "letter = '" + let + "' and place = "
							+ lineNum + " and length = " + size;
					Cursor cursor = wordsDb.query("wrong", null,
							selection, null, null, null, null);
					if (cursor.moveToNext()) {
						// The column read depends on level (level 1 reads column 4); a negative
						// value marks the cell red and triggers the rare hint.
						if (cursor.getInt(level + 3) < 0) {
							showRare = true;
							tv.setTextColor(resources
									.getColor(R.color.red));
						}
					}
					cursor.close();
				}
				// A space in the stored word stands for an empty cell; the word must be at least
				// size characters long.
				char[] space = " ".toCharArray();
				char ch = chars[i - 1];
				if (ch == space[0]) {
					tv.setText("");
				} else {
					tv.setText(String.valueOf(ch).toUpperCase());
				}
			}
		}
		linesCursor.close();
		// The rare hint is shown once per letter id, and the list is saved to preferences at once.
		if (showRare && !rareLetters.contains(String.valueOf(currentLetter))) {
			Toast toast = Toast.makeText(this, resources
					.getString(R.string.strHarRare), Toast.LENGTH_SHORT);
			toast.show();
			rareLetters.add(String.valueOf(currentLetter));
			saveListRare();
		}
		fillTop();
		new Handler().postDelayed(reloadRunnable, 500);
	}

	/** 
	 * Fill labels - current tower number and word count 
	 */
	public void fillTop() {
		towerInfoText.setText(resources.getString(R.string.strTower) + " "
				+ (letterIds.indexOf(currentLetter) + 1) + " "
				+ resources.getString(R.string.strOf) + " " + letterMap.size());
		// Lines with status -1 are left out of the total; status 1 and above count as done.
		Cursor linesCursor = writableDb.query("proc", null, "status >= 0", null,
				null, null, null);
		int cnt = linesCursor.getCount();
		linesCursor.close();
		linesCursor = writableDb.query("proc", null, "status >= 1", null, null,
				null, null);
		int cnt1 = linesCursor.getCount();
		linesCursor.close();
		wordInfoText.setText(resources.getString(R.string.strWords) + " " + cnt1
				+ " " + resources.getString(R.string.strOf) + " " + cnt);
	}

	/** 
	 * Get text view ID 
	 */
	public int getTextId(int size, int lineNum, int i) {
		return 1000 + size * 100 + lineNum * 10 + i;
	}

	/** 
	 * Check that table wrong has no entry for the letter, place and length at the current level
	 */
	public boolean checkWord(String letter, int place, int length) {
		String selection = "letter = '"
				+ letter
				+ "' and place = "
				+ place
				+ " and length = "
				+ length
				+ (level == 1 ? " and level_1_qty = 0"
						: level == 2 ? " and level_2_qty = 0"
								: " and level_3_qty = 0");
		Cursor linesCursor = wordsDb.query("wrong", null, selection, null, null,
				null, null);
		int cnt = linesCursor.getCount();
		linesCursor.close();
		// True when the wrong table has no matching row with a zero count at the current level.
		if (cnt == 0)
			return true;
		else
			return false;
	}

	/** 
	 * Create new towers for the chosen letters.
	 * ATTENTION! This method uses countThread with background thread processing 
	 */
	public void createNewTowers() {
		//	Define random cases according to settings
		defineLetters();
		//	Creating counter thread to fill tower in different letters
		Thread countThread = new DictionaryFillThread(this, messageHandler);
		// The thread fills the towers in the background and reports through messageHandler, so
		// towers are not ready when this method returns.
		countThread.start();
	}

	/** 
	 * Save list of rare letters to preferences 
	 */
	final void saveListRare() {
		StringBuilder sb = new StringBuilder();
		Iterator it = rareLetters.iterator();
		while (it.hasNext()) {
			String sl = (String) it.next();
			sb.append(sl).append(",");
		}
		prefsEditor.putString("listrare", sb.toString());
		prefsEditor.commit();
	}

	/** 
	 * Load list of rare letters from preferences 
	 */
	private void loadListRare() {
		rareLetters = new ArrayList();
		String loadedRare = prefs.getString("listrare", "");
		// An empty saved string splits to one empty entry, which never matches a letter id. The
		// trailing comma written by saveListRare is dropped by split.
		String[] savedRare = loadedRare.split(",");
		for (int i = 0; i < savedRare.length; i++) {
			rareLetters.add(savedRare[i]);
		}
	}

	/** 
	 * Override of dialog creator
	 * Creating dialogs to show during creation process and finish confirmation
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 101:
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(resources
					.getString(R.string.strDialogCreate));
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			dialog = progressDialog;
			break;
		case 103:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.strFinishConf);
			builder.setPositiveButton(R.string.strYes,
					new FinishGameClickListener(this));
			builder.setNegativeButton(R.string.strNo,
					new CancelDialogClickListener(this));
			builder.setCancelable(false);
			dialog = builder.create();
			break;
		}
		return dialog;
	}

	/** 
	 * Define cases for current game according to settings (random letters or whole alphabet) 
	 */
	public void defineLetters() {
		//	If 100 use all alphabet letters
		boolean allLetters = false;
		int count;
		if (letterCount == 100) {
			allLetters = true;
			count = letters.length;
		} else {
			count = letterCount;
		}
		ArrayList tempLetters = new ArrayList(); //	Chosen letters
		ArrayList workArrayList = new ArrayList(); //	Pool of letters to pick from
		String cutLetter = "";
		//	Fill the pool with all letters
		for (int i = 0; i < letters.length; i++) {
			workArrayList.add(letters[i]);
		}
		//	Pick letters; with repeats allowed the previous pick returns to the pool
		for (int i = 0; i < count; i++) {
			// The value 100 takes every letter of the alphabet in order; the random pool is not
			// used.
			if (letterCount == 100) {
				tempLetters.add(letters[i]);
			} else {
				String current = getRandomLetter(allLetters, workArrayList,
						tempLetters);
				tempLetters.add(current);
				workArrayList.remove(current);
				// With repeats on, the letter picked in the previous round goes back into the pool
				// after the current pick is removed, so a letter can return but never twice in a
				// row. Pool a, b, c: picking b leaves a, c; picking a then leaves c, b.
				if (repeatLetters) {
					if (!cutLetter.equals("")) {
						workArrayList.add(cutLetter);
					}
					cutLetter = current;
				}
			}
		}
		//	Fill the letter map and ids
		Collections.sort(tempLetters);
		for (int i = 0; i < tempLetters.size(); i++) {
			String l = (String) tempLetters.get(i);
			letterMap.put(i, l);
			letterIds.add(i);
		}
	}

	/**
	 * Get random letter from the pool
	 * @param allLetters - whether the whole alphabet is used (not used here)
	 * @param workArrayList - pool of letters
	 * @param tempLetters - chosen letters (not used here)
	 */
	public String getRandomLetter(boolean allLetters, ArrayList workArrayList,
			ArrayList tempLetters) {
		String cutLetter;
		int n;
		Random r = new Random();
		// nextInt throws IllegalArgumentException on an empty pool, so without repeats letterCount
		// must not exceed the alphabet size.
		n = r.nextInt(workArrayList.size());
		cutLetter = (String) workArrayList.get(n);
		return cutLetter;
	}

	/** 
	 * Create all tower grid 
	 */
	public void createTowers() {
		towerCells = new ArrayList();
		cellMap = new HashMap();
		//	previous tower table
		TableLayout prevLayout = null;
		//	tableLayout
		TableLayout ll;
		//	tableRow
		TableRow row;
		//	textView current
		TextView tv;
		//	background textView
		TextView fTv;
		//	Layout params for the tower table
		RelativeLayout.LayoutParams rl;
		int m = 0;
		//	Create 3 different towers
		for (int size = towerSize; size <= towerSize + 2; size++) {
			//	Create table layout (place for tower)
			ll = new TableLayout(this);
			// Tables take ids 10 + size, rows 100 + size * 10 + line, labels 10000 + size * 10 +
			// line and cells 1000 + size * 100 + line * 10 + position; with single-digit sizes
			// these ranges never overlap.
			ll.setId(10 + size);
			rl = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			//	First tower gets margins, the others go below the previous one
			if (prevLayout == null) {
				// Only the first tower is placed by margin; the next two are chained below and
				// left-aligned to the previous table, so they move together.
				rl
						.setMargins(Math.round(50 * scaleY), Math.round(52
								* scaleY), 0, 0);
			} else {
				rl.addRule(RelativeLayout.BELOW, prevLayout.getId());
				rl.addRule(RelativeLayout.ALIGN_LEFT, prevLayout.getId());
			}
			towerMoveLayout.addView(ll, rl);
			for (int i = 1; i <= size; i++) {
				//	Create single row in tower
				row = new TableRow(this);
				row.setId(100 + size * 10 + i);
				ll.addView(row);
				//	Create cost point
				tv = new TextView(this);
				tv.setText("10");
				tv.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
				tv.setTypeface(typeface);
				tv.setTextColor(resources.getColor(R.color.grey));
				tv.setBackgroundDrawable(GameUtils.getDrawable("sq_null", app));
				ImageScaler.setFontSize(tv, 30, screenHeight, density);
				towerMoveLayout.addView(tv);
				// m counts rows across all three towers, so each row sits 51 reference units below
				// the previous one: with towerSize 3 the first row of the second tower has m = 3
				// and y = 43 + 3 * 51 = 196.
				ImageScaler.replaceView(tv, -10, 43 + m * 51, 0, 0,
						screenWidth, screenHeight);
				tv.setId(10000 + size * 10 + i);
				for (int j = 1; j <= size; j++) {
					//	Create cell background
					fTv = new TextView(this);
					fTv.setText("");
					fTv.setBackgroundDrawable(GameUtils.getDrawable("dq_grey",
							app));
					towerMoveLayout.addView(fTv);
					ImageScaler.replaceView(fTv, 41 + (j - 1) * 51, 43 + m
							* 51, 0, 0, screenWidth, screenHeight);
					tv = new TextView(this);
					tv.setGravity(Gravity.CENTER);
					tv.setTypeface(typeface);
					ImageScaler.setFontSize(tv, 40, screenHeight, density);
					tv.setBackgroundDrawable(GameUtils.getDrawable("sq_null",
							app));
					tv.setId(1000 + size * 100 + i * 10 + j);
					tv.setOnTouchListener(this);
					towerCells.add(tv);
					// Links each cell to the background view behind it; fillTowerByLetter looks it
					// up to grey out locked lines.
					cellMap.put(tv, fTv);
					// Cells on the diagonal are black, the others blue.
					if (i == j) {
						tv.setTextColor(resources.getColor(R.color.black));
					} else {
						tv.setTextColor(resources.getColor(R.color.blue));
					}
					tv.setClickable(true);
					tv.setOnClickListener(this);
					row.addView(tv);
				}
				m++;
			}
			prevLayout = ll;
		}
	}

	/**
	 * Finishing game job (auto or manual) 
	 */
	public void finishGame(boolean normal) {
		int timeBonus = 0;
		//	Read cursors and statistics and fill result cursor with final data
		Cursor linesCursor = writableDb.query("proc", null, null, null, null, null,
				null);
		// chosenCount takes every line at status 1 or above, status 2 included, so those lines
		// lower the ratio used for the time bonus.
		Cursor linesCursorTemp = writableDb.query("proc", null, "status >= 1",
				null, null, null, null);
		int chosenCount = linesCursorTemp.getCount();
		linesCursorTemp.close();
		int pointsRare = 0;		//	Diff multiply
		int pointsSum = 0;		//	Common word cost
		int wordCount = 0;	//	Words count
		int wordRareCount = 0;	//	Rare words count
		int wordUniqPoints = 0; //	Points for unique words
		int newWordCount = 0; // New unique words count
		while (linesCursor.moveToNext()) {
			// Only lines with status 1 are scored and written to stat.
			if (linesCursor.getInt(5) == 1) {
				String word = linesCursor.getString(4);
				if (linesCursor.getInt(5) == 1) {
					Map costMap = GameUtils.getWordCost(word, language, wordsDb);
					pointsSum += (Integer) costMap.get("cost");
					if ((Integer) costMap.get("rare") > 1) {
						wordRareCount++;
						// Rareness above 1 adds cost times (rare - 1): a word costing 5 with rare
						// 3 adds 10.
						pointsRare += ((Integer) costMap.get("cost"))
								* ((Integer) costMap.get("rare") - 1);
					}
					wordCount++;
					Cursor cursor = writableDb.query("stat", null,
							"word = ?", new String[] { word }, null, null, null);
					startManagingCursor(cursor);
					int newQty = 1;
					if (cursor.moveToNext()) {
						newQty = cursor.getInt(4) + 1;
					} else {
						newWordCount++;
						// A word with no stat row yet earns double its cost on top: cost 5 adds
						// 10.
						wordUniqPoints += ((Integer) costMap.get("cost")) * 2;
					}
					cursor.close();
					ContentValues values = new ContentValues();
					values.put("language", language);
					values.put("lenght", word.length());
					values.put("word", word);
					values.put("count", newQty);
					values.put("type", linesCursor.getInt(7));
					// The stat row for the word is replaced rather than updated; newQty carries
					// the previous count plus one, or 1 for a new word.
					writableDb.delete("stat", "word = ?",
							new String[] { word });
					writableDb.insert("stat", null, values);
				}
			}
		}
		linesCursor.close();
		boolean finTower;
		int towerCount = 0;
		//	Count finished towers (towers without unfinished words)
		for (Object o : letterIds) {
			int numb = (Integer) o;
			Cursor linesCursor1 = writableDb
					.rawQuery("select status from proc where letterid = " + numb,
							null);
			finTower = true;
			while (linesCursor1.moveToNext()) {
				int s = linesCursor1.getInt(0);
				// A tower counts as finished when none of its lines has status 0.
				if (s == 0) {
					finTower = false;
				}
			}
			linesCursor1.close();
			if (finTower) {
				towerCount++;
			}
		}
		//	Apply time bonus
		if (timed) {
			int dt = totalTime - elapsedTime;
			// Level 1 divides the remaining seconds by 6, level 2 by 3, any other level by 2.
			int koeff = (level == 1 ? 6 : level == 2 ? 3 : 2);
			// A zero or negative remainder, when time ran past the limit, leaves the bonus at 0.
			if (dt > 0) {
				timeBonus = dt / koeff;
			}
			// The bonus needs at least one finished tower and more than 70% of chosen lines at
			// status 1. With no chosen lines the float division gives NaN, the test fails and the
			// bonus is 0.
			if (towerCount != 0 && (float) wordCount / chosenCount > 0.7F) {
				// Integer division runs before the multiplication: 600 seconds left at level 2
				// gives 200; with 5 letters and 2 finished towers, 200 / 5 * 2 = 80, while 7 / 5 *
				// 2 would give 2.
				timeBonus = timeBonus
						/ (letterCount == 100 ? letters.length : letterCount)
						* towerCount;
			} else {
				timeBonus = 0;
			}
		}
		//	Calculate totals and save them to results
		int qty = pointsSum + pointsRare + wordUniqPoints + timeBonus;
		// The best score is read before this game's row is inserted, so lastBest compares against
		// earlier games only.
		linesCursor = writableDb.rawQuery("select max(point) from stat_point;",
				null);
		int lastBest = 0;
		if (linesCursor.moveToNext()) {
			lastBest = linesCursor.getInt(0);
		}
		linesCursor.close();
		ContentValues values = new ContentValues();
		values.put("language", language);
		values.put("size", towerSize);
		values.put("count", letterCount);
		values.put("timelimit", totalTime);
		values.put("level", level);
		values.put("time", elapsedTime);
		values.put("point", qty);
		writableDb.insert("stat_point", null, values);
		// 3725 seconds gives 1:02:05; under an hour the hours part is dropped, so 125 seconds
		// gives 02:05.
		Integer hh = elapsedTime / 3600;
		Integer mm = (elapsedTime - hh * 3600) / 60;
		Integer ss = (elapsedTime - hh * 3600) % 60;
		String timeText = (hh == 0 ? "" : hh.toString() + ":")
				+ (mm < 10 ? "0" + mm.toString() + ":" : mm.toString() + ":")
				+ (ss < 10 ? "0" + ss.toString() : ss.toString());

		resultIntent.putExtra("count", wordCount);
		resultIntent.putExtra("rareword", wordRareCount);
		resultIntent.putExtra("wordcount", pointsSum);
		resultIntent.putExtra("letterdiff", pointsRare);
		resultIntent.putExtra("spenttime", elapsedTime);
		resultIntent.putExtra("timebonus", timeBonus);
		resultIntent.putExtra("youresult", qty);
		resultIntent.putExtra("lastbest", lastBest);
		resultIntent.putExtra("newword", newWordCount);
		resultIntent.putExtra("worduniq", wordUniqPoints);
		// Results receives spenttime as this formatted string; it replaces the integer stored
		// under the same key above.
		resultIntent.putExtra("spenttime", timeText);
		startActivity(resultIntent);
		//	Clear game progress from the database
		writableDb.execSQL("delete from proc");
		finish();
	}

	/**
	 * Game activity general listener 
	 */
	public void onClickCustom(View view) {
		switch (view.getId()) {
		case R.id.btnRulesGa:
			Intent intent = new Intent(this, Rules.class);
			startActivity(intent);
			break;
		case R.id.btnFinishGa:
			showDialog(103);
			break;
		}
	}

	/**
	 * Simple Toast to show something 
	 */
	public void makeToast(String text) {
		Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		toast.show();

	}

	/**
	 * Main field onclick listener 
	 */
	public void onClick(View v) {
		int id = v.getId();
		// Cells of locked lines do not open Square.
		if (!lockedCellIds.contains(id)) {
			// Decodes a cell id built by getTextId: 1423 gives size (1423 - 1000) / 100 = 4, then
			// id 423 and line (423 - 400) / 10 = 2; the position digit is dropped.
			int size = (id - 1000) / 100;
			id = id - 1000;
			int line = (id - size * 100) / 10;
			squareIntent.putExtra("size", size);
			squareIntent.putExtra("level", level);
			squareIntent.putExtra("line", line);
			squareIntent.putExtra("letter", currentLetter);
			squareIntent.putExtra("language", language);
			squareIntent.putExtra("line1", row1Letters);
			squareIntent.putExtra("line2", row2Letters);
			squareIntent.putExtra("line3", row3Letters);
			squareIntent.putExtra("dbwords", ImageScaler.getBaseByLang(language));
			// Saves elapsed time before Square opens; onActivityResult restarts the timer for
			// request code 102.
			startStop(false);
			gameTimer.stop();
			startActivityForResult(squareIntent, 102);
		}
	}

	/**
	 * Main field OnTouchEvent 
	 */
	public boolean onTouch(View v, MotionEvent event) {
		int eventId = event.getAction();
		boolean finished = false;
		//	On click change view 
		switch (eventId) {
		case MotionEvent.ACTION_DOWN:
			touchDownX = event.getX();
			// Only the virtual button's background changes; returning false lets the finish button
			// still receive its click.
			if (v == finishButton) {
				finishVirtButton.setBackgroundDrawable(GameUtils.getDrawable(
						"btn1p", app));
			}
			break;
		case MotionEvent.ACTION_UP:
			if (v == finishButton) {
				finishVirtButton.setBackgroundDrawable(GameUtils.getDrawable(
						"btn1", app));
			} else {
				float deltaX = touchDownX - event.getX();
				// deltaX is positive when the finger moved left; anything within 30 pixels either
				// way counts as a tap, not a swipe.
				if (deltaX > 30) {
					// Show next case
					AnimationSet as = new AnimationSet(true);
					// The three translations in one AnimationSet add up: the tower slides 0.7
					// widths left in 300 ms, jumps 1.7 right to sit one width off to the right,
					// then slides back 1 width; -0.7 + 1.7 - 1 = 0, so it ends where it started.
					TranslateAnimation move = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -0.7f,
							Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
					move.setDuration(300);
					as.addAnimation(move);
					move = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.7f, Animation.RELATIVE_TO_SELF, 0,
							Animation.RELATIVE_TO_SELF, 0);
					move.setDuration(100);
					move.setStartOffset(300);
					as.addAnimation(move);
					move = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0,
							Animation.RELATIVE_TO_SELF, 0);
					move.setDuration(300);
					move.setStartOffset(400);
					as.addAnimation(move);
					towerMoveLayout.startAnimation(as);
					Handler h = new Handler();
					// The tower is cleared at 300 ms, while it is off screen, and the next letter
					// is loaded at 400 ms, just before it slides back in.
					h.postDelayed(resetTowerRunnable, 300);
					h.postDelayed(slideRightRunnable, 400);
				} else if (deltaX < -30) {
					// Show previous case
					AnimationSet as = new AnimationSet(true);
					// Mirror of the next-letter swipe: +1 out, -2 to sit one width off the left,
					// +1 back in; the net shift is 1 - 2 + 1 = 0.
					TranslateAnimation move = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0,
							Animation.RELATIVE_TO_SELF, 0);
					move.setDuration(300);
					move.setFillEnabled(true);
					move.setFillAfter(true);
					as.addAnimation(move);
					move = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -2f, Animation.RELATIVE_TO_SELF, 0,
							Animation.RELATIVE_TO_SELF, 0);
					move.setDuration(100);
					move.setStartOffset(300);
					as.addAnimation(move);
					move = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0,
							Animation.RELATIVE_TO_SELF, 0);
					move.setDuration(150);
					move.setStartOffset(400);
					as.addAnimation(move);
					towerMoveLayout.startAnimation(as);
					Handler h = new Handler();
					h.postDelayed(resetTowerRunnable, 300);
					h.postDelayed(slideLeftRunnable, 400);
				} else {
					// A tap in the top-right corner (right 10% of width, top 10% of height) opens
					// the rules; only then is the touch reported as consumed.
					if (event.getX() > (float) (screenWidth) * 0.9
							&& event.getY() < (float) (screenHeight) * 0.1) {
						Intent intent = new Intent(this, Rules.class);
						startActivity(intent);
						finished = true;
					}
				}
			}
			break;
		}
		return finished;
	}

}
