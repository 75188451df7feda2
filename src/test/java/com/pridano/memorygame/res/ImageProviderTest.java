/*
 * Checks the image provider that ResourceHolder sets up after new Play(). Asking for 25 cars
 * pictures gives 20 distinct indices followed by the first five again in order. Index 0 is atlas
 * region "1". An unknown pack or index 20 throws a RuntimeException with a fixed message.
 */
package com.pridano.memorygame.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.IntArray;
import com.draderix.game.base.Play;

@RunWith(RobolectricTestRunner.class)
public class ImageProviderTest {

	@Test
	public void picturesWrapAroundAndUnknownPacksOrPicturesThrow() {
		new Play();
		// The test waits for the provider, because loading may not have reached it yet.
		Play.until(() -> ResourceHolder.get().imageProvider != null);
		ImageProvider images = ResourceHolder.get().imageProvider;

		IntArray picked = images.randImageArray("cars", 25);
		Set<Integer> distinct = new HashSet<Integer>();
		for (int i = 0; i < 20; i++) {
			distinct.add(picked.get(i));
		}
		assertEquals(20, distinct.size());
		for (int i = 20; i < 25; i++) {
			assertEquals(picked.get(i - 20), picked.get(i));
		}
		assertEquals("1", ((TextureAtlas.AtlasRegion) images.getRegion("cars", 0)).name);

		assertEquals("Invalid pack name",
				assertThrows(RuntimeException.class, () -> images.randImageArray("dogs", 2)).getMessage());
		assertEquals("Invalid pack name",
				assertThrows(RuntimeException.class, () -> images.getRegion("dogs", 0)).getMessage());
		// Index 20 is reported as 21, one above the index, just as index 0 gives region "1".
		assertEquals("Invalid texture index. (21)",
				assertThrows(RuntimeException.class, () -> images.getRegion("cars", 20)).getMessage());
	}
}
