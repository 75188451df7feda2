/*
 * Launches MainActivity through Play to check the banner, the loaded resources and music, the
 * rating prompt's launch count and the boot broadcast. Each test expects the launch count to start
 * from zero.
 */
package com.pridano.memorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import com.draderix.game.base.Play;
import com.google.ads.AdView;
import com.pridano.memorygame.res.ResourceHolder;
import com.pridano.memorygame.screen.MenuScreen;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static boolean notificationRequested() {
		// A request counts as made once anything is logged under the AdController tag.
		return !ShadowLog.getLogsForTag("AdController").isEmpty();
	}

	@Test
	public void launchShowsTheBannerLoadsEveryAssetAndOpensTheMenu() {
		Play play = new Play();
		ViewGroup layout = (ViewGroup) play.gameView.getParent();
		// The banner is the second child of the layout holding the game view.
		assertTrue(layout.getChildAt(1) instanceof AdView);
		assertEquals(View.VISIBLE, layout.getChildAt(1).getVisibility());
		assertTrue(notificationRequested());

		Play.until(() -> Play.screen() instanceof MenuScreen);
		ResourceHolder res = ResourceHolder.get();
		assertEquals(480, res.screenWidth);
		assertEquals(800, res.screenHeight);
		assertNotNull(res.bg);
		assertNotNull(res.feast22);
		assertNotNull(res.feast32);
		assertNotNull(res.gameTextureMap.get("cellbgup"));
		assertNotNull(res.imageProvider.getRegion("flags", 0));
		assertTrue(res.soundOn);
		// Music is playing once the menu opens with sound on.
		assertTrue(Play.music().isPlaying());
	}

	private static AlertDialog launchForPrompt() {
		// Launches and closes at once; the latest alert is the rating prompt if any launch since
		// the last reset showed one, else null.
		new Play().close();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void thirdLaunchAsksForARatingAndRatingEndsThePrompt() {
		assertNull(launchForPrompt());
		assertNull(launchForPrompt());
		Play play = new Play();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Play.frame();
		Intent store = shadowOf(play.activity).getNextStartedActivity();
		// Rating opens the store page of this app's own package.
		assertEquals("market://details?id=com.pridano.memorygame", store.getDataString());
		play.close();

		ShadowAlertDialog.reset();
		// Once rated, no further launch prompts.
		for (int i = 0; i < 3; i++) {
			assertNull(launchForPrompt());
		}
	}

	@Test
	public void notNowStartsTheLaunchCountAgain() {
		launchForPrompt();
		launchForPrompt();
		// Not now on the third launch: two launches pass quietly and the third after it prompts
		// again.
		launchForPrompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Play.frame();
		ShadowAlertDialog.reset();
		assertNull(launchForPrompt());
		assertNull(launchForPrompt());
		assertTrue(launchForPrompt().isShowing());
	}

	@Test
	public void handlerMessagesHideAndShowTheBanner() {
		Play play = Play.menu();
		View banner = ((ViewGroup) play.gameView.getParent()).getChildAt(1);
		MainApplication app = (MainApplication) Play.app();
		// Message 3 hides the banner and 2 shows it again; each takes effect once a frame runs the
		// main looper.
		app.getActivityHandler().sendEmptyMessage(3);
		Play.frame();
		assertEquals(View.GONE, banner.getVisibility());
		app.getActivityHandler().sendEmptyMessage(2);
		Play.frame();
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void bootRequestsTheNotification() {
		Context context = RuntimeEnvironment.getApplication();
		// The frame lets the main looper deliver the boot broadcast.
		context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		Play.frame();
		assertTrue(notificationRequested());
	}
}
