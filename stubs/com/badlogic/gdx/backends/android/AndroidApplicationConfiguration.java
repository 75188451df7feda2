// Stand-in for libGDX: backend settings (kept, not acted on: there is no GL surface here).
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
	public boolean useGL20;
	public boolean useWakelock;
}
