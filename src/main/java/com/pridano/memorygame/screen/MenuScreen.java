/*
 * Shows the main menu: background, title, play, rate and more buttons, plus sound and music
 * toggles. One shared ClickListener tells the buttons apart by actor name. The three main buttons
 * start off screen, and once update has added up 0.2 seconds, play bounces to the centre; when
 * that tween completes, rate and more bounce in from opposite sides. Music starts on init if the
 * saved flag is on, the music toggle stops or restarts it, and Back or Escape exits the app.
 */
package com.pridano.memorygame.screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Bounce;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.draderix.game.base.BaseApplication;
import com.draderix.game.base.StageScreen;
import com.draderix.game.base.effect.TweenableActor;
import com.draderix.game.base.ui.CustomButton;
import com.draderix.game.base.ui.CustomImage;
import com.draderix.game.base.utils.TextureAtlasUtils;
import com.pridano.memorygame.MainApplication;
import com.pridano.memorygame.res.IResource;
import com.pridano.memorygame.res.ResourceHolder;

public class MenuScreen extends StageScreen implements IResource {
    CustomButton play, rate, more;
    CustomButton soundBtn, musicBtn;
    TweenManager tweenManager;
    /**
     * Set by setMove so the entry animation starts only once.
     */
    boolean moved = false;
    /**
     * Seconds added up by update until the entry animation starts.
     */
    float timer = 0;
    /**
     * Matches clicks on actor name; the names compared are the same strings passed first to
     * createButton in init.
     */
    ClickListener btnClickListener = new ClickListener() {
        @Override
        public void click(Actor actor, float x, float y) {
            // Opens a fresh SelectImageScreen on each tap of play.
            if ("play".equals(actor.name)) {
                application.setScreen(new SelectImageScreen(application));
            } else if ("rate".equals(actor.name)) {
                ((MainApplication) application).rateIt();
            } else if ("more".equals(actor.name)) {
                ((MainApplication) application).moreGames();
            }
            // Flips and saves the sound flag, then shows the icon that matches the new state on
            // both the up and down regions; the size is set again so the icon stays 50 by 50
            // scaled units.
            if ("SoundButton".equals(actor.name)) {
                res().soundChange(!res().soundOn);
                if (res().soundOn) {
                    soundBtn.setUpRegion(res().gameTextureMap.get("soundon"));
                    soundBtn.width = res().scaleX * 50;
                    soundBtn.height = res().scaleY * 50;
                    soundBtn.setDownRegion(res().gameTextureMap.get("soundon"));
                } else {
                    soundBtn.setUpRegion(res().gameTextureMap.get("soundoff"));
                    soundBtn.width = res().scaleX * 50;
                    soundBtn.height = res().scaleY * 50;
                    soundBtn.setDownRegion(res().gameTextureMap.get("soundoff"));
                }
            }
            if ("MusicButton".equals(actor.name)) {
                res().musicChange(!res().musicOn);
                // Changing the flag does not touch playback, so the music is stopped or restarted
                // here to match it.
                if (!res().musicOn) {
                    res().sound.stopMusic("music");
                } else {
                    res().sound.playMusic("music", 1.0f, true);
                }
                if (res().musicOn) {
                    musicBtn.setUpRegion(res().gameTextureMap.get("musicon"));
                    musicBtn.width = res().scaleX * 50;
                    musicBtn.height = res().scaleY * 50;
                    musicBtn.setDownRegion(res().gameTextureMap.get("musicon"));
                } else {
                    musicBtn.setUpRegion(res().gameTextureMap.get("musicoff"));
                    musicBtn.width = res().scaleX * 50;
                    musicBtn.height = res().scaleY * 50;
                    musicBtn.setDownRegion(res().gameTextureMap.get("musicoff"));
                }
            }
        }
    };

    public MenuScreen(BaseApplication application) {
        super(application);
    }

