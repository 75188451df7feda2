package com.draderix.game.base;

import java.util.Map;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.draderix.game.base.asset.AssetPackage;

/**
 * Loads every asset of getAssets() over the first frames, then opens getNextScreen(0). Each frame
 * updates and draws the open screen, then the popup over it. Touches and keys go to the popup while
 * one is shown, else to the screen.
 */
public abstract class BaseApplication implements ApplicationListener, InputProcessor {
	protected AssetManager assetManager;
	protected AbsScreen screen;
	protected PopupLayer popup;
	private boolean loaded = false;

	public abstract AssetPackage getAssets();

	public abstract boolean isLandscape();

	public abstract AbsScreen getNextScreen(int next);

	public abstract void loadComplete(AssetManager assetManager);

	@Override
	public void create() {
		assetManager = new AssetManager();
		for (Map.Entry<String, Class<?>> asset : getAssets().assets.entrySet()) {
			assetManager.load(asset.getKey(), asset.getValue());
		}
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void render() {
		if (!loaded) {
			// update() loads one asset a call and answers true once all are loaded.
			if (!assetManager.update()) {
				return;
			}
			loaded = true;
			loadComplete(assetManager);
			setScreen(getNextScreen(0));
		}
		float delta = Gdx.graphics.getDeltaTime();
		screen.update(delta);
		screen.draw();
		if (popup != null) {
			popup.update(delta);
			popup.draw();
		}
	}

	public void setScreen(AbsScreen screen) {
		screen.init();
		this.screen = screen;
	}

	public void showPopup(PopupLayer popup) {
		popup.init();
		this.popup = popup;
	}

	public void closePopup() {
		popup = null;
	}

	/** The popup when one is shown, else the screen. */
	AbsScreen front() {
		return popup != null ? popup : screen;
	}

	@Override
	public boolean keyDown(int keycode) {
		return front() != null && front().onKeyDown(keycode);
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return front() != null && front().touchDown(x, y, pointer, button);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return front() != null && front().touchUp(x, y, pointer, button);
	}

	@Override
	public void resize(int width, int height) {
		if (screen != null) {
			screen.resize(width, height);
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
