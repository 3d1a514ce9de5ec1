package com.evvorix.wordtower_L;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

/**
 * Shows the letters that AnimationThread sends: each message names a tower cell (size, row,
 * col) and the text to put in it.
 */
final class MainHandler extends Handler {

	final Main main;

	MainHandler(Main main) {
		this.main = main;
	}

	@Override
	public final void handleMessage(Message msg) {
		Bundle data = msg.getData();
		TextView cell = (TextView) main.findViewById(main.getTextId(data.getInt("size"),
				data.getInt("row"), data.getInt("col")));
		cell.setText(data.getString("text"));
	}
}
