// Stand-in for libGDX: old scene2d, shared timing of the linear actions (from the values at the first act).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

abstract class TimedAction extends Action {
	private final float duration;
	private float time;
	private boolean started, done;

	TimedAction(float duration) {
		this.duration = duration;
	}

	abstract void begin();

	/** p runs from 0 to 1; at 1 the targets are set exactly. */
	abstract void apply(float p);

	static float lerp(float from, float to, float p) {
		return p >= 1 ? to : from + (to - from) * p;
	}

	@Override
	public void act(float delta) {
		if (done) return;
		if (!started) {
			started = true;
			begin();
		}
		time += delta;
		float p = time >= duration ? 1 : time / duration;
		apply(p);
		done = p >= 1;
	}

	@Override
	public boolean isDone() {
		return done;
	}
}
