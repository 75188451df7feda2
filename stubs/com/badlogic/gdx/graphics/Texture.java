// Stand-in for libGDX: an image asset; only its size is read (nothing is uploaded or drawn).
package com.badlogic.gdx.graphics;

import java.io.IOException;
import java.io.InputStream;

import android.graphics.BitmapFactory;

import com.badlogic.gdx.files.FileHandle;

public class Texture {
	private final int width, height;

	public Texture(FileHandle file) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try (InputStream in = file.read()) {
			BitmapFactory.decodeStream(in, null, o);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		if (o.outWidth <= 0 || o.outHeight <= 0) throw new RuntimeException("Couldn't read image: " + file.path());
		width = o.outWidth;
		height = o.outHeight;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
