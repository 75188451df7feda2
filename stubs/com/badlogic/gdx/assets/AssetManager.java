// Stand-in for libGDX: queues assets by file name and loads them from Gdx.files, one per update().
package com.badlogic.gdx.assets;

import java.util.LinkedHashMap;
import java.util.Map;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class AssetManager {
	private final Map<String, Class<?>> queue = new LinkedHashMap<>();
	private final Map<String, Object> loaded = new LinkedHashMap<>();

	public <T> void load(String fileName, Class<T> type) {
		if (type != Texture.class && type != TextureAtlas.class && type != BitmapFont.class && type != Sound.class
				&& type != Music.class)
			throw new RuntimeException("No loader for type: " + type.getName());
		if (!loaded.containsKey(fileName)) queue.put(fileName, type);
	}

	/**
	 * Loads at most one queued asset per call, at once and on the calling thread, whereas libGDX's
	 * AssetManager loads in the background across update() calls.
	 */
	public boolean update() {
		if (!queue.isEmpty()) {
			Map.Entry<String, Class<?>> e = queue.entrySet().iterator().next();
			FileHandle f = Gdx.files.internal(e.getKey());
			Class<?> t = e.getValue();
			Object asset = t == Texture.class ? new Texture(f) : t == TextureAtlas.class ? new TextureAtlas(f)
					: t == BitmapFont.class ? new BitmapFont(f) : t == Sound.class ? new Sound(f) : new Music(f);
			queue.remove(e.getKey());
			loaded.put(e.getKey(), asset);
		}
		return queue.isEmpty();
	}

	public <T> T get(String fileName, Class<T> type) {
		Object asset = loaded.get(fileName);
		if (!type.isInstance(asset)) throw new RuntimeException("Asset not loaded: " + fileName);
		return type.cast(asset);
	}
}
