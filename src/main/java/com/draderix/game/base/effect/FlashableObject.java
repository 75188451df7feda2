/*
 * Each update adds delta to a timer and, once it reaches interval, moves to the next colour, sets
 * it on the actor and tells the listener if one is set.
 */
package com.draderix.game.base.effect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Gives an actor the next of its colours, cycling, every interval seconds.
 */
public class FlashableObject {
	public interface OnColorChanged {
		void colorChanged(Actor actor, Color color);
	}

	Actor actor;
	Color[] colors;
	float interval;
	float timer = 0;
	/**
	 * -1 makes the first change show colors[0].
	 */
	int colorIdx = -1;
	OnColorChanged colorChanged;

	public FlashableObject(Actor actor, Color[] colors, float interval) {
		this.actor = actor;
		this.colors = colors;
		this.interval = interval;
	}

	public void setColorChanged(OnColorChanged colorChanged) {
		this.colorChanged = colorChanged;
	}

	public void update(float delta) {
		timer += delta;
		if (timer >= interval) {
			// Keeps the overshoot: with interval 0.5, deltas of 0.3 and 0.3 give one change and
			// leave 0.1; one call changes at most one colour.
			timer -= interval;
			colorIdx = (colorIdx + 1) % colors.length;
			actor.color.set(colors[colorIdx]);
			if (colorChanged != null) {
				colorChanged.colorChanged(actor, colors[colorIdx]);
			}
		}
	}
}
