// Stand-in for libGDX: input state and the processor that receives events.
package com.badlogic.gdx;

public interface Input {
	class Keys {
		public static final int BACK = 4;
		public static final int ESCAPE = 131;
	}

	void setInputProcessor(InputProcessor processor);

	InputProcessor getInputProcessor();

	void setCatchBackKey(boolean catchBack);

	float getRoll();

	float getPitch();
}
