// Stand-in for libGDX: named key/value settings; puts are kept once flush() is called.
package com.badlogic.gdx;

public interface Preferences {
	boolean getBoolean(String key, boolean defValue);

	void putBoolean(String key, boolean val);

	void flush();
}
