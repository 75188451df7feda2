package com.draderix.game.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pridano.memorygame.MainActivity;
import com.pridano.memorygame.screen.MenuScreen;

/** Runs MainActivity under Robolectric with frames, taps and keys as Android delivers them. */
public class Play {
	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	public final View gameView;

	public Play() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		gameView = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	/** Launched, loaded, and the menu's buttons slid in. */
	public static Play menu() {
		Play play = new Play();
		until(() -> screen() instanceof MenuScreen);
		run(1.5f);
		return play;
	}

	public static BaseApplication app() {
		return (BaseApplication) Gdx.input.getInputProcessor();
	}

	public static AbsScreen screen() {
		return app().screen;
	}

	public static PopupLayer popup() {
		return app().popup;
	}

	/** The actor of that name on the popup when one is shown, else on the screen. */
	public static Actor find(String name) {
		return find(((StageScreen) app().front()).getRoot(), name);
	}

	private static Actor find(Group group, String name) {
		for (Actor actor : group.getActors()) {
			Actor found = name.equals(actor.name) ? actor : actor instanceof Group ? find((Group) actor, name) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The texts of the labels on the group, nested ones included. */
	public static List<String> labels(Group group) {
		List<String> texts = new ArrayList<String>();
		for (Actor actor : group.getActors()) {
			if (actor instanceof Label) {
				texts.add(((Label) actor).getText().toString());
			} else if (actor instanceof Group) {
				texts.addAll(labels((Group) actor));
			}
		}
		return texts;
	}

	public static Music music() {
		return app().assetManager.get("game/sounds/music.mp3", Music.class);
	}

	/** One frame: 16 ms of Android's clock and of the wall clock, which the tweens follow. */
	public static void frame() {
		try {
			Thread.sleep(16);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
	}

	public static void run(float seconds) {
		for (float t = 0; t < seconds; t += 0.016f) {
			frame();
		}
	}

	public static void until(BooleanSupplier condition) {
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			frame();
		}
		assertTrue(condition.getAsBoolean());
	}

	/** A tap on the actor's centre, in screen pixels. */
	public void tap(Actor actor) {
		float x = actor.width / 2, y = actor.height / 2;
		for (Actor a = actor; a != null; a = a.parent) {
			x += a.x;
			y += a.y;
		}
		touch(MotionEvent.ACTION_DOWN, x, gameView.getHeight() - y);
		touch(MotionEvent.ACTION_UP, x, gameView.getHeight() - y);
		frame();
	}

	/** Stops the activity's frames, as leaving the app does. */
	public void close() {
		controller.pause().stop().destroy();
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		gameView.dispatchTouchEvent(event);
		event.recycle();
	}

	public void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frame();
	}
}
