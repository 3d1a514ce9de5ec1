/*
 * Shows the end-of-game score breakdown that arrives as intent extras, in a custom font, on a
 * full-screen layout scaled to the device. onCreate must measure the screen first, then size the
 * fonts, register every view in screenItems for GameUtils to position, fill in the numbers, and
 * pick between an animated and a static star from the "rate" preference. The OK button takes the
 * player to OurGames. If "rate" is not set, it sometimes offers a rating dialog instead.
 * screenItems is built in prepareScreen and is released again in onDestroy.
 */
package com.evvorix.wordtower_L;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class Results extends Activity implements View.OnTouchListener {
	MyApp app;
	/**
	 * Layout table: each entry is an Object[] of view, drawable name, coordinates and flags. It is
	 * filled by prepareScreen and read by GameUtils.prepareScreen and clearScreen.
	 */
	ArrayList screenItems;
	DisplayMetrics displayMetrics;
	
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	int screenHeight;
	int screenWidth;
	float density;
	
	/**
	 * Built once in onCreate and returned by onCreateDialog for id 102.
	 */
	Dialog knowDialog;
	
	String assetsPath;
	ImageScaler layoutUtils;
	
	/**
	 * Target of the OK button when no rating prompt is shown. It is created at the end of
	 * onCreate.
	 */
	Intent nextIntent;
	
	Typeface typeface;
	
	RelativeLayout rootLayout;
	
	ImageView logoView;
	ImageView starView;
	
	TextView resultsTitle;
	TextView wordCountLabel;
	TextView letterDiffLabel;
	TextView wordUniqLabel;
	TextView timeBonusLabel;
	TextView youResultLabel;
	TextView newBestLabel;
	TextView lastBestLabel;
	TextView spentTimeLabel;
	TextView newWordLabel;
	TextView wordCountVal;
	TextView letterDiffVal;
	TextView wordUniqVal;
	TextView timeBonusVal;
	TextView youResultVal;
	TextView lastBestVal;
	TextView spentTimeVal;
	TextView newWordVal;
	TextView knowText;
	
	Button okButton;
	
	View.OnClickListener scoreLabelClickListener = new ScoreLabelClickListener(this);
	View.OnClickListener statClickListener = new StatClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    // The window flags and the no-title request are set before setContentView, since a window
	    // feature can no longer be requested once content is set.
	    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.results);
		
		Resources resources = getResources();
		layoutUtils = new ImageScaler(resources);
		
		typeface = Typeface.createFromAsset(getAssets(), "fonts/EvvorixScript.ttf");
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefsEditor = prefs.edit();
		
		knowDialog = new Dialog(this, R.style.CustomDialogTheme);
		knowDialog.setContentView(R.layout.dialog_know);
		knowDialog.setCanceledOnTouchOutside(true);
		knowText = (TextView) knowDialog.findViewById(R.id.text1);
		Button button = (Button) knowDialog.findViewById(R.id.button1);
		button.setTextColor(getResources().getColor(R.color.blue));
		button.setOnClickListener(new ResultsDismissClickListener(this));
		
		// defineScale has to run before any setFontSize call, because font sizes are computed from
		// screenHeight and density. Until it runs, both are still zero.
		defineSettings();
        defineScale();
        knowText.setTypeface(typeface);
        button.setTypeface(typeface);
        ImageScaler.setFontSize(knowText, 40, screenHeight, density);
        ImageScaler.setFontSize(button, 40, screenHeight, density);
        
		rootLayout = (RelativeLayout) findViewById(R.id.rlResults);
		logoView = (ImageView) findViewById(R.id.ivLogoSRe);
		starView = (ImageView) findViewById(R.id.ivStar);
		
		// Every view here, the OK button included, uses view type 1. This works because Button is
		// a subclass of TextView.
		resultsTitle = (TextView) defineView(R.id.txtResults, typeface, 76, 1);
		wordCountLabel = (TextView) defineView(R.id.txtWordCount, typeface, 40, 1);
		letterDiffLabel = (TextView) defineView(R.id.txtLetterDiff, typeface, 40, 1);
		wordUniqLabel = (TextView) defineView(R.id.txtWordUniq, typeface, 40, 1);
		timeBonusLabel = (TextView) defineView(R.id.txtTimeBonus, typeface, 40, 1);
		youResultLabel = (TextView) defineView(R.id.txtYouResult, typeface, 40, 1);
		newBestLabel = (TextView) defineView(R.id.txtNewBestResult, typeface, 40, 1);
		lastBestLabel = (TextView) defineView(R.id.txtLastBest, typeface, 40, 1);
		spentTimeLabel = (TextView) defineView(R.id.txtSpentTime, typeface, 40, 1);
		newWordLabel = (TextView) defineView(R.id.txtNewWord, typeface, 40, 1);
		
		wordCountVal = (TextView) defineView(R.id.txtWordCountVal, typeface, 40, 1);
		letterDiffVal = (TextView) defineView(R.id.txtLetterDiffVal, typeface, 40, 1);
		wordUniqVal = (TextView) defineView(R.id.txtWordUniqVal, typeface, 40, 1);
		timeBonusVal = (TextView) defineView(R.id.txtTimeBonusVal, typeface, 40, 1);
		youResultVal = (TextView) defineView(R.id.txtYouResultVal, typeface, 70, 1);
		lastBestVal = (TextView) defineView(R.id.txtLastBestVal, typeface, 40, 1);
		spentTimeVal = (TextView) defineView(R.id.txtSpentTimeVal, typeface, 40, 1);
		newWordVal = (TextView) defineView(R.id.txtNewWordVal, typeface, 40, 1);
		
		wordCountLabel.setOnClickListener(scoreLabelClickListener);
		letterDiffLabel.setOnClickListener(scoreLabelClickListener);
		wordUniqLabel.setOnClickListener(scoreLabelClickListener);
		timeBonusLabel.setOnClickListener(scoreLabelClickListener);
		newWordLabel.setOnClickListener(scoreLabelClickListener);
		
		okButton = (Button) defineView(R.id.btnOkRe, typeface, 56, 1);
		okButton.setOnTouchListener(this);

        // Runs after all the find calls, since it puts the found views into the layout table. It
        // also sets app, which onTouch needs.
        prepareScreen();
        
        fillResults();
        
        InputStream stream = null;
		try {
			// If the asset can't be opened, the exception is only printed and GifView receives a
			// null stream.
			stream = getAssets().open("star.gif");
		} catch (IOException e) {
			e.printStackTrace();
		}
        GifView gifView = new GifView(this, this, stream);
        gifView.setOnClickListener(statClickListener);
        starView.setOnClickListener(statClickListener);
        rootLayout.addView(gifView);
        // Places the animated star at 458,819, the same spot the demo layout gives the static
        // star.
        GameUtils.replaceView(gifView, 458, 819, 0, 0, false, false, screenWidth, screenHeight);
        
        // When "rate" is true the animated gif is hidden and the static star is shown. Otherwise
        // the static star is hidden. Either way, exactly one of the two stays visible.
        if (prefs.getBoolean("rate", false)) {
        	gifView.setVisibility(View.INVISIBLE);
        } else {
        	starView.setVisibility(View.INVISIBLE);
        }
        
        GameUtils.addAdMob(this, rootLayout);
        
        nextIntent = new Intent(this, OurGames.class);
	}
	
    @Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the views registered in prepareScreen.
		GameUtils.clearScreen(screenItems);
	}

	public void prepareScreen() {
        app = (MyApp) getApplicationContext();
        screenItems = new ArrayList();
        // Labels sit at x 57. Value entries instead put 0 in the x slot, 555 in the fifth slot and
        // true in the first flag. Rows are 51 apart: 163, 214, 265, 316.
        screenItems.add(new Object[] {rootLayout, "back", 0, 0, 0, 0, false, false});
        screenItems.add(new Object[] {logoView, "logos", 0, 0, 0, 0, false, false});
        screenItems.add(new Object[] {resultsTitle, "", 112, 20, 0, 0, false, false});
        screenItems.add(new Object[] {wordCountLabel, "", 57, 163, 0, 0, false, false});
        screenItems.add(new Object[] {letterDiffLabel, "", 57, 214, 0, 0, false, false});
        screenItems.add(new Object[] {wordUniqLabel, "", 57, 265, 0, 0, false, false});
        screenItems.add(new Object[] {timeBonusLabel, "", 57, 316, 0, 0, false, false});
        screenItems.add(new Object[] {youResultLabel, "", 57, 418, 0, 0, false, false});
        screenItems.add(new Object[] {newBestLabel, "", 57, 469, 0, 0, false, false});
        screenItems.add(new Object[] {lastBestLabel, "", 57, 571, 0, 0, false, false});

        screenItems.add(new Object[] {wordCountVal, "", 0, 163, 555, 0, true, false});
        screenItems.add(new Object[] {letterDiffVal, "", 0, 214, 555, 0, true, false});
        screenItems.add(new Object[] {wordUniqVal, "", 0, 265, 555, 0, true, false});
        screenItems.add(new Object[] {timeBonusVal, "", 0, 316, 555, 0, true, false});
        screenItems.add(new Object[] {youResultVal, "", 0, 393, 555, 0, true, false});
        screenItems.add(new Object[] {lastBestVal, "", 0, 571, 555, 0, true, false});

        // The demo layout moves the last two rows and the OK button up by 51. For example,
        // spentTime goes from 724 to 673, the button from 850 to 799, and the star from 870 to
        // 819.
        if (ImageScaler.demoVersion) {
            screenItems.add(new Object[] {spentTimeLabel, "", 57, 673, 0, 0, false, false});
            screenItems.add(new Object[] {spentTimeVal, "", 0, 673, 555, 0, true, false});
            screenItems.add(new Object[] {newWordLabel, "", 57, 724, 0, 0, false, false});
            screenItems.add(new Object[] {newWordVal, "", 0, 724, 555, 0, true, false});
            screenItems.add(new Object[] {okButton, "btn5", 191, 799, 0, 0, false, false});
            screenItems.add(new Object[] {starView, "star", 458, 819, 0, 0, false, false});
        } else {
            screenItems.add(new Object[] {spentTimeLabel, "", 57, 724, 0, 0, false, false});
            screenItems.add(new Object[] {spentTimeVal, "", 0, 724, 555, 0, true, false});
            screenItems.add(new Object[] {newWordLabel, "", 57, 775, 0, 0, false, false});
            screenItems.add(new Object[] {newWordVal, "", 0, 775, 555, 0, true, false});
            screenItems.add(new Object[] {okButton, "btn5", 191, 850, 0, 0, false, false});
            screenItems.add(new Object[] {starView, "star", 458, 870, 0, 0, false, false});
        }
        
    	// Needs screenWidth and screenHeight, so defineScale must have run before this.
    	GameUtils.prepareScreen(screenItems, app, screenWidth, screenHeight);
	}
	
	public void fillResults() {
        int youResult = 0;
        int lastBest = 0;

        Bundle extras = getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so an absent score shows as 0.
        youResult = extras.getInt("youresult");
        lastBest = extras.getInt("lastbest");

        wordCountVal.setText(String.valueOf(extras.getInt("wordcount")));
        letterDiffVal.setText(String.valueOf(extras.getInt("letterdiff")));
        wordUniqVal.setText(String.valueOf(extras.getInt("worduniq")));
        timeBonusVal.setText(String.valueOf(extras.getInt("timebonus")));
        youResultVal.setText(String.valueOf(youResult));
        
        spentTimeVal.setText(String.valueOf(extras.getInt("spenttime")));
        timeBonusVal.setText(String.valueOf(extras.getInt("timebonus")));
        lastBestVal.setText(String.valueOf(extras.getInt("lastbest")));
        spentTimeVal.setText(String.valueOf(extras.getString("spenttime")));
        // Builds a three-part text from count, rareword and newword. For example, 12, 3 and 1 show
        // as "12/3/1".
        newWordVal.setText(String.valueOf(extras.getInt("count")) + "/" + String.valueOf(extras.getInt("rareword")) + "/" + String.valueOf(extras.getInt("newword")));
        
        // A tie counts as a new best. With youResult 50 and lastBest 50, the label becomes
        // strLastBest and newBestLabel is shown. With 40 against 50, the label shows strThisBest.
        if (youResult >= lastBest) {
            lastBestLabel.setText(R.string.strLastBest);
            newBestLabel.setVisibility(View.VISIBLE);
        } else lastBestLabel.setText(R.string.strThisBest);
    }
	
	public void defineScale() {
        displayMetrics = new DisplayMetrics();
        // Reads the real display size in pixels and its density factor. Every later font and
        // layout calculation depends on these.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        density = displayMetrics.density;
    }
	
	public void defineSettings() {
		assetsPath = ImageScaler.getAssetsPath(this);
    }
	
	/**
	 * Finds the view, applies the typeface, and scales its font from screenHeight and density.
	 * Type 1 treats the view as a TextView and type 2 as a Button. Any other type returns null
	 * without touching a view.
	 */
	public View defineView(int viewId, Typeface typeface, int fontSize, int viewType) {
		View view = null;
    	switch (viewType) {
        case 1:
        	view = findViewById(viewId);
        	((TextView) view).setTypeface(typeface);
        	ImageScaler.setFontSize(((TextView) view), fontSize, screenHeight, density);
        	break;
        case 2:
        	view = findViewById(viewId);
        	((Button) view).setTypeface(typeface);
        	ImageScaler.setFontSize(((Button) view), fontSize, screenHeight, density);
        	break;
        }
    	return view;
    }
	
	/**
	 * Only the OK button id is handled.
	 */
	public void onClickCustom(View view) {
		switch (view.getId()) {
		case R.id.btnOkRe:
			Random rand = new Random();
			// nextInt(3) returns 0, 1 or 2, so the rating prompt comes up about one time in three,
			// and only while "rate" is unset. Otherwise the activity moves on to OurGames and
			// finishes itself, so Back does not return here.
			if (rand.nextInt(3) == 0 && !prefs.getBoolean("rate", false)) {
				showDialog(101);
			} else {
		        startActivity(nextIntent);
		        finish();
			}
			break;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		
		switch (id) {
		case 101:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setMessage(R.string.strRateTitle).setPositiveButton(R.string.strRateYes, new RatePositiveListener(this))
				.setNegativeButton(R.string.strRateNo, new ResultsFinishClickListener(this));
			dialog = builder.create();
			break;
		case 102:
			dialog = knowDialog;
			break;
		}
		return dialog;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			switch (view.getId()) {
			case R.id.btnOkRe:
				okButton.setBackgroundDrawable(GameUtils.getDrawable("btn5p", app));
				break;
			}
			break;
		case MotionEvent.ACTION_UP:
			switch (view.getId()) {
			case R.id.btnOkRe:
				okButton.setBackgroundDrawable(GameUtils.getDrawable("btn5", app));
				break;
			}
			break;
		}
		return false;
	}
}
