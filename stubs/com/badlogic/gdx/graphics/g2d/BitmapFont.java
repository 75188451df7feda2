// Stand-in for libGDX: a font asset; the file is only checked to open (no glyphs are drawn).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class BitmapFont {
	private float scaleX = 1, scaleY = 1;

	public BitmapFont(FileHandle file) {
		file.check();
	}

	public void setScale(float scale) {
		scaleX = scaleY = scale;
	}
}
