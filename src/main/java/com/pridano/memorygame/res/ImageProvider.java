/*
 * Indexes the regions of each loaded texture atlas by pack name and hands out single regions or
 * random picks of image numbers. loadImagePack must run for a pack before getRegion or
 * randImageArray can use it, and both of those throw a RuntimeException for an unknown pack name.
 * randImageArray works on the stored numbers 1..n, one per atlas region, while getRegion looks a
 * region up by name, taking the region named idx + 1.
 */
package com.pridano.memorygame.res;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.ObjectMap;

public class ImageProvider {
    /**
     * Pack name to a map from atlas region name to region; lookups go by region name, not by
     * position in the atlas.
     */
    ObjectMap<String, ObjectMap<String, TextureRegion>> imagesMap = new ObjectMap<String, ObjectMap<String, TextureRegion>>();
    /**
     * Pack name to the numbers 1..n, one per atlas region in atlas order.
     */
    ObjectMap<String, IntArray> imagesIdxMap = new ObjectMap<String, IntArray>();
    IntArray randImages = new IntArray();
    /**
     * Working copy that gets shuffled, so the stored per-pack list keeps its order between calls.
     */
    IntArray shuffledIdx = new IntArray();

    public void loadImagePack(String packName, TextureAtlas texture) {
        ObjectMap<String, TextureRegion> textureMap = new ObjectMap<String, TextureRegion>();
        IntArray arr = new IntArray();
        int n = texture.getRegions().size();
        for (int i = 0; i < n; i++) {
            TextureAtlas.AtlasRegion region = texture.getRegions().get(i);
            textureMap.put(region.name, region);
            // Stores the 1-based position, so an atlas of 3 regions gives [1, 2, 3]; if two
            // regions share a name the map keeps the later one while this list still counts both.
            arr.add(i + 1);
        }
        // Loading a pack name a second time replaces both of its entries.
        imagesMap.put(packName, textureMap);
        imagesIdxMap.put(packName, arr);
    }

    public TextureRegion getRegion(String packName, int idx) {
        ObjectMap<String, TextureRegion> textureMap = imagesMap.get(packName);
        if (textureMap == null) {
            throw new RuntimeException("Invalid pack name");
        }
        // Region names have to be decimal numbers for this to find anything: idx 0 looks up the
        // region named "1".
        TextureRegion region = textureMap.get("" + (idx + 1));
        if (region == null) {
            throw new RuntimeException("Invalid texture index. (" + (idx + 1) + ")");
        }
        return region;
    }

    /**
     * Returns num numbers taken from a shuffled copy of the pack's list. The returned array is
     * reused and overwritten by the next call, so copy it if it must be kept.
     */
    public IntArray randImageArray(String packName, int num) {
        IntArray imagesIdx = imagesIdxMap.get(packName);
        if (imagesIdx == null) {
            throw new RuntimeException("Invalid pack name");
        }
        // If the pack's list is empty and num is above zero, the first get(0) below throws; num of
        // zero or less returns an empty array.
        int size = imagesIdx.size;
        shuffledIdx.clear();
        shuffledIdx.addAll(imagesIdx);
        shuffledIdx.shuffle();
        randImages.clear();
        int count = 0, total = 0;
        // Wraps to the start of the shuffled list when it runs out, so num above the pack size
        // repeats values: with 3 images shuffled to [2, 3, 1] and num 5 the result is [2, 3, 1, 2,
        // 3].
        while (total < num) {
            randImages.add(shuffledIdx.get(count));
            count++;
            total++;
            if (count >= size) {
                count = 0;
            }
        }
        return randImages;
    }
}
