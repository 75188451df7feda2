// Stand-in for libGDX: the application as the game sees it.
package com.badlogic.gdx;

public interface Application {
	void exit();

	Preferences getPreferences(String name);
}
