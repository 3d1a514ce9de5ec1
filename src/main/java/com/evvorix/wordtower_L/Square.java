/*
 * Runs one row-entry screen of a square word grid: the player types a word into the current row
 * with an on-screen keyboard, and the word is checked against a dictionary database and saved in
 * the progress table "proc". onCreate reads the keyboard rows, grid size, level, row and main
 * letter from the intent extras, opens both databases, builds the keyboard and the grid, and fills
 * the grid from saved rows. Key presses flow through processKbdClick and nextColumn into checkWord
 * once the row is full; an accepted word goes to insertInDB and then finishActivity, which returns
 * "mainletter" to the caller. When a word is already used in another row, conflictRows and
 * conflictWords record that row. The duplicate button saves the current state on returnStack and
 * pendingWords and jumps to that row, and processReturn or insertInDB later unwinds those stacks.
 * showError redraws the message and the buttons from the shared flags after each step.
 */
package com.evvorix.wordtower_L;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Random;

/**
 * Implements OnTouchListener only to recolour the hint and erase buttons while they are pressed;
 * keyboard keys use keyTouchListener instead.
 */
public class Square extends Activity implements View.OnTouchListener {

	TextView towerInfoView, wordInfoView, eraseButton, hintButton, keepOnButton, rulesButton, returnButton,
			duplicateButton, messageView, knowView, dialogText, previewView, pressedView;
	Drawable keyDrawable, keyPressedDrawable, backspaceDrawable, keyImage, keyPressedImage, backspaceImage;
	int screenWidth, screenHeight, gridSize, keyWidth, keyHeight, level, currentLine, currentColumn,
			wordLevel, letterId, elapsedSeconds, tickCount;
	float scale, density;
	
	Resources res;
	DisplayMetrics dm;
	Typeface font;
	String lang, currentWord, assetsPath;

	TableLayout tlKeyboard;
	RelativeLayout rlSquare;
	ImageView ivSquare;

	/**
	 * Maps each shown keyboard key to its upper-cased label; the label "#" marks the backspace
	 * key.
	 */
	Map<TextView, String> keyLabels;	
	/**
	 * Maps each clickable, transparent cell inside the table rows (id from getTextId) to the
	 * separate letter view placed on rlSquare that actually shows the letter and the cell colour.
	 */
	Map<TextView, TextView> cellMap;
	Map<Object, Object> rowMap;
	/**
	 * Top of each grid row in the 1024-high design space, for rows 1 to 6 only; showError uses it
	 * to place the duplicate and keep-on buttons next to the current row.
	 */
	Map<Integer, Integer> rowTops;
	
	/**
	 * pendingWords runs parallel to returnStack, and conflictWords runs parallel to conflictRows:
	 * each push or pop on one list is matched on its partner, so getLast on both refers to the
	 * same jump or conflict.
	 */
	LinkedList<String> pendingWords, conflictWords;
	/**
	 * Entries in both lists are {line, letterid, word level}: conflictRows gets the row where the
	 * word already sits, and returnStack gets the row that was left by the duplicate jump.
	 */
	LinkedList<Integer[]> conflictRows, returnStack;
	/**
	 * letterIds holds the letter ids from "proc" in ascending order, for the tower number;
	 * lockedCellIds holds the cell ids of rows saved with status -1, which paintSelected greys
	 * out.
	 */
	ArrayList<Integer> letterIds, lockedCellIds;
	/**
	 * Each entry pairs a view with a drawable name and layout numbers for GameUtils.prepareScreen;
	 * onDestroy hands the same list to GameUtils.clearScreen.
	 */
	ArrayList<Object[]> screenItems;
	Map<Integer, String> letterNames;
	
	MyApp app;
	TowerDbHelper tdbHelper;
	SQLiteDatabase db, dict;
	Chronometer chrTimer;
	SharedPreferences settings;
	SharedPreferences.Editor editor;
	
	ImageScaler imageScaler;
	Bundle extras;
	Dialog dialog;

	// масив ідентифікаторів завантажених клавіш (рядок 1)
	int[] keyIdsRow1 = { R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8,
			R.id.key9, R.id.key10, R.id.key11, R.id.key12 };
	// масив ідентифікаторів завантажених клавіш (рядок 2)
	int[] keyIdsRow2 = { R.id.key13, R.id.key14, R.id.key15, R.id.key16, R.id.key17, R.id.key18, R.id.key19,
			R.id.key20, R.id.key21, R.id.key22, R.id.key23, R.id.key24 };
	// масив ідентифікаторів завантажених клавіш (рядок 3)
	int[] keyIdsRow3 = { R.id.key25, R.id.key26, R.id.key27, R.id.key28, R.id.key29, R.id.key30, R.id.key31,
			R.id.key32, R.id.key33, R.id.key34, R.id.key35, R.id.key36 };

	int currentLetterIndex = 0;
	String hintPlace = "";
	int iConflictLine = 0;
	int lHintLine = 0;

	String[] acLine1, acLine2, acLine3;
	/**
	 * Set when the cursor stands on column currentLine + 1; the next key press matching the main
	 * letter is then dropped once by processKbdClick.
	 */
	boolean lExistsUpper = false;
	/**
	 * Result flags of the last check; showError turns them into the message text. eraseWord clears
	 * the last three, and checkWord and the erase button clear lReverseConflict.
	 */
	boolean lReverseConflict = false;
	boolean lWordInvalid = false;
	boolean lWrongLevel = false;
	boolean lWordBanned = false;

	/**
	 * Counts the hint letters revealed in the current row: 0 means the next hint picks a new
	 * hintWord. hintImpossible is a one-shot flag that showError resets after showing its message.
	 */
	int hintStep = 0;
	String hintWord = "";
	boolean hintImpossible = false;

	public View.OnClickListener keyClickListener = new SquareNoOpClickListener(this);
	
	public View.OnClickListener squareClickListener = new SquareLetterClickListener(this);

	/** This touch listener used only for Keyboard **/
	View.OnTouchListener keyTouchListener = new SquareTouchListener(this);
	
	View.OnFocusChangeListener focusListener = new SquareFocusChangeListener(this);

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// для работы с http
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
		{
			// Permits every thread operation, including network access on the UI thread, where
			// GameUtils.sendPost is called from the "know" button.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Android requires window features to be requested before setContentView, or the call
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.square);

		// The extras are required: with no extras, the getStringArray calls below throw.
		extras = getIntent().getExtras();

		settings = PreferenceManager.getDefaultSharedPreferences(this);
		editor = settings.edit();

		// Resources for api
		res = getResources();
		
		imageScaler = new ImageScaler(res);

		font = Typeface.createFromAsset(getAssets(), "fonts/EvvorixScript.ttf");

		// ресурси для діалогового вікна
		dialog = new Dialog(this, R.style.CustomDialogTheme);
		dialog.setContentView(R.layout.dialog_know);
		dialog.setCanceledOnTouchOutside(true);

		dialogText = (TextView) dialog.findViewById(R.id.text1);

