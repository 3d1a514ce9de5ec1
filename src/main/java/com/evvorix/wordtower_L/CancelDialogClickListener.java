/*
 * Dialog button handler that cancels the dialog, which also fires the dialog's cancel listener if
 * one is set.
 */
package com.evvorix.wordtower_L;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {
	
	final Game game;
	
	CancelDialogClickListener(Game game) {
		this.game = game;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
   	
		dialog.cancel();
	
	}
	
};
