// Stand-in for libGDX: the sprite renderer; there is no renderer here, so it draws nothing.
package com.badlogic.gdx.graphics.g2d;

public class SpriteBatch {
	public void begin() {
	}

	public void end() {
	}

	public void setColor(float r, float g, float b, float a) {
	}

	public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation) {
	}
}