    @Override
    protected void init() {
        super.init();
        tweenManager = new TweenManager();

        Gdx.input.setCatchBackKey(true);
        CustomImage img = new CustomImage(res().bg);
        img.x = 0;
        img.y = 0;
        img.scaleX = res().scaleX;
        img.scaleY = res().scaleY;
        root.addActor(img);

        CustomImage title = TextureAtlasUtils.createImage(res().gameTexture, "title");
        // Centres the title by its scaled width: a 300-wide region at scale 1 on a 480-wide screen
        // gets x 90.
        title.x = (res().screenWidth - (title.getRegion().getRegionWidth() * res().scaleX)) / 2;
        // Puts the title's top edge 90 scaled units below the top of the screen.
        title.y = res().screenHeight - ((title.getRegion().getRegionHeight() + 90) * res().scaleY);
        title.scaleX = res().scaleX;
        title.scaleY = res().scaleY;
        root.addActor(title);


        play = TextureAtlasUtils.createButton("play", res().gameTexture, "play", "play");
        play.width = play.getRegion().getRegionWidth() * res().scaleX;
        play.height = play.getRegion().getRegionHeight() * res().scaleY;
        // Starts just past the left edge; setMove bounces it to the centre.
        play.x = -play.width;
        // 450 scaled units below the top, which is y 350 on the 800-high design screen.
        play.y = res().screenHeight - 450 * res().scaleY;
        play.setClickListener(btnClickListener);
        root.addActor(play);

        rate = TextureAtlasUtils.createButton("rate", res().gameTexture, "rate", "rate");
        rate.width = rate.getRegion().getRegionWidth() * res().scaleX;
        rate.height = rate.getRegion().getRegionHeight() * res().scaleY;
        // Starts just past the right edge; setMove bounces it to the left side.
        rate.x = res().screenWidth;
        // rate and more each sit 30 scaled units below play's bottom edge, so they share a row
        // when their heights match.
        rate.y = play.y - rate.height - (res().scaleY) * 30;
        rate.setClickListener(btnClickListener);
        root.addActor(rate);

        more = TextureAtlasUtils.createButton("more", res().gameTexture, "more", "more");
        more.width = more.getRegion().getRegionWidth() * res().scaleX;
        more.height = more.getRegion().getRegionHeight() * res().scaleY;
        more.x = -more.width;
        more.y = play.y - more.height - (res().scaleY) * 30;
        more.setClickListener(btnClickListener);
        root.addActor(more);

        // The first icon follows the saved flag.
        if (res().soundOn) {
            soundBtn = TextureAtlasUtils.createButton("SoundButton", res().gameTexture, "soundon", "soundon");
        } else {
            soundBtn = TextureAtlasUtils.createButton("SoundButton", res().gameTexture, "soundoff", "soundoff");
        }
        // x is 60 scaled units in and the width 50, leaving a 10-unit margin at the right edge.
        soundBtn.x = screenWidth - 60 * res().scaleX;
        soundBtn.y = screenHeight - 290 * res().scaleY;
        soundBtn.width = res().scaleX * 50;
        soundBtn.height = res().scaleY * 50;
        soundBtn.setClickListener(btnClickListener);
        soundBtn.visible = true;
        root.addActor(soundBtn);

        if (res().musicOn) {
            musicBtn = TextureAtlasUtils.createButton("MusicButton", res().gameTexture, "musicon", "musicon");
        } else {
            musicBtn = TextureAtlasUtils.createButton("MusicButton", res().gameTexture, "musicoff", "musicoff");
        }
        musicBtn.width = res().scaleX * 50;
        musicBtn.height = res().scaleY * 50;
        // Sits left of the sound button with a 10-unit scaled gap.
        musicBtn.x = soundBtn.x - musicBtn.width - 10 * res().scaleX;
        musicBtn.y = screenHeight - 290 * res().scaleY;
        musicBtn.setClickListener(btnClickListener);
        musicBtn.visible = true;
        root.addActor(musicBtn);

        if (res().musicOn) {
            res().sound.playMusic("music", 1.0f, true);
        }

    }

    /**
     * Chains the entry: only the COMPLETE callback of play's tween adds the rate and more tweens,
     * so those two start together after play has landed. Each tween keeps the button's y, so only
     * x moves.
     */
    private void setMove() {
        moved = true;
        // Centres play: a 200-wide button on a 480-wide screen ends at x 140.
        tweenManager.add(Tween.to(new TweenableActor(play), TweenableActor.POSITION_XY, 600).target((res().screenWidth - play.width) / 2, play.y).ease(Bounce.OUT).addCompleteCallback(new TweenCallback() {
            @Override
            public void tweenEventOccured(Types type, Tween tween) {
                if (type == Types.COMPLETE) {
                    // rate ends 40 scaled units from the left edge and more the same distance from
                    // the right, so the two cross paths while moving in.
                    tweenManager.add(Tween.to(new TweenableActor(rate), TweenableActor.POSITION_XY, 600).target(40 * res().scaleX, rate.y).ease(Bounce.OUT));
                    tweenManager.add(Tween.to(new TweenableActor(more), TweenableActor.POSITION_XY, 600).target(res().screenWidth - more.width - 40 * res().scaleX, more.y).ease(Bounce.OUT));
                }
            }
        }));
    }

    @Override
    protected void update(float delta) {
        super.update(delta);
        // Waits for 0.2 seconds of updates before starting the entry, and starts it once.
        if (!moved) {
            timer += delta;
            if (timer >= 0.2f)
                setMove();
        }
        // Runs every frame, including after the entry starts, so the tweens added by the callback
        // keep advancing.
        tweenManager.update();
    }

    @Override
    public boolean onKeyDown(int keycode) {
        // Back or Escape on the menu quits the app.
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
            Gdx.app.exit();
        }
        return super.onKeyDown(keycode);
    }

    @Override
    public ResourceHolder res() {
        return ResourceHolder.get();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }
}
