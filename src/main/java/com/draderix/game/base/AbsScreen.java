package com.draderix.game.base;

/**
 * A screen of a BaseApplication: set up by init() when it opens, then updated and drawn each frame
 * while it gets the touches and keys.
 */
public abstract class AbsScreen {
	protected BaseApplication application;

	public AbsScreen(BaseApplication application) {
		this.application = application;
	}

	protected void init() {
	}

	protected void update(float delta) {
	}

	protected void draw() {
	}

	/** True when the key was used. */
	public boolean onKeyDown(int keycode) {
		return false;
	}

	/** Touches in screen pixels, y down. */
	protected boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}

	protected boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}

	public void resize(int width, int height) {
	}
}
