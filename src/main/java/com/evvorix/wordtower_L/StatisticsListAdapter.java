/*
 * List adapter for statistics rows: each data element is a String[] whose first two entries fill
 * textView1 and textView2 of the given layout, in the statistics screen's script typeface at size
 * 36.
 */
package com.evvorix.wordtower_L;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class StatisticsListAdapter extends BaseAdapter {
	
	final Statistics statistics;
	
	public StatisticsListAdapter(Statistics statistics,Context context,int layoutResourceId,ArrayList data) {
		
		this.statistics = statistics;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.data = data;
		this.layoutResId = layoutResourceId;
		
	}
	
	LayoutInflater inflater;
	ArrayList data;	
	int layoutResId;
	
	/**
	 * Only swaps the list; the caller must then call notifyDataSetChanged for the list to redraw.
	 */
	public final void setActualData(ArrayList actualData) {		
		this.data = actualData;
	}
	
	@Override
	public final int getCount() {
		return this.data.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.data.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressWarnings("deprecation")
	public final View getView(int position, View view, ViewGroup parent) {
		
	    // Recycled views are reused; inflating with a null root drops the layout root's own layout
	    // params.
	    if (view == null) view = this.inflater.inflate(layoutResId,null);

        TextView txt1 = (TextView) view.findViewById(R.id.textView1);
        TextView txt2 = (TextView) view.findViewById(R.id.textView2);
                
        // Styling is reapplied on every bind, so a recycled view needs no extra handling.
        txt1.setTypeface(this.statistics.scriptTypeface);
        txt2.setTypeface(this.statistics.scriptTypeface);
        
        ImageScaler.setFontSize(txt1, 36, this.statistics.screenHeight, this.statistics.density);
        ImageScaler.setFontSize(txt2, 36, this.statistics.screenHeight, this.statistics.density);
        
		// Each row must be a String[] with at least two entries.
		String[] dataLine = (String[]) this.data.get(position);		
		txt1.setText(dataLine[0]);
		txt2.setText(dataLine[1]);
		
        return view;
        
	}

}