		Button button = (Button) dialog.findViewById(R.id.button1);

		// Установка нашего цвета и стиля кнопки
		button.setTextColor(res.getColor(R.color.blue));
		button.setOnClickListener(new SquareDismissClickListener(this));

		// Готовим БД
		tdbHelper = new TowerDbHelper(this);

		// db must be open before defineLetters, which queries "proc".
		db = tdbHelper.getWritableDatabase();

		acLine1 = extras.getStringArray("line1");	// массив із рядка 1
		acLine2 = extras.getStringArray("line2");	// массив із рядка 2
		acLine3 = extras.getStringArray("line3");	// массив із рядка 3

		gridSize = extras.getInt("size");			// розмір квадрату
		// Only the level has a default (1); a missing size, line or letter reads as 0.
		level = extras.getInt("level", 1);				// рівень гри
		currentLine = extras.getInt("line");		// поточний рядок
		letterId = extras.getInt("letter");			// поточна літера
		lang = extras.getString("language");

		defineLetters();

		// The dictionary file is chosen by language through ImageScaler.getBaseByLang; it is
		// closed in onDestroy.
		dict = SQLiteDatabase.openDatabase("/sdcard/com.anddeveloper.wordtower/databases/" + ImageScaler.getBaseByLang(lang),
				null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);

		// Keyboard

		tlKeyboard = (TableLayout) findViewById(R.id.tlKeyboard);

		rlSquare = (RelativeLayout) findViewById(R.id.rlSquare);

		ivSquare = (ImageView) findViewById(R.id.ivSquare);

		returnButton = (TextView) findViewById(R.id.txtReturn);
		hintButton = (TextView) findViewById(R.id.txtHint);
		eraseButton = (TextView) findViewById(R.id.txtErase);

		hintButton.setOnTouchListener(this);
		eraseButton.setOnTouchListener(this);

		duplicateButton = (TextView) findViewById(R.id.txtDuplicate);
		keepOnButton = (TextView) findViewById(R.id.txtKeepOn);
		
		// Top items
		towerInfoView = (TextView) findViewById(R.id.txtTowerInfoSq);
		wordInfoView = (TextView) findViewById(R.id.txtWordInfoSq);
		rulesButton = (TextView) findViewById(R.id.btnRulesSq);

		messageView = (TextView) findViewById(R.id.txtMessage);
		knowView = (TextView) findViewById(R.id.txtKnow);
		previewView = (TextView) findViewById(R.id.txtPreview);

		towerInfoView.setTypeface(font);
		wordInfoView.setTypeface(font);
		messageView.setTypeface(font);
		knowView.setTypeface(font);
		returnButton.setTypeface(font);
		eraseButton.setTypeface(font);
		hintButton.setTypeface(font);
		duplicateButton.setTypeface(font);
		keepOnButton.setTypeface(font);
		previewView.setTypeface(font);
		
		// The order matters here: defineSettings sets assetsPath for defineRecources, and
		// defineScale sets the screen size and density; prepareScreen needs both.
		defineSettings();
		defineScale();
		prepareScreen(); // рассчитываем и задаем размеры элементов
		
		dialogText.setTypeface(font);
		button.setTypeface(font);
		
		// Размер шрифта
		ImageScaler.setFontSize(dialogText, 40, screenHeight, density);
		ImageScaler.setFontSize(button, 40, screenHeight, density);
		ImageScaler.setFontSize(towerInfoView, 30, screenHeight, density);
		ImageScaler.setFontSize(wordInfoView, 30, screenHeight, density);
		ImageScaler.setFontSize(messageView, 36, screenHeight, density);
		ImageScaler.setFontSize(knowView, 36, screenHeight, density);
		ImageScaler.setFontSize(dialogText, 36, screenHeight, density);
		ImageScaler.setFontSize(returnButton, 40, screenHeight, density);
		ImageScaler.setFontSize(eraseButton, 40, screenHeight, density);
		ImageScaler.setFontSize(hintButton, 40, screenHeight, density);

		// Russian UI text gets a font size of 36 on the two row buttons; every other language gets
		// 34.
		if (res.getConfiguration().locale.getLanguage().equals("ru")) {
			ImageScaler.setFontSize(duplicateButton, 36, screenHeight, density);
			ImageScaler.setFontSize(keepOnButton, 36, screenHeight, density);
		} else {
			ImageScaler.setFontSize(duplicateButton, 34, screenHeight, density);
			ImageScaler.setFontSize(keepOnButton, 34, screenHeight, density);
		}
		
		ImageScaler.setFontSize(previewView, 102, screenHeight, density);

		// Must exist before fillSquare, which clears and refills it.
		lockedCellIds = new ArrayList<Integer>();

		// createKeyboard uses the key drawables that prepareScreen built; createSquare builds
		// cellMap and the cell ids before fillSquare reads them.
		createKeyboard();
		createSquare();
		fillSquare();
		
		createChronoTimer();
		
		// The stacks are created only here, after fillSquare, so showError (which reads them) must
		// not run earlier; fillSquare itself never calls it.
		pendingWords = new LinkedList<String>();
		conflictWords = new LinkedList<String>();
		returnStack = new LinkedList<Integer[]>();
		conflictRows = new LinkedList<Integer[]>();
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		// Hints are on by default; turning them off only hides the button.
		if (!settings.getBoolean("hints", true)) {
			hintButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		startStop(true);
	}
	
	public void createChronoTimer() {
		chrTimer = (Chronometer) findViewById(R.id.chrSquare);
		// The chronometer display restarts at zero on each creation; the accumulated time lives in
		// elapsedSeconds and the "elapsedtime" preference.
		chrTimer.setBase(SystemClock.elapsedRealtime());
		chrTimer.setOnChronometerTickListener(new SquareChronometerTickListener(this));
	}
	
