// Stand-in for libGDX: named regions read from a .pack text file; each page's image loads as a Texture.
package com.badlogic.gdx.graphics.g2d;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

public class TextureAtlas {
	private final List<AtlasRegion> regions = new ArrayList<>();

	public static class AtlasRegion extends TextureRegion {
		public String name;

		public AtlasRegion(Texture texture, int x, int y, int width, int height) {
			super(texture, x, y, width, height);
		}
	}

	public TextureAtlas(FileHandle packFile) {
		List<String> lines = new ArrayList<>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(packFile.read(), StandardCharsets.UTF_8))) {
			for (String l; (l = r.readLine()) != null;)
				lines.add(l);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't read atlas: " + packFile.path(), e);
		}
		lines.add("");
		Texture page = null;
		String name = null;
		int[] xy = new int[2], size = new int[2];
		for (String raw : lines) {
			String line = raw.trim();
			boolean value = line.indexOf(':') >= 0;
			if (name != null && (line.isEmpty() || !value)) {
				AtlasRegion region = new AtlasRegion(page, xy[0], xy[1], size[0], size[1]);
				region.name = name;
				regions.add(region);
				name = null;
			}
			if (line.isEmpty()) {
				page = null;
			} else if (page == null) {
				page = new Texture(packFile.parent().child(line));
			} else if (!value) {
				name = line;
				xy = new int[2];
				size = new int[2];
			} else if (name != null) {
				String key = line.substring(0, line.indexOf(':')).trim();
				String[] v = line.substring(line.indexOf(':') + 1).split(",");
				// Only xy and size are read; libGDX also reads region keys such as rotate, orig,
				// offset and index.
				if (key.equals("xy")) xy = ints(v);
				else if (key.equals("size")) size = ints(v);
			}
		}
	}

	private static int[] ints(String[] v) {
		return new int[] { Integer.parseInt(v[0].trim()), Integer.parseInt(v[1].trim()) };
	}

	public List<AtlasRegion> getRegions() {
		return regions;
	}

	public AtlasRegion findRegion(String name) {
		for (AtlasRegion r : regions)
			if (r.name.equals(name)) return r;
		return null;
	}
}
