// Stand-in for libGDX: old scene2d, an actor holding children; the last added is on top.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Group extends Actor {
	private final List<Actor> children = new ArrayList<>();
	/** Per pointer, the child whose touchDown took the touch; it gets the touchUp. */
	final Map<Integer, Actor> touchFocus = new HashMap<>();

	public Group() {
	}

	public Group(String name) {
		super(name);
	}

	public void addActor(Actor actor) {
		actor.remove();
		children.add(actor);
		actor.parent = this;
	}

	public void removeActor(Actor actor) {
		if (children.remove(actor)) actor.parent = null;
	}

	public List<Actor> getActors() {
		return children;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		for (Actor c : new ArrayList<>(children))
			if (c.visible && c.parent == this) c.act(delta);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		for (Actor c : new ArrayList<>(children))
			if (c.visible) c.draw(batch, parentAlpha * color.a);
	}

	// A point in this group's space moved into the child's (position, then scale about the origin).
	static float localX(Actor c, float x) {
		return (x - c.x - c.originX) / c.scaleX + c.originX;
	}

	static float localY(Actor c, float y) {
		return (y - c.y - c.originY) / c.scaleY + c.originY;
	}

	@Override
	public Actor hit(float x, float y) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor c = children.get(i);
			Actor h = c.visible ? c.hit(localX(c, x), localY(c, y)) : null;
			if (h != null) return h;
		}
		return null;
	}

	/** Offers the touch to the topmost visible child hit here; a plain Group passes it on to its own children. */
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		List<Actor> list = new ArrayList<>(children);
		for (int i = list.size() - 1; i >= 0; i--) {
			Actor c = list.get(i);
			float lx = localX(c, x), ly = localY(c, y);
			if (c.visible && c.hit(lx, ly) != null && c.touchDown(lx, ly, pointer)) {
				touchFocus.put(pointer, c);
				return true;
			}
		}
		return false;
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		Actor c = touchFocus.remove(pointer);
		if (c != null) c.touchUp(localX(c, x), localY(c, y), pointer);
	}
}
