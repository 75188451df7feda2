/*
 * Shows the image-pack menu: a scaled background, a centered title and six pack buttons stacked
 * down the screen, which slide in from the left one after another and each open a SelectSizeScreen
 * for their pack. init builds every actor at its starting place. update lets about 0.1 seconds of
 * frame time pass, calls setMove once, and steps the TweenManager on every frame so that the first
 * slide and the slides added later by timed callbacks all advance. One shared btnClickListener
 * picks the pack from the clicked actor's name, and the back or Escape key returns to MenuScreen.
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

public class SelectImageScreen extends StageScreen implements IResource {
    CustomButton animalsBtn, carsBtn, christmasBtn, alphabetsBtn, foodBtn, holidaysBtn, soundBtn;
    /**
     * Created in init and stepped in update; the delayed callbacks in setMove add further tweens
     * to this same manager.
     */
    TweenManager tweenManager;
    /**
     * setMove sets this true as its first step, so update starts the slide-in only once even
     * though it runs every frame.
     */
    boolean moved = false;
    float timer = 0f;

    public SelectImageScreen(BaseApplication application) {
        super(application);
    }

    @Override
    protected void init() {
        super.init();
        tweenManager = new TweenManager();
        // Makes libGDX hand the Android back key to the app instead of closing it, so onKeyDown
        // can handle it.
        Gdx.input.setCatchBackKey(true);

        // The background goes in first so the title and buttons added later are drawn over it.
        CustomImage img = new CustomImage(res().bg);
        img.x = 0;
        img.y = 0;
        img.scaleX = res().scaleX;
        img.scaleY = res().scaleY;
        root.addActor(img);

        CustomImage title = TextureAtlasUtils.createImage(res().gameTexture, "title");
        // Centers the title using its scaled width, e.g. screen 480 wide, region 300 and scaleX 1
        // give x = (480 - 300) / 2 = 90.
        title.x = (res().screenWidth - (title.getRegion().getRegionWidth() * res().scaleX)) / 2f;
        // The 90-unit top margin is added before scaling, so it grows and shrinks with scaleY:
        // screenHeight 800, region height 100 and scaleY 1 give y = 800 - 190 = 610.
        title.y = res().screenHeight - (title.getRegion().getRegionHeight() + 90) * res().scaleY;
        title.scaleX = res().scaleX;
        title.scaleY = res().scaleY;
        root.addActor(title);

        // Buttons start off-screen to the left and slide in from setMove()
        animalsBtn = TextureAtlasUtils.createButton("animals", res().gameTexture, "animals", "animals");
        // The size is the atlas region times the scale, and setMove uses this width to center the
        // button.
        animalsBtn.width = animalsBtn.getRegion().getRegionWidth() * res().scaleX;
        animalsBtn.height = animalsBtn.getRegion().getRegionHeight() * res().scaleY;
        animalsBtn.x = -animalsBtn.width;
        animalsBtn.y = res().screenHeight - 400 * res().scaleY;
        animalsBtn.setClickListener(btnClickListener);
        root.addActor(animalsBtn);

        carsBtn = TextureAtlasUtils.createButton("cars", res().gameTexture, "cars", "cars");
        carsBtn.width = carsBtn.getRegion().getRegionWidth() * res().scaleX;
        carsBtn.height = carsBtn.getRegion().getRegionHeight() * res().scaleY;
        carsBtn.x = -carsBtn.width;
        // Sits below animalsBtn with a scaled 15-unit gap, so animalsBtn must be placed first;
        // each later button repeats this against the one above it.
        carsBtn.y = animalsBtn.y - carsBtn.height - 15 * res().scaleY;
        carsBtn.setClickListener(btnClickListener);
        root.addActor(carsBtn);

        christmasBtn = TextureAtlasUtils.createButton("christmas", res().gameTexture, "christmas", "christmas");
        christmasBtn.width = christmasBtn.getRegion().getRegionWidth() * res().scaleX;
        christmasBtn.height = christmasBtn.getRegion().getRegionHeight() * res().scaleY;
        christmasBtn.x = -christmasBtn.width;
        christmasBtn.y = carsBtn.y - christmasBtn.height - 15 * res().scaleY;
        christmasBtn.setClickListener(btnClickListener);
        root.addActor(christmasBtn);

        alphabetsBtn = TextureAtlasUtils.createButton("alphabets", res().gameTexture, "alphabets", "alphabets");
        alphabetsBtn.width = alphabetsBtn.getRegion().getRegionWidth() * res().scaleX;
        alphabetsBtn.height = alphabetsBtn.getRegion().getRegionHeight() * res().scaleY;
        alphabetsBtn.x = -alphabetsBtn.width;
        alphabetsBtn.y = christmasBtn.y - alphabetsBtn.height - 15 * res().scaleY;
        alphabetsBtn.setClickListener(btnClickListener);
        root.addActor(alphabetsBtn);

        foodBtn = TextureAtlasUtils.createButton("food", res().gameTexture, "foods", "foods");
        foodBtn.width = foodBtn.getRegion().getRegionWidth() * res().scaleX;
        foodBtn.height = foodBtn.getRegion().getRegionHeight() * res().scaleY;
        foodBtn.x = -foodBtn.width;
        foodBtn.y = alphabetsBtn.y - foodBtn.height - 15 * res().scaleY;
        foodBtn.setClickListener(btnClickListener);
        root.addActor(foodBtn);

        holidaysBtn = TextureAtlasUtils.createButton("holidays", res().gameTexture, "holidays", "holidays");
        holidaysBtn.width = holidaysBtn.getRegion().getRegionWidth() * res().scaleX;
        holidaysBtn.height = holidaysBtn.getRegion().getRegionHeight() * res().scaleY;
        holidaysBtn.x = -holidaysBtn.width;
        holidaysBtn.y = foodBtn.y - holidaysBtn.height - 15 * res().scaleY;
        holidaysBtn.setClickListener(btnClickListener);
        root.addActor(holidaysBtn);
    }

    /**
     * Queues a staggered slide-in. The first button's tween starts at once, and five call tweens
     * with delays of 100 to 500 each add the next button's tween when they fire, so the buttons
     * arrive top to bottom in turn.
     */
    private void setMove() {
        moved = true;
        // Only x changes, moving to (screenWidth - width) / 2 while y stays the same; with
        // screenWidth 480 and width 200 the target is 140. Sine.OUT slows the button as it nears
        // the end.
        tweenManager.add(Tween
                .to(new TweenableActor(animalsBtn), TweenableActor.POSITION_XY, 600)
                .target((res().screenWidth - animalsBtn.width)/2f, animalsBtn.y)
                .ease(Sine.OUT));

        // Tween.call has no target of its own and only runs this callback once its delay has
        // passed; the callback then adds the slide for carsBtn.
        tweenManager.add(Tween.call(new TweenCallback() {
            @Override
            public void tweenEventOccured(Types type, Tween tween) {
                tweenManager.add(Tween
                        .to(new TweenableActor(carsBtn), TweenableActor.POSITION_XY, 600)
                        .target((res().screenWidth - carsBtn.width)/2f, carsBtn.y)
                        .ease(Sine.OUT));
            }
        }).delay(100));

        tweenManager.add(Tween.call(new TweenCallback() {
            @Override
            public void tweenEventOccured(Types type, Tween tween) {
                tweenManager.add(Tween
                        .to(new TweenableActor(christmasBtn), TweenableActor.POSITION_XY, 600)
                        .target((res().screenWidth - christmasBtn.width)/2f, christmasBtn.y)
                        .ease(Sine.OUT));
            }
        }).delay(200));

        tweenManager.add(Tween.call(new TweenCallback() {
            @Override
            public void tweenEventOccured(Types type, Tween tween) {
                tweenManager.add(Tween
                        .to(new TweenableActor(alphabetsBtn), TweenableActor.POSITION_XY, 600)
                        .target((res().screenWidth - alphabetsBtn.width)/2f, alphabetsBtn.y)
                        .ease(Sine.OUT));
            }
        }).delay(300));

        tweenManager.add(Tween.call(new TweenCallback() {
            @Override
            public void tweenEventOccured(Types type, Tween tween) {
                tweenManager.add(Tween
                        .to(new TweenableActor(foodBtn), TweenableActor.POSITION_XY, 600)
                        .target((res().screenWidth - foodBtn.width)/2f, foodBtn.y)
                        .ease(Sine.OUT));
            }
        }).delay(400));

        tweenManager.add(Tween.call(new TweenCallback() {
            @Override
            public void tweenEventOccured(Types type, Tween tween) {
                tweenManager.add(Tween
                        .to(new TweenableActor(holidaysBtn), TweenableActor.POSITION_XY, 600)
                        .target((res().screenWidth - holidaysBtn.width)/2f, holidaysBtn.y)
                        .ease(Sine.OUT));
            }
        }).delay(500));
    }

    @Override
    protected void update(float delta) {
        super.update(delta);
        // Until setMove runs, delta is summed; the first frame that brings the total to 0.1
        // seconds starts the slide, around the sixth or seventh frame at 60 fps.
        if(!moved){
            timer += delta;
            if(timer >= 0.1f){
                setMove();
            }
        }
        // Runs on every frame; without it neither the slides nor the delayed callbacks would
        // advance.
        tweenManager.update();
    }


    /**
     * All six buttons share this listener and are told apart by actor name; a name that matches no
     * branch does nothing.
     */
    ClickListener btnClickListener = new ClickListener() {
        @Override
        public void click(Actor actor, float x, float y) {
            // The "alphabets" button opens the FLAGS pack, while every other branch opens the pack
            // of the same name.
            if("alphabets".equals(actor.name)){
                application.setScreen(new SelectSizeScreen(application, ImagePackEnum.FLAGS));
            }
            else if("animals".equals(actor.name)){
                application.setScreen(new SelectSizeScreen(application, ImagePackEnum.ANIMALS));
            }
            else if("christmas".equals(actor.name)){
                application.setScreen(new SelectSizeScreen(application, ImagePackEnum.CHRISTMAS));
            }
            else if("food".equals(actor.name)){
                application.setScreen(new SelectSizeScreen(application, ImagePackEnum.FOOD));
            }
            else if("holidays".equals(actor.name)){
                application.setScreen(new SelectSizeScreen(application, ImagePackEnum.HOLIDAYS));
            }
            else if("cars".equals(actor.name)){
                application.setScreen(new SelectSizeScreen(application, ImagePackEnum.CARS));
            }
        }
    };

    @Override
    public boolean onKeyDown(int keycode) {
        // Back and Escape both switch to a new MenuScreen, and the key is still passed on to
        // super, whose result is returned.
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
            application.setScreen(new MenuScreen(application));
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
