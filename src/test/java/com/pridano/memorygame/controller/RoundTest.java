/*
 * Plays whole memory-game rounds under Robolectric through the Play helper, checking scores,
 * tries, labels, screens and the win popup. Each round is a CARS GameScreen that is played only
 * after gameState reaches 1. flip taps one cell and waits; match flips a cell and its same-named
 * partner and waits until both leave ui.cells; win matches both pairs of a 2x2 board. The scores
 * passed to match are running totals, so the calls in a test must keep their order.
 */
package com.pridano.memorygame.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.draderix.game.base.Play;
import com.pridano.memorygame.popup.WinPopup;
import com.pridano.memorygame.res.ImagePackEnum;
import com.pridano.memorygame.res.ResourceHolder;
import com.pridano.memorygame.screen.GameScreen;
import com.pridano.memorygame.screen.SelectImageScreen;
import com.pridano.memorygame.ui.MemoryCell;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {
	Play play = Play.menu();

	private GameScreen start(int row, int col) {
		GameScreen game = new GameScreen(Play.app(), ImagePackEnum.CARS, row, col);
		Play.app().setScreen(game);
		// Before gameState is 1 the cells are still dealing in from x = -cellSize, as the first
		// test shows.
		Play.until(() -> game.gameController.gameState == 1);
		return game;
	}

	private static MemoryCell partner(UIController ui, MemoryCell cell) {
		for (MemoryCell other : ui.cells) {
			// Pairs share a name; the identity check keeps a cell from being its own partner.
			if (other != cell && other.name.equals(cell.name)) {
				return other;
			}
		}
		throw new AssertionError("no partner for " + cell.name);
	}

	private static MemoryCell other(UIController ui, MemoryCell... cells) {
		for (MemoryCell candidate : ui.cells) {
			// Takes the first cell named unlike the given cell, and unlike a second one if given;
			// a call with no cells throws.
			if (!candidate.name.equals(cells[0].name) && (cells.length < 2 || !candidate.name.equals(cells[1].name))) {
				return candidate;
			}
		}
		throw new AssertionError();
	}

	/** Flips the cell and waits until its flip has been handled. */
	private void flip(UIController ui, MemoryCell cell) {
		int flips = cell.numFlippedUp;
		play.tap(cell);
		// Each accepted tap raises numFlippedUp by one, so an ignored tap fails here.
		assertEquals(flips + 1, cell.numFlippedUp);
		Play.until(() -> ui.selectedCell == cell || ResourceHolder.get().isFlipping);
	}

	/** Flips the cell and its partner and waits until both have faded out. */
	private void match(GameScreen game, MemoryCell cell, int score) {
		UIController ui = game.uiController;
		int left = ui.cells.size - 2;
		flip(ui, cell);
		flip(ui, partner(ui, cell));
		// Waiting for both the shrunk board and the end of flipping lets the next tap land on a
		// settled board.
		Play.until(() -> ui.cells.size == left && !ResourceHolder.get().isFlipping);
		assertEquals(score, game.gameController.score);
	}

	/** Matches both pairs of a 2x2 board, each lucky, until the win popup shows. */
	private void win(GameScreen game) {
		// After one match, index 0 holds a cell of the other pair; each pair is flipped unseen, so
		// each 300 is 200 plus the 100 lucky bonus.
		match(game, game.uiController.cells.get(0), 300);
		match(game, game.uiController.cells.get(0), 600);
		Play.until(() -> Play.popup() instanceof WinPopup);
	}

	@Test
	public void aRoundDealsTimesFlipsAndMatchesCells() {
		GameScreen game = new GameScreen(Play.app(), ImagePackEnum.CARS, 4, 4);
		Play.app().setScreen(game);
		UIController ui = game.uiController;
		MemoryCell last = ui.cells.get(15);
		assertEquals(-ui.cellSize, last.x, 0);
		Play.until(() -> game.gameController.gameState == 1);
		// Cell 15 sits in column 3, so its x is the 5 margin plus three cell widths.
		assertEquals(5 + 3 * ui.cellSize, last.x, 0.01f);
		// Its y is the board top, 180 below the top of the 800-high view, less four rows.
		assertEquals(800 - 180 - 4 * ui.cellSize, last.y, 0.01f);
		assertEquals(0, game.gameController.gameTimer, 0.05f);
		Play.run(1.1f);
		assertTrue(Play.labels(game.getRoot()).contains("time: 0:01"));

		MemoryCell first = ui.cells.get(0);
		match(game, first, 300);
		assertEquals(1, game.gameController.numTries);
		Play.until(() -> Play.labels(game.getRoot()).contains("score:300"));
		assertTrue(Play.labels(game.getRoot()).contains("remain:14/16"));
		assertTrue(Play.labels(game.getRoot()).contains("tries: 1"));
		assertTrue(Play.labels(game.getRoot()).contains("LUCKY BONUS  +100"));

		play.key(KeyEvent.KEYCODE_BACK);
		assertTrue(Play.screen() instanceof SelectImageScreen);
	}

	@Test
	public void aMissFlipsBackAndScoringCountsLuckyAndTripleBonuses() {
		GameScreen game = start(4, 4);
		UIController ui = game.uiController;
		MemoryCell a = ui.cells.get(0);
		MemoryCell missed = other(ui, a);
		flip(ui, a);
		flip(ui, missed);
		Play.until(() -> ui.selectedCell == null && !ResourceHolder.get().isFlipping);
		assertEquals(1, game.gameController.numTries);
		assertEquals(0, game.gameController.score);
		assertEquals(16, ui.cells.size);

		// Both cells face down again: each flips up on the next tap, so neither is lucky now.
		match(game, a, 200);
		// This is a never-flipped pair unlike missed, so the match is lucky: 200 + 200 + 100 =
		// 500.
		match(game, other(ui, missed), 500);
		// The third match adds 200, the lucky 100 and a triple 150, for 950, as the label below
		// shows.
		match(game, other(ui, missed), 950);
		Play.until(() -> Play.labels(game.getRoot()).contains("LUCKY BONUS  +100\nTRIPLE BONUS x3  +150"));
		// missed was seen during the miss, so this match is not lucky: 950 + 200 = 1150.
		match(game, missed, 1150);
		// Five tries are the miss plus four matches.
		assertEquals(5, game.gameController.numTries);
	}

	@Test
	public void backWhileAMissIsFaceUpLeavesTheNextRoundTakingTaps() {
		GameScreen left = start(2, 2);
		MemoryCell a = left.uiController.cells.get(0);
		flip(left.uiController, a);
		flip(left.uiController, other(left.uiController, a));
		play.key(KeyEvent.KEYCODE_BACK);
		assertTrue(Play.screen() instanceof SelectImageScreen);

		GameScreen next = start(2, 2);
		flip(next.uiController, next.uiController.cells.get(0));
	}

	@Test
	public void aSecondTapDuringTheFlipDoesNotPairTheCellWithItself() {
		GameScreen game = start(2, 2);
		UIController ui = game.uiController;
		MemoryCell cell = ui.cells.get(0);
		play.tap(cell);
		// A second tap on the flipping cell must not flip it again or pair it with itself.
		play.tap(cell);
		assertEquals(1, cell.numFlippedUp);
		Play.until(() -> ui.selectedCell == cell);
		Play.run(0.3f);
		flip(ui, partner(ui, cell));
		Play.until(() -> ui.cells.size == 2 && !ResourceHolder.get().isFlipping);
		assertEquals(1, game.gameController.numTries);
		assertEquals(300, game.gameController.score);
	}

	@Test
	public void theLastPairOpensTheWinPopupWhoseChoicesReplayOrLeave() {
		GameScreen game = start(2, 2);
		win(game);
		assertEquals(2, game.gameController.gameState);
		assertTrue(Play.labels(Play.popup().getRoot()).containsAll(java.util.Arrays.asList(
				"SCORE : 600", "TIME : " + GameScreen.formatTime(game.gameController.gameTimer), "TRIES : 2")));
		Play.until(() -> Play.find("replay").parent.y == 260);

		UIController firstRound = game.uiController;
		play.tap(Play.find("replay"));
		assertNull(Play.popup());
		// Replay keeps the GameScreen but builds a new UIController with four cells and zeroed
		// labels.
		assertNotSame(firstRound, game.uiController);
		assertEquals(4, game.uiController.cells.size);
		assertTrue(Play.labels(game.getRoot()).containsAll(java.util.Arrays.asList("score:0", "tries: 0", "remain:4/4")));

		Play.until(() -> game.gameController.gameState == 1);
		win(game);
		Play.run(1.1f);
		play.tap(Play.find("menu"));
		assertNull(Play.popup());
		assertTrue(Play.screen() instanceof SelectImageScreen);
	}

	@Test
	public void backOnTheWinPopupGoesToThePictureChoice() {
		GameScreen game = start(2, 2);
		win(game);
		play.key(KeyEvent.KEYCODE_BACK);
		assertNull(Play.popup());
		assertTrue(Play.screen() instanceof SelectImageScreen);
	}

	@Test
	public void cellsTakeTheSmallerOfTheWidthAndHeightShares() {
		// On a 2x2 board the width share 235 is below the height share 620 / 2 = 310; with six
		// rows, 620 / 6 ≈ 103.3 is the smaller share.
		assertEquals(235, new UIController(null, ImagePackEnum.CARS, 2, 2).cellSize, 0.01f);
		// Rows start 180 below the top, so the bottom row of a tall board ends at the bottom edge.
		assertEquals(620 / 6f, new UIController(null, ImagePackEnum.CARS, 6, 2).cellSize, 0.01f);
	}
}
