/*
 * Lets the player choose word size, level, word count, a time limit toggle and a language before a
 * game, keeping every choice in the default SharedPreferences. onCreate binds the views, then
 * defineSettings loads the stored values into fields and labels, defineScale reads the display
 * size, fonts are scaled from it, and prepareScreen lays out the views with their background
 * drawables. Taps handled in onClickCustom write the new value at once, restyle the options and
 * reload everything through defineSettings, which also recomputes the time limit. The start tap
 * writes the timer keys, resets letterid and closes the screen with RESULT_OK.
 */
package com.evvorix.wordtower_L;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Acts as its own touch listener for the two buttons' pressed look and as its own selection
 * listener for the language spinner.
 */
public class Settings extends Activity implements OnTouchListener, OnItemSelectedListener {

	DisplayMetrics displayMetrics;
	Resources resources;
	MyApp app;
	ImageScaler viewHelper;
	SharedPreferences preferences;
	Editor preferencesEditor;
	/**
	 * Language names from the languages string array, in array order; spinner positions and the
	 * stored "language" string are both matched against this list.
	 */
	ArrayList languages;
	
	int screenWidth;
	int screenHeight;
	float screenDensity;
	
	Typeface typeface;
	
	int wordSize;
	int level;
	/**
	 * Words per game: 1, 3, 5 or 10, or 100 for the all option, which defineTimeLimit counts as
	 * 33.
	 */
	int count;
	boolean timeEnabled;
	/**
	 * Seconds allowed for the whole game, recomputed by defineTimeLimit each time defineSettings
	 * runs.
	 */
	int timeLimit;
	String language;
	String assetsPath;
	
	RelativeLayout rootLayout;
	TextView sizeLabel;
	TextView size3Button;
	TextView size4Button;
	TextView levelLabel;
	TextView levelInfoText;
	TextView level1Text;
	TextView level2Text;
	TextView level3Text;
	TextView countLabel;
	TextView count1Text;
	TextView count3Text;
	TextView count5Text;
	TextView count10Text;
	TextView timeText;
	TextView timeInfoText;
	TextView allCountText;
	TextView timeToggleText;
	Spinner languageSpinner;
	
	ImageView logoView;
	Button fullVersionButton;
	Button startButton;
	TextView languageLabel;
	TextView titleText;
	
	/**
	 * Layout entries built by prepareScreen and handed to GameUtils.clearScreen in onDestroy; each
	 * is an Object array of a view, a drawable name, four numbers and two flags, read by
	 * GameUtils.prepareScreen.
	 */
	ArrayList screenItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
	    // The window flags and the no-title request come before setContentView, since requesting a
	    // window feature after content is set throws.
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	        				 WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    requestWindowFeature(Window.FEATURE_NO_TITLE); 
        setContentView(R.layout.settings);

        resources = getResources();
        viewHelper = new ImageScaler(resources);
	    typeface = Typeface.createFromAsset(getAssets(), "fonts/EvvorixScript.ttf");        
	    
	    preferences = PreferenceManager.getDefaultSharedPreferences(this);
	    preferencesEditor = preferences.edit();
	    
  		// Copied into a list so the spinner adapter and the indexOf lookups share one ordered
  		// collection.
  		String[] strLanguages = resources.getStringArray(R.array.languages);
  		languages = new ArrayList();
  		for (int i = 0; i < strLanguages.length; i++)
  			languages.add(strLanguages[i]);
	    
