/*
 * Small factory helpers that look up regions in an atlas by name and wrap them as images or
 * buttons.
 */
package com.draderix.game.base.utils;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.draderix.game.base.ui.CustomButton;
import com.draderix.game.base.ui.CustomImage;

public class TextureAtlasUtils {
	public static Array<TextureRegion> getAtlasRegions(TextureAtlas texture, String baseName, int num) {
		Array<TextureRegion> regions = new Array<TextureRegion>();
		for (int i = 0; i < num ; i++) {
			// Names are numbered from 1, so base name "coin" with num 3 asks for coin1, coin2 and
			// coin3; a num of zero or less returns an empty array.
			regions.add(texture.findRegion(baseName + (i + 1)));
		}
		return regions;
	}
	
	public static CustomImage createImage(TextureAtlas texture, String regionName) {
		return new CustomImage(texture.findRegion(regionName));
	}
	
	public static CustomImage createImage(String name, TextureAtlas texture, String regionName) {
		return new CustomImage(name, texture.findRegion(regionName));
	}

	public static CustomButton createButton(String name, TextureAtlas texture, String nameNormal, String nameActive) {
		return new CustomButton(name, texture.findRegion(nameNormal), texture.findRegion(nameActive));
	}
}