	/**
	 * start reloads elapsedSeconds from preferences; stop writes it back with a synchronous
	 * commit. finishActivity also calls stop, so leaving through it saves twice with the same
	 * value.
	 */
	public void startStop(boolean start) {
		if (start) {
			elapsedSeconds = settings.getInt("elapsedtime", 0);
			chrTimer.start();
		} else {
			editor.putInt("elapsedtime", elapsedSeconds);
			editor.commit();
			chrTimer.stop();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();		
		
		startStop(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Both databases are closed here, so no query may run after destruction.
		db.close();
		dict.close();
		
		GameUtils.clearScreen(screenItems);
	}

	public void prepareScreen() {
		// app must be set before any GameUtils.getDrawable call, including those in createSquare.
		app = (MyApp) getApplicationContext();
		screenItems = new ArrayList<Object[]>();
		
		screenItems.add(new Object[] { rlSquare, "back", 0, 0, 0, 0, false, false });
		// The square image is picked by size: 3, 4 and 5 map to entry3 to entry5, and any other
		// size uses entry6.
		screenItems.add(new Object[] { ivSquare, gridSize == 3 ? "entry3" : gridSize == 4 ? "entry4"
				: gridSize == 5 ? "entry5" : "entry6", 0, 258, 0, 0, false, false });

		screenItems.add(new Object[] { wordInfoView, "", 280, 10, 0, 0, false, false });
		screenItems.add(new Object[] { towerInfoView, "", 25, 10, 0, 0, false, false });
		screenItems.add(new Object[] { rulesButton, "ic_i", 0, 0, 0, 0, false, false });

		screenItems.add(new Object[] { returnButton, "", 51, 102, 0, 0, false, false });
		screenItems.add(new Object[] { hintButton, "", 0, 102, 561, 0, true, false });
		screenItems.add(new Object[] { messageView, "", 51, 204, 0, 0, false, false });
		screenItems.add(new Object[] { knowView, "", 0, 255, 561, 0, true, false });
		screenItems.add(new Object[] { eraseButton, "", 51, 663, 0, 0, false, false });

		GameUtils.prepareScreen(screenItems, app, screenWidth, screenHeight);
		defineRecources();
		
		int len1 = acLine1.length;
		int len2 = acLine2.length;
		int len3 = acLine3.length;

		// The widest of the three keyboard rows sets the key size, so every row fits the screen
		// width.
		int maxWLen = len1;
		if (maxWLen < len2) maxWLen = len2;
		if (maxWLen < len3) maxWLen = len3;
		
		// задаем размеры для кнопок (регулируеться длиной максимального рядка из клавиатуры)
		float coef = (float) screenWidth / keyImage.getIntrinsicWidth() / maxWLen / density;
		
		keyDrawable = ImageScaler.resizedDrawable(keyImage, dm, coef);
		keyPressedDrawable = ImageScaler.resizedDrawable(keyPressedImage, dm, coef);
		backspaceDrawable = ImageScaler.resizedDrawable(backspaceImage, dm, coef);
		
		previewView.setBackgroundDrawable(GameUtils.getDrawable("kpreview", app));
		
		// The scaled key size is later used to hit-test fingers in getNewButton and to centre the
		// preview popup.
		keyWidth = keyDrawable.getIntrinsicWidth();
		keyHeight = keyDrawable.getIntrinsicHeight();
		
		returnButton.setCompoundDrawablesWithIntrinsicBounds(GameUtils.getDrawable("ic_return", app), null, null, null);
		eraseButton.setCompoundDrawablesWithIntrinsicBounds(GameUtils.getDrawable("ic_clear", app), null, null, null);
		duplicateButton.setCompoundDrawablesWithIntrinsicBounds(null, null, GameUtils.getDrawable("ic_duplicate", app), null);
		keepOnButton.setCompoundDrawablesWithIntrinsicBounds(null, null, GameUtils.getDrawable("ic_check", app), null);
	}
	
	@SuppressLint("UseSparseArrays")
	public void defineRecources() {
		try {
			// A missing asset is logged and finish() is requested; the rest of the method still
			// runs.
			keyImage = Drawable.createFromStream(getAssets().open(assetsPath + "kbd_button.png"), null);
			keyPressedImage = Drawable.createFromStream(getAssets().open(assetsPath + "kbd_key_pressed.png"), null);
			backspaceImage = Drawable.createFromStream(getAssets().open(assetsPath + "kbd_backspace.png"), null);
		} catch (IOException e) {
			Log.e("ERROR_RES", e.getLocalizedMessage());
			finish();
		}

		rowTops = new HashMap<Integer, Integer>();
		// Rows are 51 design units apart: row 1 at 306 and row 6 at 561.
		rowTops.put(1, 51 * 6);
		rowTops.put(2, 51 * 7);
		rowTops.put(3, 51 * 8);
		rowTops.put(4, 51 * 9);
		rowTops.put(5, 51 * 10);
		rowTops.put(6, 51 * 11);
	}

	@SuppressLint("UseSparseArrays")
	public void defineLetters() {
		letterIds = new ArrayList<Integer>();
		letterNames = new HashMap<Integer, String>();
		
		// A distinct query, so each (letterid, letter) pair appears once even though "proc" has
		// one record per row.
		Cursor letters = db.query(true, "proc", new String[] { "letterid", "letter" },
				null, null, null, null, null, null);
		
		while (letters.moveToNext()) {
			letterNames.put( letters.getInt(0), letters.getString(1));
			letterIds.add(letters.getInt(0));
		}
		
		letters.close();
		// Sorting makes the index of an id in this list its tower number in fillTop.
		Collections.sort(letterIds);
	}

	public void defineScale() {
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		// Layout numbers throughout assume a 1024-high design; for example, a 1280 px tall screen
		// gives scale 1.25, so a 308 margin becomes 385 px.
		scale = screenHeight / 1024.0F;
		density = dm.density;
	}

	public void defineSettings() {
		elapsedSeconds = settings.getInt("elapsedtime", 0);
		
		assetsPath = ImageScaler.getAssetsPath(this);
	}

	public void fillSquare() {
		
		// Loads every saved row of this square; the cursor columns are read by position (1 letter,
		// 2 size, 3 line, 4 word, 5 status), so the column order of "proc" must not change.
		Cursor kvadrate = this.db.query("proc", null, "size = " + gridSize + " and letterid = " + letterId, null,
				null, null, null);

		// очищаем список заблокированных ячеек
		lockedCellIds.clear();
		
		while (kvadrate.moveToNext()) {
			String letter = kvadrate.getString(1);
			int size = kvadrate.getInt(2); // размер квадрата
			int line = kvadrate.getInt(3); // поточна строка
			String word = kvadrate.getString(4);
			char[] chars = word.toCharArray();
			
			int status = kvadrate.getInt(5);
			
			// Score label of the row, created by createSquare with id 10000 + row.
			TextView cost = (TextView) findViewById(10000 + line);
			cost.setText("");
			
			Map<String, Integer> pointCost = GameUtils.getWordCost(word, lang, dict);
			
			int cost1 = pointCost.get("cost");

			// A cost of 0 leaves the label empty; a "rare" value above 1 switches it to grey-red.
			if (cost1 != 0) {
				cost.setText(String.valueOf(cost1));
				if (pointCost.get("rare") > 1) {
					cost.setTextColor(res.getColor(R.color.greyRed));
				} else {
					cost.setTextColor(res.getColor(R.color.grey));
				}
			}

			for (int j = 1; j <= size; j++) {
				
				TextView textView = (TextView) findViewById(getTextId(line, j));
				
				TextView tvLetter = cellMap.get(textView);
				tvLetter.setTextColor(res.getColor(R.color.black));
				
				// A status of -1 locks the whole row: each of its cells is recorded for
				// paintSelected.
				if (status == -1)
					lockedCellIds.add(textView.getId());
				
				// The saved word must have at least gridSize characters, because each column reads
				// its own character.
				char chr = chars[j - 1];
				
				// Пустые буквы
				if (chr == " ".toCharArray()[0]) {
					tvLetter.setText("");
				} else {
					tvLetter.setText(String.valueOf(chr).toUpperCase());
				}

				// раскрашиваем неправильные слова (красным)
				String sql = "letter = '" + letter + "' and place = " + line + " and length = " + size;
				Cursor cursor = dict.query("wrong", null, sql, null, null, null, null);
				
				while (cursor.moveToNext()) {
					if (cursor.getInt(level + 3) < 0) {
						tvLetter.setTextColor(res.getColor(R.color.red));
					}
					break;
				}
				
				cursor.close();
			}
		}
		
		kvadrate.close();
		
		// Colours are set only after all letters are in place; fillTop then refreshes the
		// counters.
		paintSelected(); // выделяем и подсвечиваем
		
		// обновляем верхнюю строку
		fillTop();				
	}

	@SuppressLint("UseSparseArrays")
	public void createSquare() {

		int i, j;
		
		cellMap = new HashMap<TextView, TextView>();
		rowMap = new HashMap<Object, Object>();
		
		TableLayout tblLayout = new TableLayout(this);

		// The table id depends only on the size, e.g. 25 for a 5-square.
		tblLayout.setId(gridSize + 20);

		RelativeLayout.LayoutParams trlLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		trlLayoutParams.setMargins(Math.round(50 * scale), Math.round(308 * scale), 0, 0);

		rlSquare.addView(tblLayout, trlLayoutParams);

		for (i = 1; i <= gridSize; i++) {
			TableRow tblRow = new TableRow(this);
			// Row id = size*10 + 200 + row, e.g. 253 for row 3 of a 5-square.
			tblRow.setId(gridSize * 10 + 2 * 100 + i);
			// добавлем очередную строку в матрицу
			tblLayout.addView(tblRow);

			TextView rTextView = new TextView(this);

			// добавляем счётчик количества очков за слово
			rTextView.setText("10");
			rTextView.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
			rTextView.setTypeface(font);
			rTextView.setTextColor(res.getColor(R.color.grey));
			rTextView.setBackgroundDrawable(GameUtils.getDrawable("sq_null", app));

			ImageScaler.setFontSize(rTextView, 30, screenHeight, density);

			rlSquare.addView(rTextView);

			// Score labels sit left of the grid at design x -10, one 51-unit step per row starting
			// at 299.
			ImageScaler.replaceView(rTextView, -10, 51 * (i - 1) + 299, 0, 0, screenWidth, screenHeight);
			
			rTextView.setId(i + 10000);

			for (j = 1; j <= gridSize; j++) {
				
				TextView tvLetter = new TextView(this);
				
				tvLetter.setText("");
				tvLetter.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
				tvLetter.setBackgroundDrawable(GameUtils.getDrawable("sq_grey", app));
				tvLetter.setTypeface(font);

				ImageScaler.setFontSize(tvLetter, 56, screenHeight, density);
				
				rlSquare.addView(tvLetter);

				// Letter views are positioned directly on rlSquare, 51 units apart from x 41 and y
				// 299; they are not children of the table.
				ImageScaler.replaceView(tvLetter, 51 * (j - 1) + 41, 51 * (i - 1) + 299, 0, 0, screenWidth, screenHeight);
				
				TextView textView = new TextView(this);

				textView.setText("");
				textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
				// Same formula as getTextId: e.g. size 5, row 3, column 4 gives 500 + 2000 + 30 +
				// 4 = 2534; ids stay unique while rows and columns are at most 9.
				textView.setId(gridSize * 100 + 20 * 100 + i * 10 + j);
				textView.setBackgroundDrawable(GameUtils.getDrawable("sq_null", app));

				
				cellMap.put(textView, tvLetter);
				
				// Diagonal cells (row == column) start black and others blue; fillSquare later
				// sets every cell black or red.
				if (i == j) {
					tvLetter.setTextColor(res.getColor(R.color.black));
				} else {
					tvLetter.setTextColor(res.getColor(R.color.blue));
				}

				textView.setClickable(true);
				textView.setOnClickListener(squareClickListener);

				tblRow.addView(textView);
			}
		}
	}

	/**
	 * Resets every cell background, greys locked cells, and on the current row marks the start
	 * column green and the rest yellow; the start column is 2 on row 1 and 1 elsewhere, the first
	 * column after skipping the diagonal.
	 */
	public void paintSelected() {
		for (int i = 1; i <= gridSize; i++) {
			for (int j = 1; j <= gridSize; j++) {
				TextView textView = (TextView) findViewById(getTextId(i, j));
				TextView tvLetter = cellMap.get(textView);
				
				tvLetter.setBackgroundDrawable(GameUtils.getDrawable("sq_null_full", app));
				
				if (lockedCellIds.contains(textView.getId())) {
					tvLetter.setBackgroundDrawable(GameUtils.getDrawable("sq_grey", app));
					// Each locked or current-row cell is raised and focused in turn, so focus ends
					// on the last such cell.
					rlSquare.bringChildToFront(textView);
					textView.requestFocus();
				} else if (i == currentLine) {
					if ((i == 1 && j == 2) || (i != 1 && j == 1)) {
						tvLetter.setBackgroundDrawable(GameUtils.getDrawable("sq_green", app));
						rlSquare.bringChildToFront(textView);
						textView.requestFocus();
						// The cursor starts at the green cell; a locked current row leaves
						// currentColumn unchanged.
						currentColumn = j;
					} else {
						tvLetter.setBackgroundDrawable(GameUtils.getDrawable("sq_yellow", app));
						rlSquare.bringChildToFront(textView);
						textView.requestFocus();
					}
				}
			}
		}
		// Only on row 1 does the start column (2) equal currentLine + 1.
		if (currentColumn == currentLine + 1)
			lExistsUpper = true;
	}

	/**
	 * Строим строку и анализиуем слово
	 * 
	 * @param word
	 */
	public void checkWord(String word, int entry) {

		// The word is looked up lower-case; the dictionary query accepts only records whose
		// "acceptable" is not 0.
		currentWord = word.toLowerCase();
		
		String sql = "word = ? AND NOT acceptable = 0";
		Cursor cursord = dict.query("dict", null, sql, new String[] { currentWord }, null, null, null);

		lReverseConflict = false;

		if (cursord.moveToNext()) { // ! слово найдено в словаре

			lWordInvalid = false;

			// A word whose level (column 3) is below the game level is rejected without saving:
			// e.g. game level 2 and word level 1.
			if (level > cursord.getInt(3)) {
				lWordInvalid = true;
				lWrongLevel = true;
				showError(); // показываем сообщение
				cursord.close();
				return;
			}

			wordLevel = cursord.getInt(3);

			// поиск в других рядах (проверка на лишние слова)
			if (level != 1) {
				Cursor curexists = db.query("proc", null, "word = ?", new String[] { currentWord },
						null, null, null);

				while (curexists.moveToNext()) {

					// The record of this very row is skipped; any other record with the same word
					// counts as a conflict, even one in a square of another size, because the
					// query does not filter by size.
					if (gridSize == curexists.getInt(2) && currentLine == curexists.getInt(3)
							&& letterId == curexists.getInt(6))
					{
						continue;
					}

					lReverseConflict = true;
					// The first conflict is recorded and the method returns without saving the
					// word.
					conflictRows.addLast(new Integer[] {curexists.getInt(3), curexists.getInt(6) , wordLevel});
					conflictWords.addLast(currentWord);

					showError();
					curexists.close();
					cursord.close();
					return; // выходим! (уже был!)
				}				
				curexists.close();
			}

			// Reached only for an accepted word with no conflict; the word is then saved and the
			// activity finishes.
			showError();

			// заносим в базу
			insertInDB(currentWord, currentLine, entry, letterId, wordLevel);
		} else { // допустимое слово не найдено
			lWordInvalid = true;
			sql = "word = ?";
			// Repeating the lookup without the "acceptable" filter tells a banned word apart from
			// one that is absent.
			Cursor cursor = dict.query("dict", null, sql, new String[] { currentWord }, null, null, null);
			
			if (cursor.moveToNext()) { // слово есть в словаре, но запрещено
				lWordBanned = true;
			}
			
			cursor.close();
			showError();
		}
		
		cursord.close();
	}

	/**
	 * 
	 * @param word
	 *            - слово
	 * @param line
	 *            - номер строки
	 * @param entry
	 *            - статус слова
	 * @param letterId
	 *            - идентификатор главной буквы
	 * @param type
	 *            - уровень слова
	 */
	public void insertInDB(String word, int line, int entry, int letterId, int type) {

		ContentValues cv = new ContentValues();
		cv.put("letterid", letterId);
		cv.put("letter", letterNames.get(letterId));
		cv.put("size", gridSize);
		cv.put("line", line);
		cv.put("word", word);
		cv.put("status", entry);
		cv.put("type", type);

		db.delete("proc", "letterid = " + this.letterId + " AND size = " + gridSize + " AND line = " + currentLine, null);
		db.insert("proc", null, cv);

		// After duplicate jumps, each left row gets its pending word back with status 1, newest
		// first; letterId ends at the oldest saved state, which finishActivity then returns.
		if (!pendingWords.isEmpty()) { // восстанавливаем отложенные слова
			while (returnStack.size() > 0) {

				Integer[] mainLetter = returnStack.getLast();

				cv = new ContentValues();
				cv.put("letterid", mainLetter[1]);
				cv.put("letter", letterNames.get(mainLetter[1]));
				cv.put("size", gridSize);
				cv.put("line", mainLetter[0]);
				cv.put("word", pendingWords.getLast());
				cv.put("status", 1);
				cv.put("type", mainLetter[2]);
				
				db.delete("proc", "letterid = " + mainLetter[1] + " AND size = " + gridSize + " AND line = " + mainLetter[0], null);
				db.insert("proc", null, cv);

				this.letterId = mainLetter[1];

				returnStack.removeLast();
				pendingWords.removeLast();
			}
			
			finishActivity();
		} else  {
			finishActivity();
		}
	}
	
	/**
	 * Returns the current letter id under "mainletter" with RESULT_OK and saves the elapsed time
	 * before finishing.
	 */
	public void finishActivity(){
		Intent intent = new Intent();
		intent.putExtra("mainletter", this.letterId);
		// Set the result
		setResult(RESULT_OK, intent);
		
		startStop(false);
		
		this.finish();			
	}

	public void fillTop(){
		// Кнопка рядків "Башня"
		towerInfoView.setText(res.getString(R.string.strTower) + " " + (letterIds.indexOf(letterId) + 1) + " " + res.getString(R.string.strOf) + " " + letterIds.size());

		// Both counts cover the whole "proc" table, every size and letter: status >= 0 leaves out
		// only locked rows, and status >= 1 counts words already found.
		Cursor cursorWordCount = db.query("proc", null, "status >= 0", null, null, null, null);

		int countAll = cursorWordCount.getCount();
		cursorWordCount.close();

		cursorWordCount = db.query("proc", null, "status >= 1", null, null, null, null);

		int countKnown = cursorWordCount.getCount();
		cursorWordCount.close();

		// Кнопка слов
		wordInfoView.setText(res.getString(R.string.strWords) + " " + countKnown + " " + res.getString(R.string.strOf) + " " + countAll);		
	}
	
	// Get hint for square
	public void setNextLetter() {

		ArrayList<Integer> hintList = new ArrayList<Integer>();
		
		// A hint is allowed only while the filled non-diagonal cells do not outnumber the hints
		// already given: a fresh row (0 <= 0) passes, but after one hint plus one typed letter 2 >
		// 1 fails.
		if (getLettersCount() <= hintStep) {
			String mWord = "";

			for (int j = 1; j <= gridSize; j++) {
				TextView textView = (TextView) findViewById(getTextId(currentLine, j));
				String lSelectedLetter = (String) cellMap.get(textView).getText();

				if (lSelectedLetter == "") {
					// Empty cells become "_", the one-character wildcard of SQL LIKE; for example,
					// row 2 of a 4-square holding only B in column 2 gives "_b__".
					mWord = mWord + "_";
				} else {
					mWord = mWord + lSelectedLetter;
				}
			}
			
			String lowerCaseWord = mWord.toLowerCase();
			Log.v("word ",  lowerCaseWord);
			
			for (Integer i = 1; i <= gridSize; i++) {
				hintList.add(i);				
			}

			// Удаляем ненужные места в зависимости от рядка
			if (currentLine == 1){
				// The cast selects remove(Object), so the value 2 or 1 (the start column) is
				// dropped rather than the element at that index.
				hintList.remove((Object)2);
			}else{
				hintList.remove((Object)1);
			}
	
			int iCharpos = getRandomPosition(lowerCaseWord, hintList);
			
			int localStep = 0;
	
			if (hintStep == 0) {
				// Выбираем уже использованные слова, подходящие под шаблон
				String sql = "word LIKE ?";
				// Words already saved anywhere in "proc" that match the pattern are excluded from
				// the hint candidates.
				Cursor localCursor = db.query("proc", null, sql, new String[] { lowerCaseWord }, null, null, null);
	
				ArrayList<String> sqlArgs = new ArrayList<String>();
				sqlArgs.add(lowerCaseWord);

				String processedWords = "";
				while (localCursor.moveToNext()) {
					Log.i("existingWords ", localCursor.getString(4));
					
					if (processedWords == "") {
						processedWords = "?";
					} else {
						processedWords = processedWords + ", " + "?";
					}
					sqlArgs.add(localCursor.getString(4));
				}
				localCursor.close();
	
				// Candidates must fit the pattern, have at least the game level, and be unused;
				// they are ordered by "common" and then by level, and at most 20 are kept, from
				// which one is picked at random.
				sql = "word LIKE ? AND level >= " + level + " AND word NOT IN ("
						+ processedWords + ")";
				localCursor = dict.query("dict", null, sql, sqlArgs.toArray(new String[sqlArgs.size()]), null, null,
						"common DESC, level DESC", "20");
	
				ArrayList<String> hintWordList = new ArrayList<String>();
				
				while (localCursor.moveToNext()) {
					hintWordList.add(localCursor.getString(1));
					Log.w("hintWord " , localCursor.getString(1) + localCursor.getString(5));
				}
				localCursor.close();
				// No unused word fits the line at this level: no hint is given.
				if (hintWordList.isEmpty()) return;
	
				Random ran = new Random();
				hintWord = hintWordList.get(ran.nextInt(hintWordList.size()));
				
				Log.e("mHintWord " , hintWord);
				
				char[] chars = hintWord.toCharArray();

				TextView textView = (TextView) findViewById(getTextId(currentLine, iCharpos));
				cellMap.get(textView).setText(String.valueOf(chars[iCharpos - 1]).toUpperCase());

				hintStep++;
	
				localStep = 1;
			} else {
				// Открываем ещё одну букву подсказки
				if (hintStep == 1 && hintWord.length() > 3) {
					char[] chars = hintWord.toCharArray();

					TextView textView = (TextView) findViewById(getTextId(currentLine, iCharpos));
					cellMap.get(textView).setText(String.valueOf(chars[iCharpos - 1]).toUpperCase());

					hintStep++;
	
					localStep = 1;
				} else {
					// Вставляем буквы в рядок
					char[] chars = hintWord.toCharArray();
	
					for (int j = 1; j <= gridSize; j++) {
						TextView textView = (TextView) findViewById(getTextId(currentLine, j));
						if (cellMap.get(textView).getText() == "") {
							cellMap.get(textView).setText(String.valueOf(chars[j - 1]).toUpperCase());
							localStep = 1;
						}
					}
					
					hintStep = 0;
				}
			}
	
			boolean lWordComplete = true;
			mWord = "";
			for (int j = 1; j <= gridSize; j++) {
				TextView textView = (TextView) findViewById(getTextId(currentLine, j));
				if (cellMap.get(textView).getText() == "") {
					lWordComplete = false;
				} else {
					mWord = mWord + cellMap.get(textView).getText();
				}
			}
	
			// The word is checked with status 2 only when this call placed a letter and the row is
			// now full.
			if (lWordComplete && localStep == 1) {
				checkWord(mWord, 2);
				hintStep = 0;
			}
		} else {
			hintImpossible = true;
			showError();
		}
	}

	/**
	 * Draws random positions from hintList, discarding filled ones, until an empty cell is found;
	 * if none is empty, it returns currentLine, the diagonal column.
	 */
	public int getRandomPosition(String word, ArrayList<Integer> hintList){
		Random ran = new Random();
		Integer iCharpos = currentLine;
		Integer i = 0;

		while (hintList.size() > 0){
			i = ran.nextInt(hintList.size());
			TextView textView = (TextView) findViewById(getTextId(currentLine, hintList.get(i)));

			if (cellMap.get(textView).getText() == ""){
				iCharpos = hintList.get(i);
				break;
			} else {
				hintList.remove(hintList.get(i));
			}
			
		}

		return iCharpos;
	}
	
	/**
	 * Counts filled cells of the current row, leaving out the diagonal column.
	 */
	public int getLettersCount(){
		int lettersCount = 0;

		for (int j = 1; j <= gridSize; j++) {
			if (j != currentLine) {
				TextView textView = (TextView) findViewById(getTextId(currentLine, j));
				
				if (cellMap.get(textView).getText() != ""){
					lettersCount++;
				}
			}
		}
		
		return lettersCount;
	}
	
    /**
     * Pops the newest saved state, redraws that square, writes the pending word back into the row
     * and checks it again with status 1. returnStack must not be empty: showError shows the return
     * button only when it holds an entry.
     */
    public void processReturn(){    	
    	Integer[] mainLetter = returnStack.getLast();

		currentLine = mainLetter[0];
		letterId = mainLetter[1];
		currentWord = pendingWords.getLast();

		returnStack.removeLast();
		pendingWords.removeLast();

		fillSquare();

		char[] chars = currentWord.toCharArray();

		for (int j = 1; j <= gridSize; j++) {
			TextView textView = (TextView) findViewById(getTextId(currentLine, j));
			cellMap.get(textView).setText(String.valueOf(chars[j - 1]).toUpperCase());
		}

		checkWord(currentWord, 1);
		showError();    	
    }
	
	/**
	 * Handles clicks for the dialog, the "know" report, rules, return, erase, duplicate, keep-on
	 * and hint buttons by view id.
	 */
	public void onClickFail(View v) {
		Intent intent;

		switch (v.getId()) {
		case R.id.button1:
			dismissDialog(101);
			break;
		case R.id.txtKnow:
			// The dialog text comes from GameUtils.sendPost on the UI thread, which the StrictMode
			// policy in onCreate permits.
			dialogText.setText(GameUtils.sendPost(currentWord, level, res, settings));
			showDialog(101);
			break;
		case R.id.btnRulesSq:
			intent = new Intent(this, Rules.class);
			startActivity(intent);
			break;
		case R.id.txtReturn:
			processReturn();
			break;
		case R.id.txtErase:
			// The word is remembered because eraseWord clears currentWord.
			String erasedWord = currentWord;
			eraseWord();

			lReverseConflict = false;

			if (!conflictWords.isEmpty()) {
				// Очищаем историю в завышеном уровне
				if (conflictWords.getLast().equals(erasedWord)) {
					conflictRows.removeLast();
					conflictWords.removeLast();
				}
			}

			// When this row was reached by a duplicate jump, the row that was left is rewritten in
			// "proc" with its pending word and status 1; the stacks are not popped here.
			if (!pendingWords.isEmpty()) {
				Integer[] mainLetter = returnStack.getLast();

				ContentValues cv = new ContentValues();
				cv.put("letterid", mainLetter[1]);
				cv.put("letter", letterNames.get(mainLetter[1]));
				cv.put("size", gridSize);
				cv.put("line", mainLetter[0]);
				cv.put("word", pendingWords.getLast());
				cv.put("status", 1);
				cv.put("type", mainLetter[2]);
				
				db.delete("proc","letterid = " + mainLetter[1] + " AND size = " + gridSize + " AND line = " + mainLetter[0], null);
				db.insert("proc", null, cv);
			}
			showError();
			break;
		case R.id.txtDuplicate: // ДУБЛЯЖ (перехід у відповідний рядок)
			// With no conflict left, the duplicate button acts as return; showError shows it only
			// when returnStack or conflictRows holds an entry.
			if (conflictRows.isEmpty()) {
				processReturn();
				break;
			}

			// Заносим состояние для возврата
			returnStack.addLast(new Integer[]{currentLine, letterId, wordLevel});
			pendingWords.addLast(currentWord);

			Integer[] conflictRow = conflictRows.getLast();

			currentLine = conflictRow[0];
			letterId = conflictRow[1];
			
			wordLevel = conflictRow[2];

			conflictRows.removeLast();
			conflictWords.removeLast();	

			fillSquare();

			showError();
			break;
		case R.id.txtKeepOn:
			insertInDB(currentWord, currentLine, 2, letterId, wordLevel);
			finishActivity();
			break;
		case R.id.txtHint:
			setNextLetter();
			break;
		}
	}
	
    /**
     * Clears every cell of the row except the diagonal and saves the row with status 0; the saved
     * word keeps the diagonal letter and uses spaces elsewhere, e.g. " B  " for row 2 of a
     * 4-square.
     */
    public void eraseWord(){
		lWordInvalid = false;
		lWrongLevel = false;
		lWordBanned = false;
		hintStep = 0;

		String word = "";

		for (int j = 1; j <= gridSize; j++) {
			TextView textView = (TextView) findViewById(getTextId(currentLine, j));
			if (currentLine != j) {
				word = word + " ";
				cellMap.get(textView).setText("");
			} else {
				word = word + cellMap.get(textView).getText();
			}
			
			TextView tvLetter = cellMap.get(textView);
			
			// The start column turns green again and the cursor returns to it.
			if (currentLine == 1 && j == 2 || currentLine != 1 && j == 1) {
				tvLetter.setBackgroundDrawable(GameUtils.getDrawable("sq_green", app));
			} else {
				tvLetter.setBackgroundDrawable(GameUtils.getDrawable("sq_yellow", app));
			}
		}

		if (currentLine == 1) {
			currentColumn = 2;
		} else {
			currentColumn = 1;
		}

		ContentValues cv = new ContentValues();
		cv.put("letterid", letterId);
		cv.put("letter", letterNames.get(letterId));
		
		cv.put("size", gridSize);
		cv.put("line", currentLine);
		cv.put("word", word);
		cv.put("status", 0);

		db.delete("proc", "letterid = " + letterId + " AND size = " + gridSize + " AND line = " + currentLine, null);

		db.insert("proc", null, cv);

		currentWord = "";

		showError();
    }
	
	/**
	 * Cell id for row i and column j; createSquare assigns ids with the same formula.
	 */
	public int getTextId(int i, int j) {
		return gridSize * 100 + 2000 + i * 10 + j;
	}

	public void createKeyboard() {
		keyLabels = new HashMap<TextView, String>();

		ArrayList<String[]> lineWords = new ArrayList<String[]>();
		lineWords.add(acLine1);
		lineWords.add(acLine2);
		lineWords.add(acLine3);

		ArrayList<int[]> keyIdRows = new ArrayList<int[]>();
		keyIdRows.add(keyIdsRow1);
		keyIdRows.add(keyIdsRow2);
		keyIdRows.add(keyIdsRow3);

		for (int i = 0; i < lineWords.size(); i++) {
			String[] lineArray = lineWords.get(i);
			int[] keyRowIds = keyIdRows.get(i);

			// Each row has 12 key slots; slots past the end of that row's label array are removed
			// from their TableRow, and labels beyond 12 are ignored.
			for (int j = 0; j < keyIdsRow1.length; j++) {
				TextView textView = (TextView) findViewById(keyRowIds[j]);
				textView.setOnTouchListener(keyTouchListener);

				if (lineArray.length > j) {
					if (lineArray[j].equals("#")) {
						textView.setBackgroundDrawable(backspaceDrawable);
					} else {
						textView.setBackgroundDrawable(keyDrawable);
						textView.setText(lineArray[j].toUpperCase());
						textView.setTypeface(font);
						
						ImageScaler.setFontSize(textView, 40, screenHeight, density);
					}
					
					textView.setOnClickListener(keyClickListener);
					
					keyLabels.put(textView, lineArray[j].toUpperCase());
				} else {
					((TableRow) textView.getParent()).removeView(textView);
				}
			}
		}
	}

	/**
	 * Message priority: impossible hint, then wrong level, then banned, then "not in dictionary".
	 * The "know" view is shown only for the plain not-in-dictionary case, and is left as it is
	 * when a hint was impossible.
	 */
	public void showError() {
		
		// Відображення для помилок
		if (hintImpossible)
			messageView.setText(R.string.strHintPossible);
		else if (lWrongLevel)
			messageView.setText(R.string.strWrongLevel);
		else if (lWordBanned)
			messageView.setText(R.string.strWordBanned);
		else
			messageView.setText(R.string.strNotInDict);

		if (lWordInvalid || hintImpossible || lWordBanned) {
			messageView.setVisibility(View.VISIBLE);
			if (!hintImpossible) {
				if (lWrongLevel || lWordBanned)
					knowView.setVisibility(View.INVISIBLE);
				else
					knowView.setVisibility(View.VISIBLE);
			}
		} else {
			messageView.setVisibility(View.INVISIBLE);
			knowView.setVisibility(View.INVISIBLE);
		}
		
		hintImpossible = false;

		// Кнопка повернення
		if (returnStack.isEmpty()) {
			returnButton.setVisibility(View.INVISIBLE);
		} else {
			returnButton.setVisibility(View.VISIBLE);
		}
		
		int top = rowTops.get(currentLine);
		ImageScaler.replaceView(duplicateButton, 0, top, 561, 0, screenWidth, screenHeight, true);
		
		// On row 6 of a 6-square, the keep-on button uses row 5's top plus 102 (612) instead of
		// 663, the top given to eraseButton in prepareScreen.
		if (gridSize == 6 && currentLine == 6) {
			ImageScaler.replaceView(keepOnButton, 0, rowTops.get(currentLine - 1) + 102, 561, 0, screenWidth, screenHeight, true);
		} else {
			ImageScaler.replaceView(keepOnButton, 0, rowTops.get(currentLine) + 102, 561, 0, screenWidth, screenHeight, true);
		}

		// Проверяем красную кнопку дублей
		if ((conflictRows.isEmpty() && returnStack.isEmpty())
				|| (!pendingWords.contains(currentWord) && !conflictWords.contains(currentWord))) {
			duplicateButton.setVisibility(View.INVISIBLE);
			keepOnButton.setVisibility(View.INVISIBLE);
		} else {
			duplicateButton.setVisibility(View.VISIBLE);
			if (level != 3)
				keepOnButton.setVisibility(View.VISIBLE);
		}
	}

	public void processKbdClick(View view) {
		if (currentColumn == -1) return;
			
		String letter = keyLabels.get(view);

		// При нажатии backspace
		if (letter.equals("#")) {
			// Backspace turns the current cell yellow, moves back with previousColumn, clears that
			// cell and marks it green.
			TextView textView = (TextView) findViewById(getTextId(currentLine, currentColumn));

			// менем цвета поля
			TextView tvLetter = cellMap.get(textView);
			
			tvLetter.setBackgroundDrawable(GameUtils.getDrawable("sq_yellow", app));

			// перемещаем на предыдущую ячейку
			currentColumn = previousColumn(currentColumn);

			textView = (TextView) findViewById(getTextId(currentLine, currentColumn));

			// попутно удаляем букву
			tvLetter = cellMap.get(textView);
			
			tvLetter.setText("");
			tvLetter.setBackgroundDrawable(GameUtils.getDrawable("sq_green", app));
		} else {
			// повторное нажатие на главную букву не раасматриваем
			if (lExistsUpper && (((currentColumn == (currentLine + 1)) && (((TextView) view).getText()
					.equals(letterNames.get(letterId).toUpperCase()))))) {
				lExistsUpper = false;
				return;
			}

			TextView textView = (TextView) findViewById(getTextId(currentLine, currentColumn));

			TextView tvLetter = cellMap.get(textView);
			
			// изменяем текст в поле
			tvLetter.setText(keyLabels.get(view));

			// nextColumn may call checkWord when the row is full, which can save the word and
			// finish the activity.
			currentColumn = nextColumn(currentColumn);

			if (currentColumn == (currentLine + 1))
				lExistsUpper = true;

			// окрашиваем поле в желтый цвет
			tvLetter.setBackgroundDrawable(GameUtils.getDrawable("sq_yellow", app));
			rlSquare.bringChildToFront(textView);

			if (currentColumn != -1) {
				textView = (TextView) findViewById(getTextId(currentLine, currentColumn));
				
				tvLetter = cellMap.get(textView);
				
				tvLetter.setBackgroundDrawable(GameUtils.getDrawable("sq_green", app));
				rlSquare.bringChildToFront(textView);

			}
		}
		
		showError();
	}

	/**
	 * Steps back through the row, skipping the diagonal and wrapping. For a 4-square: on row 2, 1
	 * goes to 4 and 3 goes to 1; on row 1, 2 goes to 4; on row 4, 1 goes to 3.
	 */
	public int previousColumn(int j) {

		if (j == 1 && currentLine != gridSize)
			return gridSize;
		else if (j == 2 && currentLine == 1) 
			return gridSize;
		else if (j == 1 && currentLine == gridSize)
			return gridSize - 1;
		else if (j == (currentLine + 1)) 
			return j - 2;
		else 
			return j - 1;
	}

	/**
	 * При нажатии на буквы alphabet
	 * 
	 * @param j
	 *            номер колонки
	 * @return новый номер колонки
	 */
	public int nextColumn(int j) {
		String word = "";
		boolean lWordFull = true;

		if (j == gridSize && currentLine != 1) {
			j = 1;
		} else if (j == gridSize && currentLine == 1) {
			j = 2;
		} else if (j == (currentLine - 1)) {
			j = j + 2;
		} else {
			j = j + 1;
		}

		if (j > gridSize) {
			if (currentLine == 1) {
				j = 2;
			} else {
				j = 1;
			}
		}

		for (int i = 1; i <= gridSize; i++) {
			TextView textView = (TextView) findViewById(getTextId(currentLine, i));				
			
			if (cellMap.get(textView).getText() == "") {
				lWordFull = false;
			} else {
				word = word + cellMap.get(textView).getText();
			}
		}

		// A full row is checked with status 1 before the new column is returned.
		if (lWordFull) {
			checkWord(word, 1);
		}

		return j;
	}

	/**
	 * Returns true only when every cell of the current row, the diagonal included, shows text.
	 */
	public boolean isFullWord() {
		boolean lWordFull = true;

		for (int i = 1; i <= gridSize; i++) {
			
			TextView textView = (TextView) findViewById(getTextId(currentLine, i));
			
			if (cellMap.get(textView).getText() == "") {
				lWordFull = false;
			}
		}

		return lWordFull;
	}

	/**
	 * Shows the preview popup above the pressed key; backspace shows its own image with no text.
	 */
	public void doOnActionDown(View view) {
		pressedView = (TextView) view;
		
		if (keyLabels.get(view).equals("#")){
			view.setBackgroundDrawable(backspaceDrawable);
			previewView.setText("");
			previewView.setBackgroundDrawable(GameUtils.getDrawable("kbackpreview", app));
		} else {
			view.setBackgroundDrawable(keyPressedDrawable);
			previewView.setText(keyLabels.get(view));
			previewView.setBackgroundDrawable(GameUtils.getDrawable("kpreview", app));
		}
		
		previewView.setVisibility(View.VISIBLE);		
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		int[] location = new int[2];
		view.getLocationOnScreen(location);

		BitmapDrawable previewDrawable = GameUtils.getDrawable("kpreview", app);
		
		// Centres the preview over the key, 1.2 preview heights above it: a key at x 100, 60 px
		// wide, with a 90 px preview gives x 85.
		int x = location[0] - (previewDrawable.getIntrinsicWidth() - keyWidth) / 2;
		int y = (int) (location[1] - previewDrawable.getIntrinsicHeight() * 1.2);
		
		// The popup is clamped so it stays inside the screen width.
		if (x < 0)
			x = 0;
		
		if (x > screenWidth - previewDrawable.getIntrinsicWidth())
			x = screenWidth - previewDrawable.getIntrinsicWidth();
		
		params.setMargins(x, y, 0, 0);
		
		previewView.setLayoutParams(params);
	}

	public void doOnActionUp(View view) {
		pressedView = null;
		
		if (keyLabels.get(view).equals("#")){
			view.setBackgroundDrawable(backspaceDrawable);
		} else {
			view.setBackgroundDrawable(keyDrawable);
		}
		
		previewView.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Finds the key under a screen point, with strict bounds, so points on a key's left or top
	 * edge miss; removed keys return null from findViewById and are skipped.
	 */
	public TextView getNewButton(float x, float y){
		TextView tw = null;
		
		ArrayList<int[]> keyIdRows = new ArrayList<int[]>();
		keyIdRows.add(keyIdsRow1);
		keyIdRows.add(keyIdsRow2);
		keyIdRows.add(keyIdsRow3);
		
		for (int i = 0; i < keyIdRows.size(); i++) {
			int[] keyRowIds = keyIdRows.get(i);
			
			for (int j = 0; j < keyRowIds.length; j++) {
				TextView key = (TextView) findViewById(keyRowIds[j]);
				if (key != null) {
					// получаем координаты этой кнопки, и проверяем попадает ли в нее палец
					int[] location = new int[2];
					key.getLocationOnScreen(location);
					if (x > location[0] && y > location[1]) {
						if (x < location[0] + keyWidth && y < location[1] + keyHeight) {
							tw = key;
							// Leaves only the inner loop; later rows are still scanned.
							break;
						}
					}
				}					
			}
		}
		
		return tw;
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// The same prebuilt dialog serves every id; 101 is the only id shown in use.
		return dialog;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (v == hintButton) {
				hintButton.setTextColor(res.getColor(R.color.red));
			} else if (v == eraseButton) 
				eraseButton.setTextColor(res.getColor(R.color.red));				
			break;
		case MotionEvent.ACTION_UP:
			if (v == hintButton) {
				hintButton.setTextColor(res.getColor(R.color.blue));
			} else if (v == eraseButton)
				eraseButton.setTextColor(res.getColor(R.color.blue));
			break;
		}
		
		// Returning false lets the click still reach onClickFail.
		return false;
	}
}
