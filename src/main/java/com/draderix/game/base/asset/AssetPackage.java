package com.draderix.game.base.asset;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The asset files an application loads, each with the class it is loaded as, in the order added.
 */
public class AssetPackage {
	public final Map<String, Class<?>> assets = new LinkedHashMap<String, Class<?>>();

	public void add(String fileName, Class<?> type) {
		assets.put(fileName, type);
	}
}
