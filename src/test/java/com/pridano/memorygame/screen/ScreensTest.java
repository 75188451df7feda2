/*
 * Walks the menu side of the app under Robolectric: the menu's rate, more and play buttons, the
 * sound and music toggles kept across a restart, each picture-pack and board-size button, BACK and
 * ESCAPE between screens, and GameScreen.formatTime. Each test starts at the menu through
 * Play.menu() and casts Play.screen() to the screen it expects, so arriving at any other screen
 * fails the cast.
 */
package com.pridano.memorygame.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.draderix.game.base.Play;
import com.draderix.game.base.ui.CustomButton;
import com.pridano.common.MoreGameActivity;
import com.pridano.memorygame.res.ImagePackEnum;
import com.pridano.memorygame.res.ResourceHolder;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void menuButtonsOpenTheirScreensAndBackExits() {
		Play play = Play.menu();
		MenuScreen menu = (MenuScreen) Play.screen();
		play.tap(menu.rate);
		Intent store = shadowOf(play.activity).getNextStartedActivity();
		assertEquals("market://details?id=com.pridano.memorygame", store.getDataString());
		// With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
		// that no activity resolves, so the second rate tap takes the no-store path and shows the
		// toast.
		shadowOf(play.activity.getApplication()).checkActivities(true);
		play.tap(menu.rate);
		assertEquals("No app store found.", ShadowToast.getTextOfLatestToast());
		play.tap(menu.more);
		Intent more = shadowOf(play.activity).getNextStartedActivity();
		assertEquals(MoreGameActivity.class.getName(), more.getComponent().getClassName());
		play.tap(menu.play);
		assertTrue(Play.screen() instanceof SelectImageScreen);

		play.key(KeyEvent.KEYCODE_BACK);
		assertTrue(Play.screen() instanceof MenuScreen);
		assertFalse(play.activity.isFinishing());
		// BACK on the menu finishes the activity, while BACK from the picture choice only returned
		// to the menu.
		play.key(KeyEvent.KEYCODE_BACK);
		assertTrue(play.activity.isFinishing());
	}

	@Test
	public void soundAndMusicTogglesAreStoredAndSurviveARestart() {
		Play play = Play.menu();
		ResourceHolder res = ResourceHolder.get();
		MenuScreen menu = (MenuScreen) Play.screen();
		play.tap(menu.soundBtn);
		play.tap(menu.musicBtn);
		assertFalse(res.soundOn);
		assertFalse(res.musicOn);
		assertFalse(Play.music().isPlaying());
		assertSame(res.gameTextureMap.get("soundoff"), menu.soundBtn.getRegion());
		assertSame(res.gameTextureMap.get("musicoff"), menu.musicBtn.getRegion());
		// After close() and a fresh Play.menu(), the toggles are checked both on the
		// ResourceHolder taken before the restart and on the new menu's buttons.
		play.close();

		play = Play.menu();
		menu = (MenuScreen) Play.screen();
		assertFalse(res.soundOn);
		assertFalse(res.musicOn);
		assertFalse(Play.music().isPlaying());
		assertSame(res.gameTextureMap.get("soundoff"), menu.soundBtn.getRegion());
		play.tap(menu.musicBtn);
		assertTrue(res.musicOn);
		assertTrue(Play.music().isPlaying());
		assertSame(res.gameTextureMap.get("musicon"), menu.musicBtn.getRegion());
		assertEquals(50, menu.musicBtn.width, 0);
	}

	@Test
	public void eachPackButtonOpensItsSizesAndBackReturnsToTheMenu() {
		Play play = Play.menu();
		play.tap(((MenuScreen) Play.screen()).play);
		ImagePackEnum[] packs = { ImagePackEnum.ANIMALS, ImagePackEnum.CARS, ImagePackEnum.CHRISTMAS,
				ImagePackEnum.FLAGS, ImagePackEnum.FOOD, ImagePackEnum.HOLIDAYS };
		// Packs and buttons pair up by index; FLAGS is opened by alphabetsBtn.
		for (int i = 0; i < packs.length; i++) {
			SelectImageScreen images = (SelectImageScreen) Play.screen();
			CustomButton button = new CustomButton[] { images.animalsBtn, images.carsBtn, images.christmasBtn,
					images.alphabetsBtn, images.foodBtn, images.holidaysBtn }[i];
			// The tap waits until the button's x is no longer negative.
			Play.until(() -> button.x >= 0);
			play.tap(button);
			assertSame(packs[i], ((SelectSizeScreen) Play.screen()).selectedPack);
			play.key(KeyEvent.KEYCODE_BACK);
		}
		// ESCAPE leaves the picture choice for the menu, as BACK does.
		play.key(KeyEvent.KEYCODE_ESCAPE);
		assertTrue(Play.screen() instanceof MenuScreen);
	}

	@Test
	public void eachSizeButtonStartsThatBoardAndBackReturns() {
		Play play = Play.menu();
		play.tap(((MenuScreen) Play.screen()).play);
		// Sizes are rows by columns in button order, so x56, x89 and x910 give 6x5, 9x8 and 10x9,
		// with rows first.
		int[][] sizes = { { 2, 2 }, { 4, 4 }, { 6, 5 }, { 6, 6 }, { 8, 8 }, { 9, 8 }, { 10, 9 }, { 10, 10 } };
		for (int i = 0; i < sizes.length; i++) {
			SelectImageScreen images = (SelectImageScreen) Play.screen();
			Play.until(() -> images.carsBtn.x >= 0);
			play.tap(images.carsBtn);
			SelectSizeScreen sizesScreen = (SelectSizeScreen) Play.screen();
			CustomButton button = new CustomButton[] { sizesScreen.x22, sizesScreen.x44, sizesScreen.x56,
					sizesScreen.x66, sizesScreen.x88, sizesScreen.x89, sizesScreen.x910, sizesScreen.x1010 }[i];
			// The tap waits until the button ends within x = 480.
			Play.until(() -> button.x + button.width <= 480);
			play.tap(button);
			GameScreen game = (GameScreen) Play.screen();
			assertSame(ImagePackEnum.CARS, game.selectedPack);
			assertEquals(sizes[i][0], game.row);
			assertEquals(sizes[i][1], game.col);
			// The remain label starts full, for example remain:30/30 for a 6x5 board.
			assertTrue(Play.labels(game.getRoot()).contains("remain:" + game.row * game.col + "/" + game.row * game.col));
			// Even passes use BACK and odd ones ESCAPE, and both return to the picture choice.
			play.key(i % 2 == 0 ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_ESCAPE);
		}
		assertTrue(Play.screen() instanceof SelectImageScreen);
	}

	@Test
	public void formatTimeDropsFractionsAndPadsTheSeconds() {
		// Seconds are truncated, so 0.9 gives 0:00, and 125.7 gives 2 minutes 5 seconds, padded as
		// 2:05; minutes have no cap, so 600 gives 10:00.
		assertEquals("0:00", GameScreen.formatTime(0.9f));
		assertEquals("2:05", GameScreen.formatTime(125.7f));
		assertEquals("10:00", GameScreen.formatTime(600));
	}
}
