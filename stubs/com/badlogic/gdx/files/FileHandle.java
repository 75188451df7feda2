// Stand-in for libGDX: a path inside the app's Android assets.
package com.badlogic.gdx.files;

import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
	private final String path;
	private final android.content.res.AssetManager assets;

	public FileHandle(String path, android.content.res.AssetManager assets) {
		this.path = path.replace('\\', '/');
		this.assets = assets;
	}

	public String path() {
		return path;
	}

	public FileHandle parent() {
		int i = path.lastIndexOf('/');
		return new FileHandle(i < 0 ? "" : path.substring(0, i), assets);
	}

	public FileHandle child(String name) {
		return new FileHandle(path.isEmpty() ? name : path + "/" + name, assets);
	}

	public InputStream read() {
		try {
			return assets.open(path);
		} catch (IOException e) {
			// A missing asset throws a plain RuntimeException here, whereas libGDX throws
			// GdxRuntimeException.
			throw new RuntimeException("Couldn't open asset: " + path, e);
		}
	}

	/** Throws unless the file opens. */
	public void check() {
		try {
			read().close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
