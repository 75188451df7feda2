// Stand-in for libGDX: old scene2d, a scene node with public fields, in its parent's coordinates.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Actor {
	public String name;
	public float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
	public final Color color = new Color(1, 1, 1, 1);
	public boolean visible = true;
	public Group parent;
	private final List<Action> actions = new ArrayList<>();

	public Actor() {
	}

	public Actor(String name) {
		this.name = name;
	}

	/** Runs the actions; a finished one is removed, then its listener is told. */
	public void act(float delta) {
		if (actions.isEmpty()) return;
		for (Action a : new ArrayList<>(actions)) {
			if (!actions.contains(a)) continue;
			a.act(delta);
			if (a.isDone() && actions.remove(a) && a.getCompletionListener() != null)
				a.getCompletionListener().completed(a);
		}
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
	}

	public Actor hit(float x, float y) {
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	public boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	public void touchUp(float x, float y, int pointer) {
	}

	public void action(Action action) {
		action.setTarget(this);
		actions.add(action);
	}

	public void remove() {
		if (parent != null) parent.removeActor(this);
	}
}
