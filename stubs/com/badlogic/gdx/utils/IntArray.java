// Stand-in for libGDX: a growable array of ints with a public size.
package com.badlogic.gdx.utils;

import java.util.Random;

public class IntArray {
	private static final Random random = new Random();
	private int[] items = new int[16];
	public int size;

	public void add(int value) {
		if (size == items.length) items = java.util.Arrays.copyOf(items, size * 2);
		items[size++] = value;
	}

	public int get(int index) {
		if (index >= size) throw new IndexOutOfBoundsException("index " + index + " >= size " + size);
		return items[index];
	}

	public void addAll(IntArray other) {
		for (int i = 0, n = other.size; i < n; i++)
			add(other.items[i]);
	}

	public void shuffle() {
		for (int i = size - 1; i > 0; i--) {
			// Uses its own Random rather than libGDX's MathUtils.random, so seeding MathUtils
			// won't fix the order.
			int j = random.nextInt(i + 1), t = items[i];
			items[i] = items[j];
			items[j] = t;
		}
	}

	public void clear() {
		size = 0;
	}
}
