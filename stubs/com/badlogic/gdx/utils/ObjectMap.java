// Stand-in for libGDX: a hash map (insertion-ordered here) with a public size.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ObjectMap<K, V> {
	private final Map<K, V> map = new LinkedHashMap<>();

	public V put(K key, V value) {
		return map.put(key, value);
	}

	public V get(K key) {
		return map.get(key);
	}

	public V remove(K key) {
		return map.remove(key);
	}

	public boolean containsKey(K key) {
		return map.containsKey(key);
	}

	public void clear() {
		map.clear();
	}

	/** A snapshot, so the map may change while it is iterated. */
	public Iterable<V> values() {
		return new ArrayList<>(map.values());
	}
}
