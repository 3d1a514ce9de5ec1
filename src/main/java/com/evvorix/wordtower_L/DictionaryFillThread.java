/*
 * Background thread that fills the proc table with tower cells for every letter inside one
 * database transaction, sending progress messages through a handler and posting UI runnables as
 * each letter finishes.
 */
package com.evvorix.wordtower_L;

import android.content.ContentValues;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

final class DictionaryFillThread extends Thread {
	
	final Game game;
	Handler handler;
	Message message;
	Bundle bundle;
	
	public DictionaryFillThread(Game game,Handler handler) {
		this.game = game;
		this.handler = handler;
	}
	
	@Override
	public final void run() {
		
		game.writableDb.beginTransaction();
		
		boolean firstRun = true;
		
		game.rareLetters = new ArrayList<Integer>();	
		
		for (int letterId=0;letterId<game.letterMap.size();letterId++) {
			
		  	// Sent before each letter is written; count is one-based, so the last message equals
		  	// the letter total.
		  	message = handler.obtainMessage();
		  	bundle = new Bundle();
		  	bundle.putInt("count", letterId+1);
		  	bundle.putBoolean("head", false);
		  	message.setData(bundle);
		  	handler.sendMessage(message);
		      
		  	for (int size=game.towerSize;size<=game.towerSize+2;size++) {
		  		for (int line=1;line<=size;line++) {

		  			String wordLine = "";
		  			
		  			for (int position=1;position<=size;position++) {
		  				if (position == line) {
		  					wordLine = wordLine + game.letterMap.get(letterId);
		  				} else {
		  					wordLine = wordLine + " ";
		  				}
		  			}
		  			
		  			ContentValues values = new ContentValues();
		      		String letter = (String)game.letterMap.get(letterId);
		      		values.put("letterid", letterId);
			  		values.put("letter", letter);
			  		values.put("size", size);
			  		values.put("line", line);
			  		values.put("word", wordLine);
			  		// Status 0 marks a cell that checkWord accepts, -1 one it rejects.
			  		values.put("status", game.checkWord(letter,line,size) ? 0 : -1);
			  		game.writableDb.insert("proc", null, values);		  			
		  		}
		  	}
		  		  	
		  	game.rareLetters = new ArrayList<Integer>();
		  		  		  	
		  	game.saveListRare();
		  	
		  	handler.post(game.fillTopRunnable);
		  	
		  	// The first letter is selected once its towers are filled.
		  	if (firstRun) {
		  		handler.post(game.selectFirstRunnable);
		  		firstRun = false;
		  	}
		}          		
		
		try {
			// Rows are committed only if this is reached before endTransaction.
			game.writableDb.setTransactionSuccessful();
		} finally {
			game.writableDb.endTransaction();
		}
		
	}
	
}
