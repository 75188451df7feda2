/*
 * Builds the stage in init(), which BaseApplication's setScreen and showPopup call before storing
 * the screen, so update, draw and both touch methods need init to have run first. The size is read
 * once there and resize is not overridden, so the stage keeps the size it opened with.
 */
package com.draderix.game.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * A screen holding a Stage the size of the screen. The stage acts every frame and gets the touches.
 */
public abstract class StageScreen extends AbsScreen {
	protected Stage stage;
	protected Group root;
	protected float screenWidth, screenHeight;

	public StageScreen(BaseApplication application) {
		super(application);
	}

	@Override
	protected void init() {
		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();
		stage = new Stage(screenWidth, screenHeight, false);
		root = stage.getRoot();
	}

	@Override
	protected void update(float delta) {
		stage.act(delta);
	}

	@Override
	protected void draw() {
		stage.draw();
	}

	@Override
	protected boolean touchDown(int x, int y, int pointer, int button) {
		// The stage's answer becomes BaseApplication's answer to the input system.
		return stage.touchDown(x, y, pointer, button);
	}

	@Override
	protected boolean touchUp(int x, int y, int pointer, int button) {
		return stage.touchUp(x, y, pointer, button);
	}

	public Group getRoot() {
		return root;
	}
}
