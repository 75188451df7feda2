// Stand-in for libGDX: a growable ordered array with a public size.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Array<T> implements Iterable<T> {
	private final List<T> items = new ArrayList<>();
	/**
	 * Assigning size drops nothing here; libGDX's iterator stops at size, this one doesn't.
	 */
	public int size;

	public void add(T value) {
		items.add(value);
		size = items.size();
	}

	public T get(int index) {
		if (index >= size) throw new IndexOutOfBoundsException("index " + index + " >= size " + size);
		return items.get(index);
	}

	public boolean removeValue(T value, boolean identity) {
		for (int i = 0; i < items.size(); i++) {
			T item = items.get(i);
			if (identity ? item == value : value == null ? item == null : value.equals(item)) {
				items.remove(i);
				size = items.size();
				return true;
			}
		}
		return false;
	}

	@Override
	public Iterator<T> iterator() {
		return items.iterator();
	}
}
