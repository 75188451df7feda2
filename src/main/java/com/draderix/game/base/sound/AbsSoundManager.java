/*
 * A subclass's init fills both maps from the loaded AssetManager through addSound and addMusic;
 * the play and stop methods then look entries up by name, and a name added twice keeps its last
 * entry.
 */
package com.draderix.game.base.sound;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Sounds and music by name. init registers them from the loaded assets.
 */
public abstract class AbsSoundManager {
	ObjectMap<String, Sound> sounds = new ObjectMap<String, Sound>();
	ObjectMap<String, Music> musics = new ObjectMap<String, Music>();

	public abstract void init(AssetManager asm);

	public void addSound(String name, Sound sound) {
		sounds.put(name, sound);
	}

	public void addMusic(String name, Music music) {
		musics.put(name, music);
	}

	public void playSound(String name) {
		sounds.get(name).play();
	}

	public void playMusic(String name, float volume, boolean loop) {
		Music music = musics.get(name);
		// Volume and looping are set on each call, replacing what an earlier call set.
		music.setVolume(volume);
		music.setLooping(loop);
		music.play();
	}

	public void stopMusic(String name) {
		musics.get(name).stop();
	}
}
