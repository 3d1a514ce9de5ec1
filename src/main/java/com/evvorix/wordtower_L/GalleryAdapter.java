/*
 * Adapter for the letter gallery: each position indexes the game's letterIds, and the view shows
 * that letter's text from letterMap, in blue for the current letter and light blue for the rest.
 */
package com.evvorix.wordtower_L;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public final class GalleryAdapter extends BaseAdapter {
	
	final Game game;

    public GalleryAdapter(Game game, Context context) {
    	 
    	this.game = game;
        mContext = context;
        // Takes the first GalleryStyleable attribute as a background resource id, 0 if absent, and
        // recycles the array as TypedArray requires.
        TypedArray styledAttrs = game.obtainStyledAttributes(GalleryStyleable.attrs);
        mGalleryItemBackground = styledAttrs.getResourceId(0, 0);
        styledAttrs.recycle();
    }

    private Context mContext;
    int mGalleryItemBackground;

    @Override
    public final int getCount() {
        return game.letterIds.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not the letter, matching getItemId.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
    	    	    
        TextView txt = null;       
        
        // Typeface, size and gravity are applied only when a row is inflated; text and color are
        // reset on every call, so recycled rows stay correct.
        if(convertView==null){
        	            	
        	convertView = View.inflate(mContext, R.layout.galleryitem, null);       
            txt = (TextView)convertView.findViewById(R.id.txtGallery);
            txt.setTypeface(game.typeface);
            ImageScaler.setFontSize(txt, 76, game.screenHeight, game.density);
            txt.setGravity(Gravity.CENTER);
            txt.setTextColor(game.resources.getColor(R.color.blue));
            
    	} else {
    		txt = (TextView)convertView.findViewById(R.id.txtGallery);
    	}
        
    	txt.setText((CharSequence) game.letterMap.get(game.letterIds.get(position)));
    	    	
    	// indexOf gives -1 when currentLetter is not in letterIds, and then every item is light
    	// blue.
    	if (game.letterIds.indexOf(game.currentLetter) == position) {
    		txt.setTextColor(game.resources.getColor(R.color.blue));
    	} else {
    		txt.setTextColor(game.resources.getColor(R.color.lightblue));
    	}
    	
        return convertView;
        
    }
    
}
