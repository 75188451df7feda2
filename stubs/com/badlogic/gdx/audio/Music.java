// Stand-in for libGDX: streamed music; silent (no audio device) but its state is kept truthfully.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Music {
	private boolean playing, looping;
	private float volume = 1;

	public Music(FileHandle file) {
		file.check();
	}

	public void play() {
		playing = true;
	}

	public void stop() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}
}
