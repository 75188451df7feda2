// Stand-in for libGDX: old scene2d, something an actor runs over time.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
	protected Actor target;
	private OnActionCompleted listener;

	public void setTarget(Actor actor) {
		target = actor;
	}

	public abstract void act(float delta);

	public abstract boolean isDone();

	public void setCompletionListener(OnActionCompleted listener) {
		this.listener = listener;
	}

	public OnActionCompleted getCompletionListener() {
		return listener;
	}
}
