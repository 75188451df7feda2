/*
 * Lays out a grid of memory cells sized to the screen, deals them in with a shuffle animation,
 * then scores pairs as the player flips them. initCells builds the cells from a pool of picture
 * ids, and shuffleOut animates them into place before starting the game controller. After that,
 * the flip callbacks registered on every cell drive matching: the first face-up cell waits in
 * selectedCell until a second one arrives. A match fades both cells, moves them from cells to
 * solvedCells and adds points; a miss flips both back down after a delay. res().isFlipping is
 * raised while a pair resolves.
 */
package com.pridano.memorygame.controller;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actions.FadeTo;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.Parallel;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;
import com.pridano.memorygame.res.ImagePackEnum;
import com.pridano.memorygame.res.ResourceHolder;
import com.pridano.memorygame.screen.GameScreen;
import com.pridano.memorygame.ui.MemoryCell;

public class UIController {
	GameScreen screen;
	int numRow, numCol;
	ImagePackEnum selectedPack;
	/**
	 * cells holds only unsolved cells; matched ones move to solvedCells, which is what removeAll
	 * later takes off the stage.
	 */
	Array<MemoryCell> cells, solvedCells;
	float cellSize;
	MemoryCell selectedCell;
	/**
	 * Run of consecutive matches; a miss resets it, and so does paying the triple bonus at three.
	 */
	int numCorrect = 0;
	String bonus = "";
	
	public UIController(GameScreen screen, ImagePackEnum imgPack, int numRow, int numCol) {
		this.screen = screen;
		selectedPack = imgPack;
		this.numRow = numRow;
		this.numCol = numCol;
		
		calcCellSize();
		
		cells = new Array<MemoryCell>();
		solvedCells = new Array<MemoryCell>();
	}
	
	/**
	 * picPool needs at least numRow*numCol ids, read in row-major order; id minus one indexes the
	 * region in the selected pack, and the id's text becomes the cell name that matching compares.
	 */
	public void initCells(IntArray picPool) {
		int k = 0;
		for (int i = 0; i < numRow; ++i) {
			for (int j = 0; j < numCol; ++j) {
				MemoryCell cell = new MemoryCell("" + picPool.get(k), res().imageProvider
						.getRegion(selectedPack.toString(), picPool.get(k) - 1),
						i, j, cellSize, cellSize);
				// Cells start just off the left edge near the top so the shuffle can move them
				// into the grid.
				cell.x = -cellSize;
				cell.y = res().screenHeight - 150 * res().scaleY;
				cell.setFlipUpCompleted(onFlipUp);
				cell.setFlipDownCompleted(onFlippedDown);
				screen.getRoot().addActor(cell);
				++k;
				
				cells.add(cell);
			}
		}
	}
	
	public void update(float delta) {
		
	}
	
	/**
	 * Play starts only once the shuffle animation completes, because startGame is called from its
	 * completion listener.
	 */
	public void shuffleOut() {
		ShuffleAction action = new ShuffleAction(cells, cellSize);
		action.shuffle(new OnActionCompleted() {
			@Override
			public void completed(Action action) {
				screen.gameController.startGame();
			}
		});
	}
	
	public void removeAll() {
		for (int i = 0; i < solvedCells.size; ++i) {
			screen.getRoot().removeActor(solvedCells.get(i));
		}
	}
	
	public ResourceHolder res() {
		return ResourceHolder.get();
	}
	
	/**
	 * Reserves 10 px (scaled) of width and the 180 px above the first row, then takes the smaller
	 * per-cell size so square cells fit both ways. Example: a 480x800 screen at scale 1 with 4
	 * columns and 5 rows gives min(470/4, 620/5) = 117.5.
	 */
	private void calcCellSize() {
		float availableWidth = res().screenWidth - 10 * res().scaleX;
		float availableHeight = res().screenHeight - 180 * res().scaleY;
		
		float cellWidth = availableWidth / numCol;
		float cellHeight = availableHeight / numRow;
		
		if (cellWidth < cellHeight) {
			cellSize = cellWidth;
		} else {
			cellSize = cellHeight;
		}
	}
	
