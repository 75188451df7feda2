/*
 * Shows the grid-size menu for the image pack chosen on the previous screen: eight size buttons
 * start past the right edge and slide in one after another. init stacks them in a column, and
 * update waits about 0.1 seconds before calling setMove once; it then steps the TweenManager each
 * frame so that the chained slide tweens play. A click opens a GameScreen with the stored pack and
 * two numbers taken from the button's name, and back or Escape returns to a new SelectImageScreen.
 */
package com.pridano.memorygame.screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Sine;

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
import com.pridano.memorygame.res.IResource;
import com.pridano.memorygame.res.ImagePackEnum;
import com.pridano.memorygame.res.ResourceHolder;

public class SelectSizeScreen extends StageScreen implements IResource {
    /**
     * Each size button is held in a field so setMove can read its width and y when it builds that
     * button's tween.
     */
    CustomButton x22, x44, x56, x66, x88, x89, x910, x1010, soundBtn;
    TweenManager tweenManager;
    /**
     * setMove sets this first, so the per-frame update queues the slide-in only once.
     */
    boolean moved = false;
    /**
     * Sums frame delta in seconds until it reaches 0.1.
     */
    float timer = 0f;
    /**
     * Set once in the constructor and passed unchanged to every GameScreen this screen opens.
     */
    ImagePackEnum selectedPack;

    public SelectSizeScreen(BaseApplication application, ImagePackEnum pack) {
        super(application);
        selectedPack = pack;
    }

    @Override
    protected void init() {
        super.init();
        tweenManager = new TweenManager();
        // Lets the Android back key reach onKeyDown instead of closing the app.
        Gdx.input.setCatchBackKey(true);

        CustomImage img = new CustomImage(res().bg);
        img.x = 0;
        img.y = 0;
        img.scaleX = res().scaleX;
        img.scaleY = res().scaleY;
        root.addActor(img);

        CustomImage title = TextureAtlasUtils.createImage(res().gameTexture, "title");
        // Centers the title by its scaled width; the 90-unit top margin on the next line is scaled
        // along with the region height.
        title.x = (res().screenWidth - (title.getRegion().getRegionWidth() * res().scaleX)) / 2f;
        title.y = res().screenHeight - (title.getRegion().getRegionHeight() + 90) * res().scaleY;
        title.scaleX = res().scaleX;
        title.scaleY = res().scaleY;
        root.addActor(title);

        // Buttons start off-screen to the right and slide in from setMove()
        x22 = TextureAtlasUtils.createButton("2x2", res().gameTexture, "2x2", "2x2");
        x22.width = x22.getRegion().getRegionWidth() * res().scaleX;
        x22.height = x22.getRegion().getRegionHeight() * res().scaleY;
        // An x equal to screenWidth puts the button's left edge exactly at the right border, so it
        // is fully hidden until it slides left.
        x22.x = res().screenWidth;
        // The column's top is 310 scaled units below the top of the screen; with screenHeight 800
        // and scaleY 1 the first button sits at y = 490.
        x22.y = res().screenHeight - 310 * res().scaleY;
        x22.setClickListener(btnClickListener);
        root.addActor(x22);

        x44 = TextureAtlasUtils.createButton("4x4", res().gameTexture, "4x4", "4x4");
        x44.width = x44.getRegion().getRegionWidth() * res().scaleX;
        x44.height = x44.getRegion().getRegionHeight() * res().scaleY;
        x44.x = res().screenWidth;
        // Each button's y is the y of the one above it, minus its own height, minus a scaled
        // 15-unit gap. Buttons must therefore be placed top to bottom: a 60-high button under y =
        // 490 lands at 415.
        x44.y = x22.y - x44.height - 15 * res().scaleY;
        x44.setClickListener(btnClickListener);
        root.addActor(x44);

        x56 = TextureAtlasUtils.createButton("5x6", res().gameTexture, "5x6", "5x6");
        x56.width = x56.getRegion().getRegionWidth() * res().scaleX;
        x56.height = x56.getRegion().getRegionHeight() * res().scaleY;
        x56.x = res().screenWidth;
        x56.y = x44.y - x56.height - 15 * res().scaleY;
        x56.setClickListener(btnClickListener);
        root.addActor(x56);

        x66 = TextureAtlasUtils.createButton("6x6", res().gameTexture, "6x6", "6x6");
        x66.width = x66.getRegion().getRegionWidth() * res().scaleX;
        x66.height = x66.getRegion().getRegionHeight() * res().scaleY;
        x66.x = res().screenWidth;
        x66.y = x56.y - x66.height - 15 * res().scaleY;
        x66.setClickListener(btnClickListener);
        root.addActor(x66);

        x88 = TextureAtlasUtils.createButton("8x8", res().gameTexture, "8x8", "8x8");
        x88.width = x88.getRegion().getRegionWidth() * res().scaleX;
        x88.height = x88.getRegion().getRegionHeight() * res().scaleY;
        x88.x = res().screenWidth;
        x88.y = x66.y - x88.height - 15 * res().scaleY;
        x88.setClickListener(btnClickListener);
        root.addActor(x88);

        x89 = TextureAtlasUtils.createButton("8x9", res().gameTexture, "8x9", "8x9");
        x89.width = x89.getRegion().getRegionWidth() * res().scaleX;
        x89.height = x89.getRegion().getRegionHeight() * res().scaleY;
        x89.x = res().screenWidth;
        x89.y = x88.y - x89.height - 15 * res().scaleY;
        x89.setClickListener(btnClickListener);
        root.addActor(x89);

        x910 = TextureAtlasUtils.createButton("9x10", res().gameTexture, "9x10", "9x10");
        x910.width = x910.getRegion().getRegionWidth() * res().scaleX;
        x910.height = x910.getRegion().getRegionHeight() * res().scaleY;
        x910.x = res().screenWidth;
        x910.y = x89.y - x910.height - 15 * res().scaleY;
        x910.setClickListener(btnClickListener);
        root.addActor(x910);

        x1010 = TextureAtlasUtils.createButton("10x10", res().gameTexture, "10x10", "10x10");
        x1010.width = x1010.getRegion().getRegionWidth() * res().scaleX;
        x1010.height = x1010.getRegion().getRegionHeight() * res().scaleY;
        x1010.x = res().screenWidth;
        x1010.y = x910.y - x1010.height - 15 * res().scaleY;
        x1010.setClickListener(btnClickListener);
        root.addActor(x1010);
    }

