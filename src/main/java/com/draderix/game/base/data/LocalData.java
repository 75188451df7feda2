package com.draderix.game.base.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Values kept in the named preferences. Each put is stored at once, so it survives a restart.
 */
public class LocalData {
	private final Preferences prefs;

	public LocalData(String name) {
		prefs = Gdx.app.getPreferences(name);
	}

	public boolean getBool(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public void putBool(String key, boolean value) {
		prefs.putBoolean(key, value);
		prefs.flush();
	}
}
