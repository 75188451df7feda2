// Stand-in for libGDX: old scene2d, moves the actor linearly to (x, y).
package com.badlogic.gdx.scenes.scene2d.actions;

public class MoveTo extends TimedAction {
	private final float x, y;
	private float startX, startY;

	private MoveTo(float x, float y, float duration) {
		super(duration);
		this.x = x;
		this.y = y;
	}

	public static MoveTo $(float x, float y, float duration) {
		return new MoveTo(x, y, duration);
	}

	@Override
	void begin() {
		startX = target.x;
		startY = target.y;
	}

	@Override
	void apply(float p) {
		target.x = lerp(startX, x, p);
		target.y = lerp(startY, y, p);
	}
}
