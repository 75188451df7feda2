// Stand-in for libGDX: the Android backend Activity; a plain View runs the frame loop (no OpenGL).
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;

public class AndroidApplication extends Activity implements Application {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ApplicationListener listener;
	private GameView view;
	private AndroidInput input;
	private boolean created, paused, destroyed, looping;
	private long lastFrame;
	private float delta;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (!looping) return;
			long now = SystemClock.uptimeMillis();
			delta = (now - lastFrame) / 1000f;
			lastFrame = now;
			listener.render();
			// Frames are posted on the main thread about every 16 ms through a Handler, whereas
			// libGDX renders on a separate GL thread.
			if (looping) handler.postDelayed(this, 16);
		}
	};

	public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		view = new GameView(this);
		input = new AndroidInput(this);
		Gdx.app = this;
		Gdx.graphics = view;
		Gdx.input = input;
		Gdx.files = path -> new FileHandle(path, getAssets());
		return view;
	}

	private void sized(int w, int h) {
		if (w <= 0 || h <= 0 || destroyed) return;
		if (!created) {
			created = true;
			lastFrame = SystemClock.uptimeMillis();
			listener.create();
		}
		listener.resize(w, h);
		if (!paused) startFrames();
	}

	private void startFrames() {
		if (looping || !created || destroyed) return;
		looping = true;
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, 16);
	}

	private void stopFrames() {
		looping = false;
		handler.removeCallbacks(frame);
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
		stopFrames();
		if (created) listener.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
		if (created) {
			listener.resume();
			startFrames();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
		stopFrames();
		if (input != null) input.release();
		if (created) listener.dispose();
	}

	/** Keys reach the game through the view's OnKeyListener; this covers the view not having focus. */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (view != null && !view.hasFocus() && input.onKey(event)) return true;
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void exit() {
		finish();
	}

	@Override
	public Preferences getPreferences(String name) {
		final SharedPreferences prefs = getSharedPreferences(name, Context.MODE_PRIVATE);
		return new Preferences() {
			private SharedPreferences.Editor editor;

			@Override
			public boolean getBoolean(String key, boolean defValue) {
				return prefs.getBoolean(key, defValue);
			}

			@Override
			public void putBoolean(String key, boolean val) {
				if (editor == null) editor = prefs.edit();
				editor.putBoolean(key, val);
			}

			@Override
			public void flush() {
				if (editor != null) editor.commit();
				editor = null;
			}
		};
	}

	private class GameView extends View implements Graphics {
		GameView(Context context) {
			super(context);
			setFocusable(true);
			setFocusableInTouchMode(true);
			setOnKeyListener((v, keyCode, event) -> input.onKey(event));
			requestFocus();
		}

		@Override
		protected void onAttachedToWindow() {
			super.onAttachedToWindow();
			requestFocus();
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			sized(w, h);
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			InputProcessor p = input.getInputProcessor();
			int i = e.getActionIndex();
			switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				if (p != null) p.touchDown((int) e.getX(i), (int) e.getY(i), e.getPointerId(i), 0);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				if (p != null) p.touchUp((int) e.getX(i), (int) e.getY(i), e.getPointerId(i), 0);
				break;
			case MotionEvent.ACTION_CANCEL:
				for (int k = 0; p != null && k < e.getPointerCount(); k++)
					p.touchUp((int) e.getX(k), (int) e.getY(k), e.getPointerId(k), 0);
				break;
			}
			return true;
		}

		@Override
		public float getDeltaTime() {
			return delta;
		}
	}
}
