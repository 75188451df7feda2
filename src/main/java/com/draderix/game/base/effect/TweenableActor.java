/*
 * Lets the tween engine read and write an actor's origin, position, scale, rotation and opacity,
 * chosen by the int constants here. The engine calls getValues for start values and setValues on
 * each step with the same tween type, so both switches must list the same cases and array slots.
 */
package com.draderix.game.base.effect;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class TweenableActor implements TweenAccessor<TweenableActor>{
	public static final int ORIGIN_XY = 1;
	public static final int POSITION_XY = 2;
	public static final int SCALE_XY = 3;
	public static final int ROTATION = 4;
	public static final int OPACITY = 5;
	private Actor actor;

	public TweenableActor(Actor actor) {
		this.actor = actor;
	}

	@Override
	public int getValues(TweenableActor target, int tweenType, float[] returnValues) {
		// Returns how many slots were filled: two for the paired cases, one for rotation and
		// opacity, and -1 for an unknown type when assertions are disabled.
		int values = 1;

		switch (tweenType) {
		case ORIGIN_XY:
			returnValues[0] = target.actor.originX;
			returnValues[1] = target.actor.originY;
			values = 2;
			break;
		case POSITION_XY:
			returnValues[0] = target.actor.x;
			returnValues[1] = target.actor.y;
			values = 2;
			break;
		case SCALE_XY:
			returnValues[0] = target.actor.scaleX;
			returnValues[1] = target.actor.scaleY;
			values = 2;
			break;
		case ROTATION:
			returnValues[0] = target.actor.rotation;
			break;
		case OPACITY:
			returnValues[0] = target.actor.color.a;
			break;
		default:
			assert false;
			values = -1;
			break;
		}

		return values;
	}

	@Override
	public void setValues(TweenableActor target, int tweenType, float[] newValues) {
		// Works on the target's actor rather than this instance's, so one accessor can serve any
		// wrapped actor.
		switch (tweenType) {
		case ORIGIN_XY:
			target.actor.originX = newValues[0];
			target.actor.originY = newValues[1];
			break;
		case POSITION_XY:
			target.actor.x = newValues[0];
			target.actor.y = newValues[1];
			break;
		case SCALE_XY:
			target.actor.scaleX = newValues[0];
			target.actor.scaleY = newValues[1];
			break;
		case ROTATION:
			target.actor.rotation = newValues[0];
			break;
		case OPACITY:
			// Only alpha changes, and red, green and blue stay.
			Color c = target.actor.color;
			c.set(c.r, c.g, c.b, newValues[0]);
			break;
		default:
			assert false;
			break;
		}
	}

}
