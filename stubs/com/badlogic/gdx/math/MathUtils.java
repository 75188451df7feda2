// Stand-in for libGDX: float math helpers (plain java.lang.Math underneath).
package com.badlogic.gdx.math;

public class MathUtils {
	public static final float PI = (float) Math.PI;

	public static float atan2(float y, float x) {
		return (float) Math.atan2(y, x);
	}

	public static float sinDeg(float degrees) {
		return (float) Math.sin(Math.toRadians(degrees));
	}

	public static float cosDeg(float degrees) {
		return (float) Math.cos(Math.toRadians(degrees));
	}
}