	    rootLayout = (RelativeLayout)findViewById(R.id.rlSettings);
	    titleText = (TextView)findViewById(R.id.txtTitleSe);
	    logoView = (ImageView)findViewById(R.id.ivLogoSSe);
	    languageLabel = (TextView)findViewById(R.id.txtLanguage);
	    languageSpinner = (Spinner)findViewById(R.id.spLanguages);
	    startButton = (Button)findViewById(R.id.btnStartSe);
	    startButton.setOnTouchListener(this);
	    fullVersionButton = (Button)findViewById(R.id.btnFullVersionSe);
	    fullVersionButton.setOnTouchListener(this);
	    languageSpinner.setOnItemSelectedListener(this);
	    languageSpinner.setAdapter(new SettingsSpinnerAdapter(this, this, R.layout.spinneritem, languages));
	    sizeLabel = (TextView)findViewById(R.id.txtSize);
	    size3Button = (TextView)findViewById(R.id.btnSize3);
	    size4Button = (TextView)findViewById(R.id.btnSize4);
	    levelLabel = (TextView)findViewById(R.id.txtLevel);
	    levelInfoText = (TextView)findViewById(R.id.txtLevelInfo);
	    level1Text = (TextView)findViewById(R.id.txtLevel1);
	    level2Text = (TextView)findViewById(R.id.txtLevel2);
	    level3Text = (TextView)findViewById(R.id.txtLevel3);
	    countLabel = (TextView)findViewById(R.id.txtCount);
	    count1Text = (TextView)findViewById(R.id.txtCount1);
	    count3Text = (TextView)findViewById(R.id.txtCount3);
	    count5Text = (TextView)findViewById(R.id.txtCount5);
	    count10Text = (TextView)findViewById(R.id.txtCount10);
	    allCountText = (TextView)findViewById(R.id.txtCountAll);
	    timeText = (TextView)findViewById(R.id.txtTime);
	    timeInfoText = (TextView)findViewById(R.id.txtTimeInfo);
	    timeToggleText = (TextView)findViewById(R.id.txtTimeP);

		sizeLabel.setTypeface(typeface);
		levelLabel.setTypeface(typeface);
		levelInfoText.setTypeface(typeface);
		countLabel.setTypeface(typeface);
		timeText.setTypeface(typeface);
		timeInfoText.setTypeface(typeface);
		startButton.setTypeface(typeface);
		fullVersionButton.setTypeface(typeface);
		titleText.setTypeface(typeface);
		languageLabel.setTypeface(typeface);
		allCountText.setTypeface(typeface);
	    
	    // defineSettings needs the views found above and the languages list, and must run before
	    // prepareScreen, which picks drawables from the loaded wordSize, level, count and
	    // timeEnabled. defineScale must come before the font scaling below, because screenHeight
	    // and screenDensity stay zero until it runs.
	    defineSettings();
	    defineScale();

	    // Each base size is scaled by ImageScaler against the screen height and density.
	    ImageScaler.setFontSize(sizeLabel, 40, screenHeight, screenDensity);
	    ImageScaler.setFontSize(levelLabel, 40, screenHeight, screenDensity);
	    ImageScaler.setFontSize(levelInfoText, 36, screenHeight, screenDensity);
	    ImageScaler.setFontSize(countLabel, 40, screenHeight, screenDensity);
	    ImageScaler.setFontSize(timeText, 40, screenHeight, screenDensity);
	    ImageScaler.setFontSize(timeInfoText, 36, screenHeight, screenDensity);
	    ImageScaler.setFontSize(startButton, 48, screenHeight, screenDensity);
	    ImageScaler.setFontSize(fullVersionButton, 40, screenHeight, screenDensity);
	    ImageScaler.setFontSize(titleText, 76, screenHeight, screenDensity);
	    ImageScaler.setFontSize(languageLabel, 40, screenHeight, screenDensity);
	    ImageScaler.setFontSize(allCountText, 40, screenHeight, screenDensity);

	    prepareScreen();
	    
