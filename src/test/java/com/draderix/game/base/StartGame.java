/*
 * Play.menu waits for the menu and its slide-in first, so the printed positions are settled ones;
 * print walks the actor tree depth first, two spaces deeper per level.
 */
package com.draderix.game.base;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** The start: launches the game at 480x800 and prints what the open screen holds. */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void start() {
		Play.menu();
		System.out.println(Play.screen().getClass().getSimpleName());
		print(((StageScreen) Play.screen()).getRoot(), "  ");
	}

	private static void print(Group group, String indent) {
		for (Actor actor : group.getActors()) {
			// x and y are relative to the parent group; only labels add their text.
			System.out.printf("%s%s name=%s x=%.0f y=%.0f width=%.0f height=%.0f%s%n", indent,
					actor.getClass().getSimpleName(), actor.name, actor.x, actor.y, actor.width, actor.height,
					actor instanceof Label ? " text=\"" + ((Label) actor).getText() + "\"" : "");
			if (actor instanceof Group) {
				print((Group) actor, indent + "  ");
			}
		}
	}
}
