/*
 * Shows the start screen of a word-tower game and prepares shared resources for the screens it
 * opens. onCreate works in a fixed order: window flags and layout, intents and preferences, screen
 * metrics, a copy of the dictionary databases to external storage, a table of views with their
 * layout values, and a set of scaled bitmaps stored in the application object under string keys.
 * It then builds three letter grids of sizes 3, 4 and 5 in code and fills them with sample words,
 * addressing each cell through getTextId. onResume starts an animation thread over those grids and
 * greys out the statistics button when the stat table has no rows. Touches swap button images
 * between normal and pressed, and onClickCustom sends each view to its screen.
 */
package com.evvorix.wordtower_L;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class Main extends Activity implements View.OnTouchListener {
	
	/**
	 * logTag is set once per instance from the uptime clock, so lifecycle log lines from different
	 * instances of this screen can be told apart; assetsPath is the asset folder prefix chosen in
	 * defineSettings.
	 */
	String logTag, assetsPath;
	MyApp app;	
	Resources resources;
	ImageScaler screenUtils;
	TowerDbHelper dbHelper;
	SQLiteDatabase database;	
	Typeface fontTypeface;	
	
	Intent aboutIntent, rulesIntent, settingsIntent, preferencesIntent, 
		statisticsIntent, gameIntent;
	Context context;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	DisplayMetrics metrics;
	RelativeLayout rootLayout;	
	/**
	 * Holds one Object[] per view, in the shape read by GameUtils.prepareScreen and
	 * GameUtils.clearScreen: the view, a bitmap key, then numeric and boolean layout values.
	 */
	ArrayList layoutItems;
	ImageView logoImage, smallLogoImage, towerImage;
	Button startButton, rulesButton, fullVersionButton, 
		preferencesButton, statisticsButton;
	TextView titleText;
	/**
	 * Filled by defineScale; heightScale is the screen height divided by a 1024-pixel reference
	 * height, used to scale the tower margins.
	 */
	int screenWidth, screenHeight;
	float heightScale, density;
	/**
	 * True from onResume until onPause.
	 */
	boolean isResumed;
	/**
	 * animWords holds 12 strings read in order by setFixLetter: three of length 3, four of length
	 * 4 and five of length 5, one per grid row.
	 */
	ArrayList animWords;
	ArrayList animParams;
	AnimationThread animator;

	
	// обработчик сообщений для анимации
	final Handler handler = new MainHandler(this);	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT the instance is finished before
		// any setup; after finish() inside onCreate the platform goes straight to onDestroy, where
		// database is still null.
		int flags = getIntent().getFlags();		
		if((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {			
			finish();
			return;
		}
		
		// Убираем заголовок
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The platform requires requestWindowFeature to come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		setContentView(R.layout.main);
		
		// создаем уникальную метку для журнала
		logTag = String.valueOf(SystemClock.elapsedRealtime());
		
		GameUtils.writeLog("Main onCreate " + logTag);
		
		// присваяваем значения переменным
		context = this;		
		// The intents are built once here and reused by onClickCustom, onActivityResult and the
		// options menu.
		aboutIntent = new Intent(this, About.class);
		rulesIntent = new Intent(this, Rules.class);
		settingsIntent = new Intent(this, Settings.class);
		preferencesIntent = new Intent(this, Preferences.class);
		statisticsIntent = new Intent(this, Statistics.class);
		gameIntent = new Intent(this, Game.class);		
		resources = this.getResources();
		screenUtils = new ImageScaler(resources);
		fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/EvvorixScript.ttf");
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// One shared editor is kept for the defaults written in defineSettings, so prefs must be
		// set before that call.
		prefsEditor = prefs.edit();		
		dbHelper = new TowerDbHelper(this);
		database = dbHelper.getWritableDatabase();
		
		// ищем виджеты по id			
		rootLayout = (RelativeLayout)findViewById(R.id.rlMain);
		logoImage = (ImageView)findViewById(R.id.ivLogoMa);
		smallLogoImage = (ImageView)findViewById(R.id.ivLogoSMa);
		towerImage = (ImageView)findViewById(R.id.ivTowerMa);		
		startButton = (Button)findViewById(R.id.btnStartMa);
		startButton.setOnTouchListener(this);
		rulesButton = (Button)findViewById(R.id.btnRulesMa);
		rulesButton.setOnTouchListener(this);
		fullVersionButton = (Button)findViewById(R.id.btnFullVersionMa);
		fullVersionButton.setOnTouchListener(this);
		preferencesButton = (Button)findViewById(R.id.btnPreferencesMa);
		preferencesButton.setOnTouchListener(this);
		statisticsButton = (Button)findViewById(R.id.btnStatisticsMa);
		statisticsButton.setOnTouchListener(this);
		titleText = (TextView)findViewById(R.id.txtTitleMa);
		
		// устанавливаем шрифт
		startButton.setTypeface(fontTypeface);
		rulesButton.setTypeface(fontTypeface);
		fullVersionButton.setTypeface(fontTypeface);
		preferencesButton.setTypeface(fontTypeface);
		statisticsButton.setTypeface(fontTypeface);
		titleText.setTypeface(fontTypeface);
		
		// устанавливаем значения настроек
		defineSettings();
		
		// определяем размер экрана
		defineScale();
		
		// устанавливаем размер шрифта
		ImageScaler.setFontSize(startButton, 48, screenHeight, density);
		ImageScaler.setFontSize(rulesButton, 48, screenHeight, density);
		ImageScaler.setFontSize(fullVersionButton, 40, screenHeight, density);
		ImageScaler.setFontSize(preferencesButton, 40, screenHeight, density);
		ImageScaler.setFontSize(statisticsButton, 36, screenHeight, density);
		ImageScaler.setFontSize(titleText, 76, screenHeight, density);
						
		// A failed copy only shows the exception text in a toast; the rest of onCreate still runs.
		try {
			getDataBaseFromAssets();
		} catch (IOException e) {
			Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
		}
		
		// создаем массив с указанием элементов эраны и их целевых размеров
		layoutItems = new ArrayList();		
				
		// The second value of each entry is a key passed to app.setBitmap further down; the title
		// has an empty key.
		layoutItems.add(new Object[] {rootLayout, "back", 0, 0, 0, 0, false, false});
		layoutItems.add(new Object[] {logoImage, "logo", 48, 867, 0, 0, false, false});
		layoutItems.add(new Object[] {smallLogoImage, "logos", 0, 0, 0, 0, false, false});
		layoutItems.add(new Object[] {titleText, "", 112, 20, 0, 0, false, false});		
		layoutItems.add(new Object[] {towerImage, "tower345", 0, 154, 0, 0, false, false});
		layoutItems.add(new Object[] {startButton, "btn1", 344, 182, 0, 0, false, false});
		layoutItems.add(new Object[] {rulesButton, "btn2", 344, 333, 0, 0, false, false});
		// The demo layout places the tower image 51 reference pixels higher (103 instead of 154)
		// and the start and rules buttons 51 higher as well, which leaves room for the extra
		// full-version button; createTowers applies the same 51 shift (154 instead of 205).
		if (ImageScaler.demoVersion) {
			layoutItems.add(new Object[] {towerImage, "tower345", 0, 103, 0, 0, false, false});			
			layoutItems.add(new Object[] {logoImage, "logo", 48, 765, 0, 0, false, false});
			layoutItems.add(new Object[] {startButton, "btn1", 344, 131, 0, 0, false, false});
			layoutItems.add(new Object[] {rulesButton, "btn2", 344, 282, 0, 0, false, false});
			layoutItems.add(new Object[] {fullVersionButton, "btn3", 344, 438, 0, 0, false, false});			
			layoutItems.add(new Object[] {preferencesButton, "btn4", 344, 594, 0, 0, false, false});
			layoutItems.add(new Object[] {statisticsButton, "btn5", 344, 747, 0, 0, false, false});
		} else {	
			layoutItems.add(new Object[] {towerImage, "tower345", 0, 154, 0, 0, false, false});
			layoutItems.add(new Object[] {logoImage, "logo", 48, 867, 0, 0, false, false});
			layoutItems.add(new Object[] {startButton, "btn1", 344, 182, 0, 0, false, false});
			layoutItems.add(new Object[] {rulesButton, "btn2", 344, 333, 0, 0, false, false});
			// Without a full-version entry the preferences and statistics buttons sit higher, at
			// 489 and 645 instead of 594 and 747.
			fullVersionButton.setVisibility(View.INVISIBLE);	
			layoutItems.add(new Object[] {preferencesButton, "btn4", 344, 489, 0, 0, false, false});
			layoutItems.add(new Object[] {statisticsButton, "btn5", 344, 645, 0, 0, false, false});		
		}				
		
		// задаем статические параметры для прав доступа к сведеинем приложения
		MyApp.appContext = this;
		// получаем доступ к свойствам приложения
		app = (MyApp)getApplicationContext();
		
		// очищаем список изображений
		app.clearBitmaps();
		
		// готовим список изображений
		try {
			// задаем буфер для декодирования изображений
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// One 16 KB temporary buffer is shared by all decodes below through the same options
			// object.
			opts.inTempStorage = new byte[16384];			
			// The background goes through resizedBitmapCut while every other image uses
			// resizedBitmap; all of them are scaled with the metrics from defineScale.
			app.setBitmap("back", ImageScaler.resizedBitmapCut(BitmapFactory.decodeStream(getAssets().open(assetsPath + "bg_copybook.png"), null, opts), metrics));
			app.setBitmap("btn1p", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "btn_border_1_pressed.png"), null, opts), metrics));
			app.setBitmap("btn1", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "btn_border_1.png"), null, opts), metrics));		
			app.setBitmap("btn2p", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "btn_border_2_pressed.png"), null, opts), metrics));	
			app.setBitmap("btn2", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "btn_border_2.png"), null, opts), metrics));		
			app.setBitmap("btn3p", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "btn_border_3_green_pressed.png"), null, opts), metrics));
			app.setBitmap("btn3", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "btn_border_3_green.png"), null, opts), metrics));		
			app.setBitmap("btn4p", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "btn_border_4_pressed.png"), null, opts), metrics));		
			app.setBitmap("btn4", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "btn_border_4.png"), null, opts), metrics));
			app.setBitmap("btn5p", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "btn_border_5_pressed.png"), null, opts), metrics));		
			app.setBitmap("btn5", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "btn_border_5.png"), null, opts), metrics));
			app.setBitmap("btngrey", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "btn_border_grey_1.png"), null, opts), metrics));		
			app.setBitmap("btnnull", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "btn_border_null.png"), null, opts), metrics));		
			app.setBitmap("ic_check", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "ic_check.png"), null, opts), metrics));		
			app.setBitmap("ic_clear", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "ic_clear.png"), null, opts), metrics));
			app.setBitmap("ic_duplicate", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "ic_duplicate.png"), null, opts), metrics));		
			app.setBitmap("ic_i", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "ic_i.png"), null, opts), metrics));		
			app.setBitmap("ic_return", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "ic_return.png"), null, opts), metrics));
			app.setBitmap("kbackspace", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "kbd_backspace.png"), null, opts), metrics));		
			app.setBitmap("kbutton", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "kbd_button.png"), null, opts), metrics));		
			app.setBitmap("kbackpreview", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "kbd_key_backspace_preview.png"), null, opts), metrics));
			app.setBitmap("kpressed", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "kbd_key_pressed.png"), null, opts), metrics));		
			app.setBitmap("kpreview", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "kbd_key_preview.png"), null, opts), metrics));		
			app.setBitmap("logo", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "logo_evvorix_games.png"), null, opts), metrics));
			app.setBitmap("logos", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "logo_words_tower.png"), null, opts), metrics));		
			// The star image is read from the asset root, not from the size-dependent assetsPath
			// folder.
			app.setBitmap("star", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open("star.png"), null, opts), metrics));		
			app.setBitmap("o1s", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "o_1_selected.png"), null, opts), metrics));		
			app.setBitmap("o1", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "o_1.png"), null, opts), metrics));
			app.setBitmap("o10s", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "o_10_selected.png"), null, opts), metrics));		
			app.setBitmap("o10", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "o_10.png"), null, opts), metrics));		
			app.setBitmap("o2s", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "o_2_selected.png"), null, opts), metrics));
			app.setBitmap("o2", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "o_2.png"), null, opts), metrics));		
			app.setBitmap("o3s", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "o_3_selected.png"), null, opts), metrics));		
			app.setBitmap("o3", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "o_3.png"), null, opts), metrics));
			app.setBitmap("o5s", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "o_5_selected.png"), null, opts), metrics));		
			app.setBitmap("o5", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "o_5.png"), null, opts), metrics));		
			app.setBitmap("language", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "o_lang.png"), null, opts), metrics));
			app.setBitmap("lock", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "o_lock.png"), null, opts), metrics));		
			app.setBitmap("rects", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "o_rectangle_selected.png"), null, opts), metrics));		
			app.setBitmap("rect", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "o_rectangle.png"), null, opts), metrics));
			app.setBitmap("times", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "o_time_selected.png"), null, opts), metrics));		
			app.setBitmap("time", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "o_time.png"), null, opts), metrics));		
			app.setBitmap("size3s", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "o_tower_size_345_selected.png"), null, opts), metrics));
			app.setBitmap("size3", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "o_tower_size_345.png"), null, opts), metrics));		
			app.setBitmap("size4s", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "o_tower_size_456_selected.png"), null, opts), metrics));		
			app.setBitmap("size4", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "o_tower_size_456.png"), null, opts), metrics));
			app.setBitmap("sq_green", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "sq_bg_green.png"), null, opts), metrics));
			app.setBitmap("sq_grey", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "sq_bg_grey.png"), null, opts), metrics));		
			app.setBitmap("sq_null_full", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "sq_bg_null_full.png"), null, opts), metrics));		
			app.setBitmap("sq_null", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "sq_bg_null.png"), null, opts), metrics));
			app.setBitmap("sq_yellow", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "sq_bg_yellow.png"), null, opts), metrics));
			app.setBitmap("entry3", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "sq_entry_3.png"), null, opts), metrics));
			app.setBitmap("entry4", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "sq_entry_4.png"), null, opts), metrics));		
			app.setBitmap("entry5", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "sq_entry_5.png"), null, opts), metrics));		
			app.setBitmap("entry6", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "sq_entry_6.png"), null, opts), metrics));
			app.setBitmap("tower345", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "tower_345.png"), null, opts), metrics));
			// All decodes share one try block, so an IOException on any asset stops loading the
			// images after it, and the exception is dropped.
			app.setBitmap("tower456", ImageScaler.resizedBitmap(BitmapFactory.decodeStream(getAssets().open(assetsPath + "tower_456.png"), null, opts), metrics));			
		} catch (IOException e) {
		}
		
		// изменяем размеры виджетов устанаваливаем положения
		GameUtils.prepareScreen(layoutItems, app, screenWidth, screenHeight);
		
		// подготавливаем класс анимации
		animator = new AnimationThread(this, handler);				
		
		// задаем значения для анимации
		defineAnimData();		
				
		// динамически создаем три башни
		createTowers();
				
		// инициализируем зафиксированные слова в башне
		setFixLetter();		
		
		// запускаем рекламный баннер
		GameUtils.addAdMob(this, rootLayout);
			
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		GameUtils.writeLog("Main onRestart " + logTag);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		GameUtils.writeLog("Main onStart " + logTag);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		GameUtils.writeLog("Main onResume " + logTag);
		
		// Runs on every resume, not only on the first start.
		new StartupTask(this).execute();
		
		isResumed = true;		
		
		// A new animation thread is started on each resume; it shares the handler that posts back
		// to this activity, while the animator field made in onCreate is not the one started here.
		new AnimationThread(this, handler).start();
				
		// The row count of the stat table decides whether saved results exist; the table is read
		// on every resume so results added by other screens show up on return.
		Cursor c = database.query("stat", null, null, null, null, null, null);
		int statcount = c.getCount();	
		c.close();
		// если результатов игры в базе нет
		if (statcount == 0) {
			// меняем внешний вид кнопки статистика
			statisticsButton.setClickable(false);
			statisticsButton.setBackgroundDrawable(GameUtils.getDrawable("btngrey", app));
			statisticsButton.setTextColor(resources.getColor(R.color.grey));
		}else{	
			statisticsButton.setClickable(true);
			statisticsButton.setBackgroundDrawable(GameUtils.getDrawable("btn5", app));
			statisticsButton.setTextColor(resources.getColor(R.color.blue));
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		GameUtils.writeLog("Main onPause " + logTag);
		isResumed = false;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		GameUtils.writeLog("Main onStop " + logTag);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		GameUtils.writeLog("Main onDestroy " + logTag);
		
		// The database can be null when onCreate finished early for a brought-to-front intent.
		if (database != null)
			database.close();
		
		// удаляем ссылки на изображения
		GameUtils.clearScreen(layoutItems);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
		    // Request 101 comes from the start button when there is no unfinished game; only
		    // RESULT_OK from the settings screen goes on to the game.
		    case (101) : {
		    	Log.e("timing", "запуск интента " + SystemClock.elapsedRealtime());
		        if (resultCode == RESULT_OK) {
		    		startActivity(gameIntent);
		        }
		        break;
		    }
		}		
	}
	
	// создаем меню
	@Override 
	public boolean onCreateOptionsMenu(Menu menu) { 
	    // Item id 100 is the value onOptionsItemSelected matches to open preferences.
	    menu.add(Menu.NONE, 100, Menu.NONE, R.string.strPreferences);
	    
	    return super.onCreateOptionsMenu(menu);
	}
	   
	@Override 
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean result;
	    
	    switch (item.getItemId()) {
	    	case 100:
	    		startActivity(preferencesIntent);	    		
	    		result = true;
	    		break;
    		// Any other item returns false so the platform keeps its default handling.
    		default:
    			result = false;
	    }
	    
	    return result;
	}
   
	// читаются файлы БД из ресурсов raw и записываются в указаную папку на SD
	public void getDataBaseFromAssets() throws IOException {
		// dictNames[i] is paired with dictRawIds[i], so both arrays must keep the same length and
		// order.
		String[] dictNames = {"dbwords_ru.sqlite", "dbwords_eng.sqlite"};
		
		int[][] dictRawIds = {TowerDbHelper.dictRuRawIds, TowerDbHelper.dictEnRawIds};
		
		for (int i=0;i<dictNames.length;i++) {
			// The target file is removed and written again on every call, which happens on every
			// onCreate.
			String outFileName = "/sdcard/com.anddeveloper.wordtower/databases/" + dictNames[i];		
			
			// если такой папки нету, создаем
			File f = new File("/sdcard/com.anddeveloper.wordtower/databases/");
			
			if (!f.exists()) {
				f.mkdirs();	
			}
			
			// если файл уже есть, удаляем
			File f2 = new File(outFileName);
			
			if (f2.exists()) {
				f2.delete();			
			}			
			
			// создается пустой файл
			OutputStream outputStream = new FileOutputStream(outFileName);
			
			int rawId = 0;
			InputStream databaseInput = null;
			
			// читаем данные по частям
			for (int j=0;j<dictRawIds[i].length;j++){
				rawId = dictRawIds[i][j];	
				databaseInput = getResources().openRawResource(rawId);
				
				byte[] bytes = new byte[1024];
				int bytesRead;
				// read returns -1 at the end of a stream, which stops the loop; every chunk read
				// is written out in full.
				while((bytesRead = databaseInput.read(bytes)) > 0)
				{
					outputStream.write(bytes, 0, bytesRead);
				}
				
				// закрываем поток 
				databaseInput.close();
			}	
		
			// сбрасываем буфер в файл
			outputStream.flush();
			// закрываем поток
			outputStream.close();		
		}
	}
	
	// задаем слова для анимации
	public void defineAnimData() {		
		// Russian locales get the Russian word set; every other language gets the English one.
		if(resources.getConfiguration().locale.getLanguage().equals("ru")){
			// задаем слова для анимации
			animWords = new ArrayList();			
			// In each grid, rows that hold a single letter place it at column k equal to row j,
			// which is the black diagonal set in createTowers; the full word in the grid has the
			// same letter at its diagonal position.
			animWords.add("А  ");			
			animWords.add(" А ");
			animWords.add("  А");
			animWords.add("А   ");
			animWords.add(" А  ");
			animWords.add("  А ");
			animWords.add("ИГРА");
			animWords.add("А    ");
			animWords.add("БАШНЯ");
			animWords.add("  А  ");
			animWords.add("   А ");
			animWords.add("СЛАВА");
			
			animParams = new ArrayList();
			// Each triple lines up with one full word: its index in animWords, the grid size and
			// the row; for example index 6 is the four-letter word, in grid 4 at row 4.
			animParams.add(new Integer[] {6, 4, 4});
			animParams.add(new Integer[] {8, 5, 2});	
			animParams.add(new Integer[] {11, 5, 5});
		}else{
			// задаем слова для анимации
			animWords = new ArrayList();			
			animWords.add("R  ");			
			animWords.add("ART");
			animWords.add("  R");
			animWords.add("R   ");
			animWords.add(" R  ");			
			animWords.add("WORD");
			animWords.add("   R");
			animWords.add("R    ");			
			animWords.add(" R   ");
			animWords.add("  R  ");
			animWords.add("   R ");			
			animWords.add("TOWER");
			
			animParams = new ArrayList();
			// ART is index 1, in grid 3 at row 2; WORD is index 5, grid 4, row 3; TOWER is index
			// 11, grid 5, row 5.
			animParams.add(new Integer[] {1, 3, 2});		
			animParams.add(new Integer[] {5, 4, 3});
			animParams.add(new Integer[] {11, 5, 5});
		}	
	}
	
	// инициализируем зафиксированные слова в башне
	public void setFixLetter() {
		TextView symbol;
		int counter = 0;
		char[] letters;
		
		// counter walks animWords once in grid-then-row order, 3 + 4 + 5 = 12 rows in all; for
		// example counter 3 is the first row of grid 4.
		for (int i=3;i<=5;i++) {
			for (int j=1;j<=i;j++) {				
				letters = ((String)animWords.get(counter)).toCharArray();
				counter++;
				for (int k=1;k<=i;k++) {
					symbol = (TextView)findViewById(getTextId(i, j, k));
					// Blank positions in a word set a space as the cell text, so only the letters
					// show.
					symbol.setText(String.valueOf(letters[k - 1]).toUpperCase());					
				}				
			}				
		}				
	}
	
	// определяем нужный высоте экрана масштаб
	public void defineScale() {
		metrics = new DisplayMetrics();  
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;        
        // For an 800-pixel-high screen this gives 0.78125, so a 205 margin becomes 160 pixels.
        heightScale = (float)screenHeight / 1024;
        density = metrics.density;  
	}		
	
	// задаем предустановки настроек приложения
	public void defineSettings() {
		// задаем Путь до изображений в зависимости от размера экрана
		assetsPath = ImageScaler.getAssetsPath(this);
		
    	// проверяем наличие настройки hints
		if (!prefs.contains("hints")) {
			// по умолчанию подсказки включены
			prefsEditor.putBoolean("hints", true);
			prefsEditor.commit();
		}
		
		// проверяем наличие настройки repeat
		if (!prefs.contains("repeat")) {
			// по умолчанию повторение букв запрещено
			prefsEditor.putBoolean("repeat", false);
			prefsEditor.commit();
		}		
	}
	
	// динамически создаем три башни
	public void createTowers() {
		TableLayout previousLayout = null;
		TableLayout layout;		
		TableRow row;
		TextView column;
		RelativeLayout.LayoutParams lparams;
		
		// Grids are built for sizes 3, 4 and 5, each as a table of size rows by size columns
		// placed below the one before.
		for (int i=3;i<=5;i++) {
			layout = new TableLayout(this);
			// Table ids 13 to 15, row ids 131 to 155 and cell ids 1311 to 1555 do not overlap, so
			// findViewById can tell them apart.
			layout.setId(i + 10);
			
			// задаем параметры для размещение
			lparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// если это первая башня
			if (previousLayout == null) {				
				if (ImageScaler.demoVersion) {
					// Both offsets scale with heightScale and are 51 reference pixels below the
					// tower image top used in the layout table for the same version.
					lparams.setMargins(Math.round(50 * heightScale), Math.round(154 * heightScale), 0, 0);					
				}else{
					lparams.setMargins(Math.round(50 * heightScale), Math.round(205 * heightScale), 0, 0);					
				}
			}else {
				// Later grids hang below the previous one and share its left edge, so only the
				// first grid needs margins.
				lparams.addRule(RelativeLayout.BELOW, previousLayout.getId());
				lparams.addRule(RelativeLayout.ALIGN_LEFT, previousLayout.getId());
			}
			
			// добавляем на корневой слой
			rootLayout.addView(layout, lparams);		
							
			// цикл по строкам
			for (int j=1;j<=i;j++) {
				row = new TableRow(this);
				row.setId(100 + i * 10 + j);
				// добавляем строку в таблицу
				layout.addView(row);
				
				// цикл по столбцам
				for (int k=1;k<=i;k++) {
					column = new TextView(this);
					column.setGravity(Gravity.CENTER);
					column.setTypeface(fontTypeface);
					ImageScaler.setFontSize(column, 40, screenHeight, density);					
					column.setBackgroundDrawable(GameUtils.getDrawable("sq_null", app));
					column.setId(1000 + 100 * i + 10 * j + k);
					// Cells on the diagonal get black text and all others blue, which marks where
					// the single letters from animWords sit.
					if (j == k) {
						column.setTextColor(resources.getColor(R.color.black));
					}else {
						column.setTextColor(resources.getColor(R.color.blue));
					}					
					row.addView(column);					
				}
			}
			
			previousLayout = layout;
		}
	}
	
	// метод получения id текстового виджета с заданными координатами
	public int getTextId(int towersize, int index, int order) {
		// Encodes size, row and column as decimal digits on top of 1000; for example size 4, row
		// 3, column 2 gives 1432. It matches the ids set in createTowers only while row and column
		// stay below 10.
		return (1000 + 100 * towersize + 10 * index + order);
	}
	
	public void onClickCustom(View myview) {		
		switch (myview.getId()) {
			case R.id.ivLogoMa:
				startActivity(aboutIntent);
				break;			
			case R.id.btnStartMa:
				// Rows in the proc table mark an unfinished game; with none the settings screen
				// opens for a result, otherwise the game resumes directly.
				Cursor c = database.query("proc", null, null, null, null, null, null);
				 // проверка на наличие незавершенных процедур
				int proccount = c.getCount();
				c.close();
				
				// если незавершенных процедур нет
				if (proccount == 0) {					
					// The result comes back to onActivityResult under request code 101.
					startActivityForResult(settingsIntent, 101);
				}else {					
					startActivity(gameIntent);
				}	
				break;
			case R.id.btnFullVersionMa:
				// переходим к полной версии
				GameUtils.fullVersion(this);
				break;
			case R.id.btnRulesMa:
				startActivity(rulesIntent);
				break;
			case R.id.btnPreferencesMa:
				startActivity(preferencesIntent);
				break;
			case R.id.btnStatisticsMa:
				startActivity(statisticsIntent);
				break;
			case R.id.ivLogoSMa:
				startActivity(aboutIntent);
				break;
			case R.id.txtTitleMa:
				startActivity(aboutIntent);				
				break;
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Only press and release are handled; the images chosen match the keys stored in onCreate,
		// with a trailing p for the pressed form.
		switch (event.getAction()) {
        	case MotionEvent.ACTION_DOWN:        		
		  		// Меняем изображение кнопки
		        switch (view.getId()) {
					case R.id.btnStartMa: startButton.setBackgroundDrawable(GameUtils.getDrawable("btn1p", app)); 
						break;
					case R.id.btnFullVersionMa: fullVersionButton.setBackgroundDrawable(GameUtils.getDrawable("btn3p", app)); 
						break;
					case R.id.btnRulesMa: rulesButton.setBackgroundDrawable(GameUtils.getDrawable("btn2p", app)); 
						break;
					case R.id.btnPreferencesMa: preferencesButton.setBackgroundDrawable(GameUtils.getDrawable("btn4p", app)); 
						break;
					case R.id.btnStatisticsMa: 
						// A disabled statistics button keeps its grey image instead of showing the
						// pressed one.
						if (statisticsButton.isClickable()) {
							statisticsButton.setBackgroundDrawable(GameUtils.getDrawable("btn5p", app)); 
						}
						break;
		        }
		        break;
        	case MotionEvent.ACTION_UP:
		  		// Меняем изображение кнопки
        		switch (view.getId()) {
					case R.id.btnStartMa: startButton.setBackgroundDrawable(GameUtils.getDrawable("btn1", app)); 
						break;
					case R.id.btnFullVersionMa: fullVersionButton.setBackgroundDrawable(GameUtils.getDrawable("btn3", app)); 
						break;
					case R.id.btnRulesMa: rulesButton.setBackgroundDrawable(GameUtils.getDrawable("btn2", app)); 
						break;
					case R.id.btnPreferencesMa: preferencesButton.setBackgroundDrawable(GameUtils.getDrawable("btn4", app)); 
						break;	
					case R.id.btnStatisticsMa: 
						if (statisticsButton.isClickable()) {
							statisticsButton.setBackgroundDrawable(GameUtils.getDrawable("btn5", app)); 
						}
						break;	
		        }
        		break;
		}	
		// Returning false leaves the event unconsumed, so the view's own touch and click handling
		// still runs after the image swap.
		return false;
	}
}