	    GameUtils.addAdMob(this, rootLayout);
    }
    
    @Override
    protected void onDestroy()
    {
    	super.onDestroy();
    	GameUtils.clearScreen(screenItems);
    }
    
    public void prepareScreen()
    {
    	// Gives GameUtils access to drawables by name, here and later in onClickCustom and
    	// onTouch.
    	app = (MyApp)getApplicationContext();
    	
    	screenItems = new ArrayList();
    	screenItems.add(new Object[]{rootLayout, "back", 0, 0, 0, 0, false, false});
		screenItems.add(new Object[]{logoView, "logos", 0, 0, 0, 0, false, false});
		
		screenItems.add(new Object[]{sizeLabel, "", 51, 255, 0, 0, false, false});
	    // A name ending in "s" marks the option that is currently selected; onClickCustom swaps
	    // between the same pairs when the choice changes.
	    screenItems.add(new Object[]{size3Button, wordSize == 3 ? "size3s" : "size3", 297, 248, 0, 0, false, false});
	    screenItems.add(new Object[]{size4Button, wordSize == 4 ? "size4s" : "size4", 450, 248, 0, 0, false, false});
		screenItems.add(new Object[]{levelLabel, "", 51, 460, 0, 0, false, false});
	    screenItems.add(new Object[]{levelInfoText, "", 0, 512, 561, 0, true, false});
	    screenItems.add(new Object[]{level1Text, level == 1 ? "o1s" : "o1", 296, 452, 0, 0, false, false});
	    screenItems.add(new Object[]{level2Text, level == 2 ? "o2s" : "o2", 399, 452, 0, 0, false, false});
	    screenItems.add(new Object[]{level3Text, level == 3 ? "o3s" : "o3", 501, 452, 0, 0, false, false});
		screenItems.add(new Object[]{countLabel, "", 51, 564, 0, 0, false, false});
	    screenItems.add(new Object[]{count1Text, count == 1 ? "o1s" : "o1", 40, 608, 0, 0, false, false});
	    screenItems.add(new Object[]{count3Text, count == 3 ? "o3s" : "o3", 142, 608, 0, 0, false, false});
	    screenItems.add(new Object[]{count5Text, count == 5 ? "o5s" : "o5", 246, 608, 0, 0, false, false});
	    screenItems.add(new Object[]{count10Text, count == 10 ? "o10s" : "o10", 346, 608, 0, 0, false, false});
	    // Count 100 is the all option and uses the rects/rect pair instead of a numbered drawable.
	    screenItems.add(new Object[]{allCountText, count == 100 ? "rects" : "rect", 450, 608, 0, 0, false, false});
		screenItems.add(new Object[]{timeText, "", 51, 718, 0, 0, false, false});
	    screenItems.add(new Object[]{timeInfoText, "", 0, 775, 561, 0, true, false});
	    screenItems.add(new Object[]{timeToggleText, !timeEnabled ? "time" : "times", 450, 708, 0, 0, false, false});
	    screenItems.add(new Object[]{titleText, "", 112, 20, 0, 0, false, false});
	    screenItems.add(new Object[]{languageLabel, "", 51, 153, 0, 0, false, false});
	    screenItems.add(new Object[]{languageSpinner, "language", 298, 143, 0, 0, false, false});
	    // In the demo build both buttons sit at y 799; otherwise they are placed at y 850 and
	    // adjusted after layout below.
	    if (ImageScaler.demoVersion)
	    {
		    screenItems.add(new Object[]{startButton, "btn1", 38, 799, 0, 0, false, false});
		    screenItems.add(new Object[]{fullVersionButton, "btn3", 344, 799, 0, 0, false, false});
	    }
	    else
	    {
		    screenItems.add(new Object[]{startButton, "btn1", 38, 850, 0, 0, false, false});
		    screenItems.add(new Object[]{fullVersionButton, "btn3", 344, 850, 0, 0, false, false});
	    }

	    
		GameUtils.prepareScreen(screenItems, app, screenWidth, screenHeight);
		
		// Runs after GameUtils.prepareScreen so it overrides the placement from screenItems: the
		// start button moves to x 191 and the full version button is hidden, leaving start alone.
		if (!ImageScaler.demoVersion)
		{
		    ImageScaler.replaceView(startButton, 191, 850, 0, 0, screenWidth, screenHeight);
		    fullVersionButton.setVisibility(View.INVISIBLE);
		}
    }
    
    public void defineScale()
    {
        displayMetrics = new DisplayMetrics();
        // Fills the metrics with the default display's pixel size and density factor.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        screenDensity = displayMetrics.density;
    }
    
    public void defineSettings()
    {
    	// Defaults are size 3, level 1, count 1, no time limit, and the language from
    	// GameUtils.getLanguage.
    	wordSize = preferences.getInt("size", 3);
    	level = preferences.getInt("level", 1);
    	count = preferences.getInt("count", 1);
    	timeEnabled = preferences.getBoolean("time", false);
    	language = preferences.getString("language", GameUtils.getLanguage(resources));
    	// indexOf gives -1 when the stored name is not in the languages array.
    	languageSpinner.setSelection(languages.indexOf(language));
    	assetsPath = ImageScaler.getAssetsPath(this);
    	// Only these two languages change the all-letters label; any other keeps its current text.
    	if (language.equals("Русский"))
    		allCountText.setText(R.string.strAllLettersRu);
    	else
        	if (language.equals("English"))
        		allCountText.setText(R.string.strAllLettersEng);
    	// Only hides the time text; making it visible again is left to the time toggle in
    	// onClickCustom.
    	if (!timeEnabled)
    		timeInfoText.setVisibility(View.INVISIBLE);
    	// Only turns the text blue; the switch back to grey is done by the count branches in
    	// onClickCustom.
    	if (count == 100)
    		allCountText.setTextColor(resources.getColor(R.color.blue));
    	// Levels 1 and 2 have their own text; any other value uses the level 3 text.
    	levelInfoText.setText(level == 1 ? R.string.strLevelInfo1 : level == 2 ? R.string.strLevelInfo2 : R.string.strLevelInfo3);
    	defineTimeLimit();
    }
    
    public void defineTimeLimit()
    {
    	Integer h, m, s;
    	// Seconds per word from the level (30, 15 or 10) times the word count (the all option
    	// counts as 33) times 12 for word size 3 or 15 otherwise. Level 1, 5 words, size 3 gives
    	// 30*5*12 = 1800; the all option at level 1 with size 4 gives 30*33*15 = 14850.
    	timeLimit = (level == 1 ? 30 : level == 2 ? 15 : 10) * (count == 100 ? 33 : count) * (wordSize == 3 ? 12 : 15);
    	// 14850 splits into h 4, then m (14850 - 14400) / 60 = 7 and s 450 % 60 = 30.
    	h = timeLimit/3600;
    	m = (timeLimit - h*3600)/60;
    	s = (timeLimit - h*3600)%60;
    	// Minutes and seconds always take two digits and hours appear only when non-zero, so 1800
    	// shows as 30:00 and 14850 as 4:07:30; level 3, one word, size 3 gives 120, shown as
    	// 02:00.
    	timeInfoText.setText((!(h == 0) ? h.toString() + ":" : "") + String.valueOf(m/10) + String.valueOf(m%10) + ":" + String.valueOf(s/10) + String.valueOf(s%10));
    }

    @Override
    protected Dialog onCreateDialog(int id) 
    {
        // Only id 101 builds a dialog; any other id returns null.
        Dialog dialog = null;
        ProgressDialog pdialog = null;
        switch(id) 
        {
           case 101:
               // A spinner-style progress dialog with the create message, shown by the start tap
               // just before the activity finishes.
               pdialog = new ProgressDialog(this);
               pdialog.setMessage(resources.getString(R.string.strDialogCreate));
               pdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
               pdialog.setMessage(resources.getString(R.string.strDialogCreate));
               dialog = pdialog;
               break;
        }
        return dialog;
    }
    
    public void onClickCustom(View view)
    {
    	// Every branch commits its change at once, and the defineSettings call after the switch
    	// re-reads all preferences, so the fields, info texts and time limit follow the stored
    	// values.
    	switch (view.getId())
    	{
    		case R.id.btnSize3:
    			preferencesEditor.putInt("size", 3);
    			preferencesEditor.commit();
    			size3Button.setBackgroundDrawable(GameUtils.getDrawable("size3s", app));
    			size4Button.setBackgroundDrawable(GameUtils.getDrawable("size4", app));
    			break;
    		case R.id.btnSize4:
    			preferencesEditor.putInt("size", 4);
    			preferencesEditor.commit();
    			size3Button.setBackgroundDrawable(GameUtils.getDrawable("size3", app));
    			size4Button.setBackgroundDrawable(GameUtils.getDrawable("size4s", app));
    			break;
    		// Only the tapped level gets its selected drawable; the level info text set here is
    		// then replaced by defineSettings with the text matching the stored level.
    		case R.id.txtLevel1:
    			preferencesEditor.putInt("level", 1);
    			preferencesEditor.commit();
    			level1Text.setBackgroundDrawable(GameUtils.getDrawable("o1s", app));
    			level2Text.setBackgroundDrawable(GameUtils.getDrawable("o2", app));
    			level3Text.setBackgroundDrawable(GameUtils.getDrawable("o3", app));
    			levelInfoText.setText(R.string.strLevelInfo1);
    			break;
    		case R.id.txtLevel2:
    			preferencesEditor.putInt("level", 2);
    			preferencesEditor.commit();
    			level1Text.setBackgroundDrawable(GameUtils.getDrawable("o1", app));
    			level2Text.setBackgroundDrawable(GameUtils.getDrawable("o2s", app));
    			level3Text.setBackgroundDrawable(GameUtils.getDrawable("o3", app));
    			levelInfoText.setText(R.string.strLevelInfo1);
    			break;
  		case R.id.txtLevel3:
    			preferencesEditor.putInt("level", 3);
    			preferencesEditor.commit();
    			level1Text.setBackgroundDrawable(GameUtils.getDrawable("o1", app));
    			level2Text.setBackgroundDrawable(GameUtils.getDrawable("o2", app));
    			level3Text.setBackgroundDrawable(GameUtils.getDrawable("o3s", app));
    			levelInfoText.setText(R.string.strLevelInfo1);
    			break;
    		// Picking a numbered count also takes the selected drawable off the all option and
    		// greys its text.
    		case R.id.txtCount1:
    			preferencesEditor.putInt("count", 1);
    			preferencesEditor.commit();
    			count1Text.setBackgroundDrawable(GameUtils.getDrawable("o1s", app));
    			count3Text.setBackgroundDrawable(GameUtils.getDrawable("o3", app));
    			count5Text.setBackgroundDrawable(GameUtils.getDrawable("o5", app));
    			count10Text.setBackgroundDrawable(GameUtils.getDrawable("o10", app));
    			allCountText.setBackgroundDrawable(GameUtils.getDrawable("rect", app));
    			allCountText.setTextColor(resources.getColor(R.color.grey));
    			break;
    		case R.id.txtCount3:
    			preferencesEditor.putInt("count", 3);
    			preferencesEditor.commit();
    			count1Text.setBackgroundDrawable(GameUtils.getDrawable("o1", app));
    			count3Text.setBackgroundDrawable(GameUtils.getDrawable("o3s", app));
    			count5Text.setBackgroundDrawable(GameUtils.getDrawable("o5", app));
    			count10Text.setBackgroundDrawable(GameUtils.getDrawable("o10", app));
    			allCountText.setBackgroundDrawable(GameUtils.getDrawable("rect", app));
    			allCountText.setTextColor(resources.getColor(R.color.grey));
    			break;
  		case R.id.txtCount5:
    			preferencesEditor.putInt("count", 5);
    			preferencesEditor.commit();
    			count1Text.setBackgroundDrawable(GameUtils.getDrawable("o1", app));
    			count3Text.setBackgroundDrawable(GameUtils.getDrawable("o3", app));
    			count5Text.setBackgroundDrawable(GameUtils.getDrawable("o5s", app));
    			count10Text.setBackgroundDrawable(GameUtils.getDrawable("o10", app));
    			allCountText.setBackgroundDrawable(GameUtils.getDrawable("rect", app));
    			allCountText.setTextColor(resources.getColor(R.color.grey));
    			break;
  		case R.id.txtCount10:
    			preferencesEditor.putInt("count", 10);
    			preferencesEditor.commit();
    			count1Text.setBackgroundDrawable(GameUtils.getDrawable("o1", app));
    			count3Text.setBackgroundDrawable(GameUtils.getDrawable("o3", app));
    			count5Text.setBackgroundDrawable(GameUtils.getDrawable("o5", app));
    			count10Text.setBackgroundDrawable(GameUtils.getDrawable("o10s", app));
    			allCountText.setBackgroundDrawable(GameUtils.getDrawable("rect", app));
    			allCountText.setTextColor(resources.getColor(R.color.grey));
    			break;
  		// The all option stores 100; its text turns blue, matching what defineSettings shows on
  		// load.
  		case R.id.txtCountAll:
				preferencesEditor.putInt("count", 100);
				preferencesEditor.commit();
				count1Text.setBackgroundDrawable(GameUtils.getDrawable("o1", app));
				count3Text.setBackgroundDrawable(GameUtils.getDrawable("o3", app));
				count5Text.setBackgroundDrawable(GameUtils.getDrawable("o5", app));
				count10Text.setBackgroundDrawable(GameUtils.getDrawable("o10", app));
				allCountText.setBackgroundDrawable(GameUtils.getDrawable("rects", app));
				allCountText.setTextColor(resources.getColor(R.color.blue));
    			break;
  		case R.id.txtTimeP:
    			// The current state is read from preferences rather than the field, then flipped
    			// and committed; the info text is shown only while the limit is on.
    			timeEnabled = preferences.getBoolean("time", false);
    			if (timeEnabled)
    			{
        			timeToggleText.setBackgroundDrawable(GameUtils.getDrawable("time", app));
        			preferencesEditor.putBoolean("time", false);
        			preferencesEditor.commit();
    				timeInfoText.setVisibility(View.INVISIBLE);
    			}
    			else
    			{
        			timeToggleText.setBackgroundDrawable(GameUtils.getDrawable("times", app));
        			preferencesEditor.putBoolean("time", true);
        			preferencesEditor.commit();
    				timeInfoText.setVisibility(View.VISIBLE);
    			}
    			break;
  		case R.id.btnStartSe:
    			// timeEnabled and timeLimit come from the last defineSettings call, so they match
    			// the stored choices; with the limit off totaltime is 0, and elapsedtime is reset
    			// to 0 either way.
    			if (this.timeEnabled)
    			{
        			preferencesEditor.putInt("totaltime", this.timeLimit);
        			preferencesEditor.putInt("elapsedtime", 0);
        			preferencesEditor.commit();
    			}
    			else
    			{
        			preferencesEditor.putInt("totaltime", 0);
        			preferencesEditor.putInt("elapsedtime", 0);
        			preferencesEditor.commit();
    			}
    			// Resets letterid for the new game before the screen closes.
    			preferencesEditor.putInt("letterid", 0);
    			preferencesEditor.commit();
            	// Shows the progress dialog, reports RESULT_OK to the caller and closes the
            	// screen; defineSettings still runs after the switch.
            	showDialog(101);
            	setResult(RESULT_OK);
            	finish();
    			break;
  		case R.id.btnFullVersionSe:
  			GameUtils.fullVersion(this);
  			break;
    	}
    	defineSettings();
    }
    
	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id)
	{
		// The position indexes the same languages list the adapter was given, and the choice is
		// committed at once.
		language = (String)languages.get(position);
		preferencesEditor.putString("language", language);
		preferencesEditor.commit();
		// As in defineSettings, only these two languages change the all-letters label.
		if (language.equals("Русский"))
			allCountText.setText(R.string.strAllLettersRu);
		else
			if (language.equals("English"))
				allCountText.setText(R.string.strAllLettersEng);
	}

	@Override
	public void onNothingSelected(AdapterView parent)
	{
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
	    // Swaps the start and full version backgrounds to their pressed versions on down and back
	    // on up; other actions change nothing.
	    switch (event.getAction()) 
	    {
	    	case MotionEvent.ACTION_DOWN:
		    	switch (view.getId())
		    	{
		    		case R.id.btnStartSe:
			    		startButton.setBackgroundDrawable(GameUtils.getDrawable("btn1p", app));
		    			break;
		    		case R.id.btnFullVersionSe:
		    			fullVersionButton.setBackgroundDrawable(GameUtils.getDrawable("btn3p", app));
		    			break;
		    	}
	    		break;
	    	case MotionEvent.ACTION_UP:
		    	switch (view.getId())
		    	{
		    		case R.id.btnStartSe:
			    		startButton.setBackgroundDrawable(GameUtils.getDrawable("btn1", app));
		    			break;
		    		case R.id.btnFullVersionSe:
		    			fullVersionButton.setBackgroundDrawable(GameUtils.getDrawable("btn3", app));
		    			break;
		    	}
	    		break;
	    }
	    // Returning false leaves the event unconsumed, so the view still handles it, including the
	    // click.
	    return false;
	}
}
