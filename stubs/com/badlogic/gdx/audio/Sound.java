// Stand-in for libGDX: a sound effect; there is no audio device, so play() is silent.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Sound {
	public Sound(FileHandle file) {
		file.check();
	}

	public void play() {
	}
}
