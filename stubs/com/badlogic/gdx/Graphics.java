// Stand-in for libGDX: size of the game view and time between frames.
package com.badlogic.gdx;

public interface Graphics {
	int getWidth();

	int getHeight();

	float getDeltaTime();
}