    /**
     * Queues eight slides: the first starts at once, and seven call tweens with delays from 100 to
     * 700 in steps of 100 each add one more, so the buttons arrive top to bottom.
     */
    private void setMove() {
        moved = true;
        // The target is the horizontal center, (screenWidth - width) / 2, with y kept; screenWidth
        // 480 and width 240 give 120. The button moves leftward and slows near the end under
        // Sine.OUT.
        tweenManager.add(Tween
                .to(new TweenableActor(x22), TweenableActor.POSITION_XY, 600)
                .target((res().screenWidth - x22.width)/2f, x22.y)
                .ease(Sine.OUT));

        // This callback adds the slide for x44 only once the 100 delay has passed, which staggers
        // it behind x22.
        tweenManager.add(Tween.call(new TweenCallback() {
            @Override
            public void tweenEventOccured(Types type, Tween tween) {
                tweenManager.add(Tween
                        .to(new TweenableActor(x44), TweenableActor.POSITION_XY, 600)
                        .target((res().screenWidth - x44.width)/2f, x44.y)
                        .ease(Sine.OUT));
            }
        }).delay(100));

        tweenManager.add(Tween.call(new TweenCallback() {
            @Override
            public void tweenEventOccured(Types type, Tween tween) {
                tweenManager.add(Tween
                        .to(new TweenableActor(x56), TweenableActor.POSITION_XY, 600)
                        .target((res().screenWidth - x56.width)/2f, x56.y)
                        .ease(Sine.OUT));
            }
        }).delay(200));

        tweenManager.add(Tween.call(new TweenCallback() {
            @Override
            public void tweenEventOccured(Types type, Tween tween) {
                tweenManager.add(Tween
                        .to(new TweenableActor(x66), TweenableActor.POSITION_XY, 600)
                        .target((res().screenWidth - x66.width)/2f, x66.y)
                        .ease(Sine.OUT));
            }
        }).delay(300));

        tweenManager.add(Tween.call(new TweenCallback() {
            @Override
            public void tweenEventOccured(Types type, Tween tween) {
                tweenManager.add(Tween
                        .to(new TweenableActor(x88), TweenableActor.POSITION_XY, 600)
                        .target((res().screenWidth - x88.width)/2f, x88.y)
                        .ease(Sine.OUT));
            }
        }).delay(400));

        tweenManager.add(Tween.call(new TweenCallback() {
            @Override
            public void tweenEventOccured(Types type, Tween tween) {
                tweenManager.add(Tween
                        .to(new TweenableActor(x89), TweenableActor.POSITION_XY, 600)
                        .target((res().screenWidth - x89.width)/2f, x89.y)
                        .ease(Sine.OUT));
            }
        }).delay(500));

        tweenManager.add(Tween.call(new TweenCallback() {
            @Override
            public void tweenEventOccured(Types type, Tween tween) {
                tweenManager.add(Tween
                        .to(new TweenableActor(x910), TweenableActor.POSITION_XY, 600)
                        .target((res().screenWidth - x910.width)/2f, x910.y)
                        .ease(Sine.OUT));
            }
        }).delay(600));

        // x1010 gets the longest delay, 700, so it is the last button to start moving.
        tweenManager.add(Tween.call(new TweenCallback() {
            @Override
            public void tweenEventOccured(Types type, Tween tween) {
                tweenManager.add(Tween
                        .to(new TweenableActor(x1010), TweenableActor.POSITION_XY, 600)
                        .target((res().screenWidth - x1010.width)/2f, x1010.y)
                        .ease(Sine.OUT));
            }
        }).delay(700));
    }

