/*
 * Registers the game's sound effects and background music with the base sound manager under the
 * keys flipup, flipdown, match, win and music. ResourceHolder.load calls init, and these files
 * must already be loaded in the AssetManager, since get is used rather than load.
 */
package com.pridano.memorygame.res;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.draderix.game.base.sound.AbsSoundManager;

public class SoundManager extends AbsSoundManager {
    @Override
    public void init(AssetManager asm) {
        addSound("flipup", asm.get("game/sounds/flipup.mp3", Sound.class));
        addSound("flipdown", asm.get("game/sounds/flipdown.mp3", Sound.class));
        addSound("match", asm.get("game/sounds/match.mp3", Sound.class));
        addSound("win", asm.get("game/sounds/win.mp3", Sound.class));
        addMusic("music", asm.get("game/sounds/music.mp3", Music.class));
    }
}
