/*
 * Handles a tap on a grid cell: it decodes the cell's line and column, may drop or re-save the
 * word being built, chooses the starting column, and repaints the highlight of the old and new
 * lines.
 */
package com.evvorix.wordtower_L;

import android.content.ContentValues;
import android.view.View;
import android.widget.TextView;

final class SquareLetterClickListener implements View.OnClickListener {

	final Square square;

	SquareLetterClickListener(Square squareActivity) {
		square = squareActivity;
	}

	@Override
	public final void onClick(View v) {
		if(!square.lockedCellIds.contains(v.getId())) {
			// cell ids are encoded as 2000 + size * 100 + line * 10 + column
			int clickedLine = (v.getId()-2000 - square.gridSize*100)/10;
			int clickedCol = v.getId()-2000 - square.gridSize*100 - clickedLine*10;
			// While lReverseConflict is set, only cells on the current line react.
			if(!square.lReverseConflict || clickedLine == square.currentLine) {
			if(clickedLine!=square.currentLine) {
				// Moving to another line resets the hint step and erases an unfinished word.
				square.hintStep = 0;
				if(!square.isFullWord()) square.eraseWord();
			}
			if(square.lWordInvalid==true && clickedLine!=square.currentLine) {
				square.eraseWord();
				if (!square.pendingWords.isEmpty()) {
					Integer[] mainLetter = square.returnStack.getLast();
					ContentValues contentValue = new ContentValues();
					contentValue.put("letterid", mainLetter[1]);
					contentValue.put("letter",square.letterNames.get(mainLetter[1]));
					contentValue.put("size", square.gridSize);
					contentValue.put("line", mainLetter[0]);
					contentValue.put("word", square.pendingWords.getLast());
					contentValue.put("status",1);
					contentValue.put("type", mainLetter[2]);
					// Deleting before inserting leaves one proc row per letterid, size and line,
					// holding the last pending word with status 1.
					square.db.delete("proc", "letterid = " + mainLetter[1] + " AND size = " + square.gridSize + " AND line = " + mainLetter[0],null);
					square.db.insert("proc", null, contentValue);
				}
			}
			square.showError();
			int startSquare;
			if(square.cellMap.get(v).getText().equals("") || clickedCol==clickedLine || clickedLine!=square.currentLine) {
				if (clickedLine == 1) startSquare = 2;
				else startSquare = 1;
			} else startSquare = clickedCol;
			// A currentColumn of -1 means no cell is active yet, so the clicked line becomes
			// current.
			if(square.currentColumn == -1) {
				square.currentColumn = startSquare;
				square.currentLine = clickedLine;
			}
			int lastLine = square.currentLine;
			if(clickedLine != startSquare) {
				square.currentColumn = startSquare;
				square.currentLine = clickedLine;
				if (square.currentColumn == square.currentLine + 1) square.lExistsUpper = true;
				// Each cell of the previous line is reset to sq_null_full; on the new line the
				// current column turns sq_green and the rest turn sq_yellow.
				for (int i = 1; i <= square.gridSize; i++) {
					TextView inactiveView = (TextView) square.findViewById(square.getTextId(lastLine, i)); 
					square.cellMap.get(inactiveView).setBackgroundDrawable(
							GameUtils.getDrawable("sq_null_full", square.app));
					square.rlSquare.bringChildToFront(inactiveView);
					TextView activeView = (TextView) square.findViewById(square.getTextId(square.currentLine, i));
					TextView activeCell = square.cellMap.get(activeView);
					if (i==square.currentColumn) {
				        activeCell.setBackgroundDrawable(GameUtils.getDrawable("sq_green", square.app));
					    square.rlSquare.bringChildToFront(activeView);
					} else {
						activeCell.setBackgroundDrawable(GameUtils.getDrawable("sq_yellow", square.app));
						square.rlSquare.bringChildToFront(activeView);
						}
				}
			}
			if(square.currentColumn == square.currentLine+1) square.lExistsUpper = true;
		} 
		}
	}
}
