// Stand-in for libGDX: old scene2d, runs actions together; each child tells its own listener when it ends.
package com.badlogic.gdx.scenes.scene2d.actions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Parallel extends Action {
	private final List<Action> running;

	private Parallel(Action... actions) {
		running = new ArrayList<>(Arrays.asList(actions));
	}

	/**
	 * Creates a new instance each call; old libGDX $ methods take one from a pool.
	 */
	public static Parallel $(Action... actions) {
		return new Parallel(actions);
	}

	@Override
	public void setTarget(Actor actor) {
		super.setTarget(actor);
		for (Action a : running)
			a.setTarget(actor);
	}

	@Override
	public void act(float delta) {
		for (Action a : new ArrayList<>(running)) {
			a.act(delta);
			if (a.isDone() && running.remove(a) && a.getCompletionListener() != null)
				a.getCompletionListener().completed(a);
		}
	}

	@Override
	public boolean isDone() {
		return running.isEmpty();
	}
}