	private MemoryCell.OnFlippedUp onFlipUp = new MemoryCell.OnFlippedUp() {
		@Override
		public void flipUpCompleted(Actor actor) {
			// First flip of a pair: keep the cell and wait for the second flip.
			if (selectedCell == null) {
				selectedCell = (MemoryCell) actor;
			} else {
				//Tries count
				screen.gameController.numTries ++;
				screen.updateTries(screen.gameController.numTries);
				
				//Correct combination count
				numCorrect ++;
				
				final MemoryCell curCell = (MemoryCell) actor;
				
				// Stays raised until the second cell's fade finishes or onFlippedDown runs.
				res().isFlipping = true;
				if (selectedCell.name.equals(curCell.name)) {
					// For the last pair (two cells left) no match sound plays, since the win sound
					// follows.
					if (cells.size > 2) {
						if (res().soundOn) {
							res().sound.playSound("match");
						}
					}
					
					// The selected cell fades over 0.15 s and the current one over 0.2 s, so the
					// scoring listener runs before the current cell's listener checks for an empty
					// grid.
					screen.tweenManager.add(Tween.call(new TweenCallback() {
						@Override
						public void tweenEventOccured(Types type, Tween source) {
							FadeTo fadeOutSelectedCell = FadeTo.$(0.3f, 0.15f);
							fadeOutSelectedCell.setCompletionListener(new OnActionCompleted() {
								@Override
								public void completed(Action action) {
									bonus = "";
									screen.gameController.score += 200;
									//Check for lucky bonus
									if (selectedCell.numFlippedUp == 1 && curCell.numFlippedUp == 1) {
										screen.gameController.score += 100;
										bonus = "LUCKY BONUS  +100";
									}
									
									//Check for triple bonus
									if (numCorrect == 3) {
										if (!"".equals(bonus)) {
											bonus += "\n";
										}
										screen.gameController.score += 150;
										bonus += "TRIPLE BONUS x3  +150";
										numCorrect = 0;
									}
									
									// onBonus is called even when bonus is empty, showing a blank
									// label.
									screen.tweenManager.add(Tween.call(new TweenCallback() {
										@Override
										public void tweenEventOccured(Types type, Tween source) {
											onBonus(bonus);
											screen.updateScore(screen.gameController.score);
										}
									}).delay(50));
									
									cells.removeValue(selectedCell, true);
									solvedCells.add(selectedCell);
									// Clearing selectedCell here lets the next pair start.
									selectedCell = null;
								}
							});
							selectedCell.action(fadeOutSelectedCell);
							
							FadeTo fadeOutCurCell = FadeTo.$(0.3f, 0.2f);
							fadeOutCurCell.setCompletionListener(new OnActionCompleted() {
								@Override
								public void completed(Action action) {
									cells.removeValue(curCell, true);
									solvedCells.add(curCell);
									
									res().isFlipping = false;
									
									screen.updateNumCell(cells.size);
									// Win handling runs only after the last unsolved cell is
									// removed, delayed by 500.
									if (cells.size == 0) {
										screen.tweenManager.add(Tween.call(new TweenCallback() {
											@Override
											public void tweenEventOccured(Types type, Tween source) {
												screen.gameController.gameFinish();
												screen.onWin();
												if (res().soundOn) {
													res().sound.playSound("win");
												}
											}
										}).delay(500));
									}
								}
							});
							curCell.action(fadeOutCurCell);
						}
					}).delay(200));
					
				} else {
					// A miss breaks the run for the triple bonus.
					numCorrect = 0;
					
					// Both cells flip down after a delay of 600; each flip-down then triggers
					// onFlippedDown, which clears selectedCell and isFlipping.
					screen.tweenManager.add(Tween.call(new TweenCallback() {
						@Override
						public void tweenEventOccured(Types type, Tween source) {
							if (res().soundOn) {
								res().sound.playSound("flipdown");
							}
							
							selectedCell.flipDown();
							curCell.flipDown();
						}
					}).delay(600));
				}
			}
		}
	};
	
	private MemoryCell.OnFlippedDown onFlippedDown = new MemoryCell.OnFlippedDown() {
		@Override
		public void flipDownCompleted(Actor actor) {
			selectedCell = null;
			res().isFlipping = false;
		}
	};
	
	public void onBonus(String bonus) {
		final Label lblBonus = new Label(bonus, new Label.LabelStyle(res().feast32, Color.BLUE));
		lblBonus.width = 80f * res().scaleX;
		lblBonus.height = 50 * res().scaleY;
		lblBonus.x = (res().screenWidth - lblBonus.width) / 2;
		lblBonus.y = (res().screenHeight - lblBonus.height) / 2;
		// 1 = centered
		lblBonus.setAlignment(1);
		screen.getRoot().addActor(lblBonus);
		
		// The label rises 50 units while it fades out over the same 1.5 s, and it is removed when
		// the move ends.
		MoveTo move = MoveTo.$(lblBonus.x, lblBonus.y + 50, 1.5f);
		move.setCompletionListener(new OnActionCompleted() {
			@Override
			public void completed(Action action) {
				lblBonus.remove();
			}
		});
		FadeTo fade = FadeTo.$(0, 1.5f);
		Parallel par = Parallel.$(move, fade);
		lblBonus.action(par);
	}
}
