/*
 * Holds the resources every screen shares through a lazily created singleton: screen size and
 * scale factors, background, game atlas and its name lookup, the image packs, two fonts, sounds
 * and the saved sound and music flags. calcPosition has to run before load, because load scales
 * the fonts by the smaller of scaleX and scaleY, which are still zero otherwise. load expects
 * every asset it names to be loaded in the AssetManager already, and screens read the public
 * fields only after it. soundChange and musicChange keep each flag and its saved value in step.
 */
package com.pridano.memorygame.res;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.draderix.game.base.data.LocalData;

import java.util.HashMap;
import java.util.Map;

public class ResourceHolder {
    /**
     * Design resolution that the layout numbers are written for; scaleX and scaleY map it onto the
     * real screen.
     */
    public static final int DEF_WIDTH = 480;
    public static final int DEF_HEIGHT = 800;
    private static ResourceHolder instance;
    public TextureRegion bg;
    public ImageProvider imageProvider;
    public TextureAtlas gameTexture;
    public BitmapFont feast32, feast22;

    public float scaleX, scaleY;
    public int screenWidth, screenHeight;
    /**
     * Set back to false by GameScreen.initGame at the start of each round.
     */
    public boolean isFlipping = false;
    public SoundManager sound;
    public LocalData data;
    public boolean soundOn;
    public boolean musicOn;
    public Map<String, TextureRegion> gameTextureMap;
    /**
     * Color channels run from 0 to 1, so each 0..255 component is divided by 255.
     */
    public Color pinkColor = new Color(255.0f / 255.0f, 20.0f / 255.0f, 147.0f / 255.0f, 1);

    /**
     * The first call creates the instance and later calls return that same object, so values set
     * by calcPosition and load carry over from one screen to the next.
     */
    public static ResourceHolder get() {
        if (instance == null) {
            instance = new ResourceHolder();
        }
        return instance;
    }


    public void calcPosition() {
        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();
        // On a 720 by 1280 screen this gives scaleX 1.5 and scaleY 1.6.
        scaleX = screenWidth / (float) DEF_WIDTH;
        scaleY = screenHeight / (float) DEF_HEIGHT;
    }

    public void load(AssetManager assetManager) {
        bg = new TextureRegion(assetManager.get("game/graphics/background.jpg", Texture.class));
        gameTexture = assetManager.get("game/graphics/game.pack", TextureAtlas.class);

        imageProvider = new ImageProvider();
        imageProvider.loadImagePack("christmas", assetManager.get("game/graphics/christmas.pack", TextureAtlas.class));
        imageProvider.loadImagePack("animals", assetManager.get("game/graphics/animals.pack", TextureAtlas.class));
        imageProvider.loadImagePack("food", assetManager.get("game/graphics/food.pack", TextureAtlas.class));
        imageProvider.loadImagePack("holidays", assetManager.get("game/graphics/holidays.pack", TextureAtlas.class));
        imageProvider.loadImagePack("flags", assetManager.get("game/graphics/flags.pack", TextureAtlas.class));
        imageProvider.loadImagePack("cars", assetManager.get("game/graphics/cars.pack", TextureAtlas.class));


        feast32 = assetManager.get("game/fonts/feast32.fnt", BitmapFont.class);
        // One factor for both axes keeps the glyphs' proportions, and the smaller one keeps text
        // within the screen; with 1.5 and 1.6 the font scale is 1.5.
        if (scaleX < scaleY) {
            feast32.setScale(scaleX);
        } else {
            feast32.setScale(scaleY);
        }

        feast22 = assetManager.get("game/fonts/feast22.fnt", BitmapFont.class);
        if (scaleX < scaleY) {
            feast22.setScale(scaleX);
        } else {
            feast22.setScale(scaleY);
        }

        // Name-to-region lookup for the game atlas, used by the menu to swap the sound and music
        // icons.
        gameTextureMap = new HashMap<String, TextureRegion>();
        int n = gameTexture.getRegions().size();
        for (int i = 0; i < n; i++) {
            TextureAtlas.AtlasRegion region = gameTexture.getRegions().get(i);
            gameTextureMap.put(region.name, region);
        }

        data = new LocalData("KawaiGame");

        sound = new SoundManager();
        sound.init(assetManager);

        // These reads have to follow the creation of data above, which is the only place it is
        // set.
        soundOn = data.getBool("sound", true);
        musicOn = data.getBool("music", true);
    }

    /**
     * Saves the flag through data, so load must have run first; neither this nor musicChange
     * starts or stops any audio itself.
     */
    public void soundChange(boolean flag) {
        soundOn = flag;
        data.putBool("sound", soundOn);
    }

    public void musicChange(boolean flag) {
        musicOn = flag;
        data.putBool("music", musicOn);
    }
}
