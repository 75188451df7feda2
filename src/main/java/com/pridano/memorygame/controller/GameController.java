/*
 * Sets up one memory round and drives its timing. It builds the shuffled image layout, triggers
 * the shuffle-out once, and advances the game clock while play is running.
 */
package com.pridano.memorygame.controller;

import com.badlogic.gdx.utils.IntArray;
import com.pridano.memorygame.res.ImagePackEnum;
import com.pridano.memorygame.res.ResourceHolder;
import com.pridano.memorygame.screen.GameScreen;

public class GameController {
	GameScreen screen;
	UIController uiController;
	ImagePackEnum selectedPack;
	int row, col;
	IntArray imageArr;
	float shuffleTimer = 0;
	boolean shuffled = false;
	int gameState = 0;
	public GameController(GameScreen screen, UIController uiController,
			ImagePackEnum selectedPack, int row, int col) {
		this.screen = screen;
		this.uiController = uiController;
		this.selectedPack = selectedPack;
		this.row = row;
		this.col = col;
		// Each of the row*col/2 image ids is added twice and then shuffled, so each image fills
		// two cells. A 4x4 board takes 8 ids and gives 16 entries.
		IntArray images = res().imageProvider.randImageArray(selectedPack.toString(),
				row * col / 2);
		imageArr = new IntArray();
		imageArr.addAll(images);
		imageArr.addAll(images);
		imageArr.shuffle();
		uiController.initCells(imageArr);
	}

	public void update(float delta) {
		if (!shuffled) {
			shuffleTimer += delta;
			if (shuffleTimer >= .2f) {
				uiController.shuffleOut();
				shuffled = true;
			}
		}
		// gameState is 0 before startGame, 1 while running and 2 after gameFinish. Only state 1
		// advances the clock.
		if (gameState == 1) {
			gameTimer += delta;
			screen.updateTimer(gameTimer);
		}
	}

	public float gameTimer = 0;
	public int numTries = 0;
	public int score = 0;

	public void startGame() {
		gameState = 1;
	}

	public void gameFinish() {
		gameState = 2;
	}
	
	public ResourceHolder res(){
		return ResourceHolder.get();
	}

}
