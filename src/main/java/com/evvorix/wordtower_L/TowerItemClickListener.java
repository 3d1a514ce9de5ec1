/*
 * Handles a tap on a letter item: the position indexes letterIds, the tapped letter becomes
 * current, the tower is refilled, and the gallery selection and highlight colors are updated to
 * match.
 */
package com.evvorix.wordtower_L;

import android.view.View;
import android.widget.AdapterView;

final class TowerItemClickListener implements AdapterView.OnItemClickListener {

	final Game game;
	
	TowerItemClickListener(Game game) {
		this.game = game;
	}
	
    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
    	
        game.currentLetter = (Integer) game.letterIds.get(position);             
    	      
        game.fillTowerByLetter(game.currentLetter);
        
        game.galLetters.setSelection(position);
    	game.galleryAdapter.notifyDataSetChanged();
    	game.galLetters.dispatchSetSelected(true);
    
    }
};
