// Stand-in for libGDX: old scene2d, scales the actor linearly to (scaleX, scaleY).
package com.badlogic.gdx.scenes.scene2d.actions;

public class ScaleTo extends TimedAction {
	private final float scaleX, scaleY;
	private float startX, startY;

	private ScaleTo(float scaleX, float scaleY, float duration) {
		super(duration);
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	/**
	 * New instance each call; old libGDX pooled these via $.
	 */
	public static ScaleTo $(float scaleX, float scaleY, float duration) {
		return new ScaleTo(scaleX, scaleY, duration);
	}

	@Override
	void begin() {
		startX = target.scaleX;
		startY = target.scaleY;
	}

	@Override
	void apply(float p) {
		target.scaleX = lerp(startX, scaleX, p);
		target.scaleY = lerp(startY, scaleY, p);
	}
}