    @Override
    protected void update(float delta) {
        super.update(delta);
        // The first frame whose summed delta reaches 0.1 seconds triggers setMove; after that the
        // timer is no longer updated.
        if(!moved){
            timer += delta;
            if(timer >= 0.1f){
                setMove();
            }
        }
        // Stepped every frame; without it no slide or delayed callback would advance.
        tweenManager.update();
    }


    /**
     * All eight buttons share this listener and are told apart by actor name; an unmatched name
     * does nothing.
     */
    ClickListener btnClickListener = new ClickListener() {
        @Override
        public void click(Actor actor, float x, float y) {
            if("2x2".equals(actor.name)){
                application.setScreen(new GameScreen(application, selectedPack, 2, 2));
            }
            else if("4x4".equals(actor.name)){
                application.setScreen(new GameScreen(application, selectedPack, 4, 4));
            }
            else if("5x6".equals(actor.name)){
                // For non-square grids the two numbers go in the reverse order of the label, so
                // "5x6" passes 6 and then 5.
                application.setScreen(new GameScreen(application, selectedPack, 6, 5));
            }
            else if("6x6".equals(actor.name)){
                application.setScreen(new GameScreen(application, selectedPack, 6, 6));
            }
            else if("8x8".equals(actor.name)){
                application.setScreen(new GameScreen(application, selectedPack, 8, 8));
            }
            else if("8x9".equals(actor.name)){
                // "8x9" passes 9 and then 8, following the same reversed order as "5x6".
                application.setScreen(new GameScreen(application, selectedPack, 9, 8));
            }
            else if("9x10".equals(actor.name)){
                // "9x10" passes 10 and then 9, again reversing the label's order.
                application.setScreen(new GameScreen(application, selectedPack, 10, 9));
            }
            else if("10x10".equals(actor.name)){
                application.setScreen(new GameScreen(application, selectedPack, 10, 10));
            }
        }
    };

    @Override
    public boolean onKeyDown(int keycode) {
        // Back and Escape open a new SelectImageScreen, which builds its actors again and replays
        // its slide-in; the key is still forwarded to super.
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
            application.setScreen(new SelectImageScreen(application));
        }
        return super.onKeyDown(keycode);
    }

    @Override
    public ResourceHolder res() {
        // Calls ResourceHolder.get() each time rather than caching the result, so every res() call
        // in this class goes through it.
        return ResourceHolder.get();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }
}
