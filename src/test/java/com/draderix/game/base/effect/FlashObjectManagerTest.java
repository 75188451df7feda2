/*
 * Feeds FlashObjectManager fixed deltas against a 0.5 second interval with two colours and counts
 * the listener's calls.
 */
package com.draderix.game.base.effect;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FlashObjectManagerTest {

	@Test
	public void anActorCyclesThroughItsColoursEachInterval() {
		Actor actor = new Actor("title");
		Color[] colors = { Color.RED, Color.BLUE };
		List<Color> told = new ArrayList<Color>();
		FlashObjectManager flashes = FlashObjectManager.get();
		flashes.addObj(actor, colors, 0.5f, new FlashableObject.OnColorChanged() {
			@Override
			public void colorChanged(Actor changed, Color color) {
				told.add(color);
			}
		});
		flashes.update(0.3f);
		// 0.3 is short of the interval, so the actor keeps its white default.
		assertEquals(Color.WHITE, actor.color);
		flashes.update(0.3f);
		// 0.6 in all passes 0.5: red, with 0.1 carried, so each 0.5 after flips once more.
		assertEquals(Color.RED, actor.color);
		flashes.update(0.5f);
		assertEquals(Color.BLUE, actor.color);
		flashes.update(0.5f);
		assertEquals(Color.RED, actor.color);
		assertEquals(3, told.size());

		// Once removed, updates no longer touch the actor, which stays red.
		flashes.removeObj(actor);
		flashes.update(0.5f);
		assertEquals(Color.RED, actor.color);
	}
}
