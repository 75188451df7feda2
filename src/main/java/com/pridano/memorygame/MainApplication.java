/*
 * Defines the game's setup for the base application: the assets to preload, the screen for each
 * screen id, and what to do once loading finishes. Loaded assets are handed to ResourceHolder, and
 * create computes layout positions after the base setup. Requests for more games or for a rating
 * are posted as Message codes 0 and 1 to the activity's Handler.
 */
package com.pridano.memorygame;

import android.os.Handler;
import android.os.Message;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.draderix.game.base.AbsScreen;
import com.draderix.game.base.BaseApplication;
import com.draderix.game.base.asset.AssetPackage;
import com.pridano.memorygame.res.ResourceHolder;
import com.pridano.memorygame.screen.MenuScreen;

public class MainApplication extends BaseApplication{
	protected Handler activityHandler;
	@Override
	public AssetPackage getAssets() {
		// Each path is registered with the type it must be loaded as: one texture, seven atlases,
		// two fonts, four sounds and one music track.
		AssetPackage assetPackage=new AssetPackage();
		
		
		assetPackage.add("game/graphics/background.jpg", Texture.class);
		assetPackage.add("game/graphics/game.pack", TextureAtlas.class);
		assetPackage.add("game/graphics/christmas.pack", TextureAtlas.class);
		assetPackage.add("game/graphics/animals.pack", TextureAtlas.class);
		assetPackage.add("game/graphics/food.pack", TextureAtlas.class);
		assetPackage.add("game/graphics/holidays.pack", TextureAtlas.class);
		assetPackage.add("game/graphics/flags.pack", TextureAtlas.class);
		assetPackage.add("game/graphics/cars.pack", TextureAtlas.class);
		assetPackage.add("game/fonts/feast22.fnt", BitmapFont.class);
		assetPackage.add("game/fonts/feast32.fnt", BitmapFont.class);
		assetPackage.add("game/sounds/flipup.mp3", Sound.class);
		assetPackage.add("game/sounds/flipdown.mp3", Sound.class);
		assetPackage.add("game/sounds/match.mp3", Sound.class);
		assetPackage.add("game/sounds/win.mp3", Sound.class);
		assetPackage.add("game/sounds/music.mp3", Music.class);
		return assetPackage;
	}
	
	@Override
	public boolean isLandscape() {
		
		return false;
	}
	@Override
	public AbsScreen getNextScreen(int next) {
		AbsScreen screen;
		// Only id 0 maps to a screen, the MenuScreen. Any other id yields null.
		switch (next) {
		case 0:			
			screen=new MenuScreen(this);			
			break;
			
		
		default:
			screen=null;
		}
		return screen;
	}
	@Override
	public void loadComplete(AssetManager assetManager) {
		// Passes the finished manager to ResourceHolder so that its resources can be read from it.
		ResourceHolder.get().load(assetManager);
	}
	
	@Override
    public void create() {
    	super.create();
    	ResourceHolder.get().calcPosition();
    }
	
	public void moreGames() {
		// setActivityHandler must be called before this, or activityHandler is null here.
		Message msg=activityHandler.obtainMessage();
		msg.what=0;
		activityHandler.sendMessage(msg);
	}
	public void rateIt() {
		Message msg=activityHandler.obtainMessage();
		msg.what=1;
		activityHandler.sendMessage(msg);
	}
	public Handler getActivityHandler() {
		return activityHandler;
	}
	public void setActivityHandler(Handler activityHandler) {
		this.activityHandler = activityHandler;
	}
	
	

}
