// Stand-in for libGDX: old scene2d, a root group sized like the screen, fed with screen touches.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Stage implements InputProcessor {
	private final float width, height;
	private final Group root = new Group("root");
	private final SpriteBatch batch = new SpriteBatch();

	public Stage(float width, float height, boolean stretch) {
		this.width = width;
		this.height = height;
		root.width = width;
		root.height = height;
	}

	public Group getRoot() {
		return root;
	}

	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
		batch.begin();
		if (root.visible) root.draw(batch, 1);
		batch.end();
	}

	/** Screen pixels (y down) become stage coordinates (y up); true when an actor took the touch. */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return root.touchDown(x, height - y, pointer);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		boolean taken = root.touchFocus.containsKey(pointer);
		root.touchUp(x, height - y, pointer);
		return taken;
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}
}
