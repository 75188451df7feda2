// Stand-in for libGDX: old scene2d, fades the actor's color.a linearly to alpha.
package com.badlogic.gdx.scenes.scene2d.actions;

public class FadeTo extends TimedAction {
	private final float alpha;
	private float start;

	private FadeTo(float alpha, float duration) {
		super(duration);
		this.alpha = alpha;
	}

	public static FadeTo $(float alpha, float duration) {
		return new FadeTo(alpha, duration);
	}

	@Override
	void begin() {
		start = target.color.a;
	}

	@Override
	void apply(float p) {
		target.color.a = lerp(start, alpha, p);
	}
}
