/*
 * Moves a board's cells into their grid slots one at a time, 0.05 s each. Each move starts when
 * the previous one completes, and after the last the caller's listener is called with a null
 * action.
 */
package com.pridano.memorygame.controller;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.utils.Array;
import com.pridano.memorygame.res.ResourceHolder;
import com.pridano.memorygame.ui.MemoryCell;

public class ShuffleAction {
	Array<MemoryCell> allCells;
	float cellSize;
	int cellIdx;
	MoveTo moveAction;
	OnActionCompleted shuffleComplete;

	public ShuffleAction(Array<MemoryCell> allCells, float cellSize) {
		this.allCells = allCells;
		this.cellSize = cellSize;
	}

	public void shuffle(OnActionCompleted shuffleComplete) {
		this.shuffleComplete = shuffleComplete;
		cellIdx = 0;

		// allCells must hold at least one cell, because the first is read directly.
		MemoryCell cell = allCells.get(cellIdx);

		// Example with scale 1, screenHeight 800 and cellSize 100: the cell at row 0, col 2 goes
		// to x 205, y 520.
		moveAction = MoveTo.$(
				res().scaleX * 5 + cellSize * cell.col, res().screenHeight - 180f
						* res().scaleY - (cell.row + 1) * cellSize, 0.05f);
		moveAction.setCompletionListener(moveListener);
		cell.visible = true;
		cell.action(moveAction);
	}
	
	// moves the cells into place one after another, then reports completion
	final OnActionCompleted moveListener = new OnActionCompleted() {

		@Override
		public void completed(Action action) {

			// Steps to the next cell. Past the last one the chain stops and completion is
			// reported, so 16 cells take about 0.8 s.
			cellIdx++;
			if (cellIdx < allCells.size) {
				MemoryCell cell = allCells.get(cellIdx);
				moveAction = MoveTo.$(
						res().scaleX * 5 + cellSize * cell.col,
						res().screenHeight - 180f * res().scaleY
								- (cell.row + 1) * cellSize, 0.05f);
				moveAction.setCompletionListener(moveListener);
				cell.visible = true;
				cell.action(moveAction);
			} else {				
				if (shuffleComplete != null) {
					shuffleComplete.completed(null);
				}

			}
		}
	};
	
	public ResourceHolder res(){
		return ResourceHolder.get();
	}
}
