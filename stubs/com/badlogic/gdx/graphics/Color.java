// Stand-in for libGDX: an RGBA colour with float components.
package com.badlogic.gdx.graphics;

public class Color {
	public static final Color WHITE = new Color(1, 1, 1, 1);
	public static final Color RED = new Color(1, 0, 0, 1);
	public static final Color BLUE = new Color(0, 0, 1, 1);
	public static final Color YELLOW = new Color(1, 1, 0, 1);

	public float r, g, b, a;

	public Color() {
	}

	public Color(float r, float g, float b, float a) {
		set(r, g, b, a);
	}

	public Color(Color c) {
		set(c);
	}

	public Color set(Color c) {
		return set(c.r, c.g, c.b, c.a);
	}

	/**
	 * Unlike libGDX, which clamps each component to 0..1 here, this stub stores the values as
	 * given.
	 */
	public Color set(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Color)) return false;
		Color c = (Color) o;
		return Float.compare(r, c.r) == 0 && Float.compare(g, c.g) == 0 && Float.compare(b, c.b) == 0
				&& Float.compare(a, c.a) == 0;
	}

	@Override
	public int hashCode() {
		return java.util.Arrays.hashCode(new float[] { r, g, b, a });
	}
}
