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

/**
 * Category picker: six pack buttons slide in from the left, and a click opens SelectSizeScreen for
 * the chosen pack.
 */
public class SelectImageScreen extends StageScreen implements IResource {
    CustomButton button1, button2, button3, button4, button5, button6, soundBtn;
    TweenManager tweenManager;
    /**
     * Set true once setMove() has queued the slide-in, so the slide-in is queued only once per
     * screen instance.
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
        // Catching the back key delivers it to onKeyDown instead of letting Android handle back
        // itself.
        Gdx.input.setCatchBackKey(true);

        CustomImage img = new CustomImage(res().bg);
        img.x = 0;
        img.y = 0;
        img.scaleX = res().scaleX;
        img.scaleY = res().scaleY;
        root.addActor(img);

        CustomImage title = TextureAtlasUtils.createImage(res().gameTexture, "title");
        // Centers the scaled title horizontally: a screen 480 wide, a region 300 wide and scale 1
        // give x = 90.
        title.x = (res().screenWidth - (title.getRegion().getRegionWidth() * res().scaleX)) / 2f;
        // Puts the title's top edge 90 scaled units below the screen top: height 800, region 100
        // and scale 1 give y = 610.
        title.y = res().screenHeight - (title.getRegion().getRegionHeight() + 90) * res().scaleY;
        title.scaleX = res().scaleX;
        title.scaleY = res().scaleY;
        root.addActor(title);

        // Buttons start off-screen to the left and slide in from setMove()
        button1 = TextureAtlasUtils.createButton("animals", res().gameTexture, "animals", "animals");
        // Size comes from the scaled region because both the off-screen start and the centered
        // target in setMove() depend on width.
        button1.width = button1.getRegion().getRegionWidth() * res().scaleX;
        button1.height = button1.getRegion().getRegionHeight() * res().scaleY;
        // With x = -width the right edge sits at 0, so the button starts fully hidden.
        button1.x = -button1.width;
        // Top of the stack. Each next button sits its own height plus 15 scaled units below the
        // previous y, so height 800 and scale 1 give 400 here.
        button1.y = res().screenHeight - 400 * res().scaleY;
        button1.setClickListener(btnClickListener);
        root.addActor(button1);

        button2 = TextureAtlasUtils.createButton("cars", res().gameTexture, "cars", "cars");
        button2.width = button2.getRegion().getRegionWidth() * res().scaleX;
        button2.height = button2.getRegion().getRegionHeight() * res().scaleY;
        button2.x = -button2.width;
        button2.y = button1.y - button2.height - 15 * res().scaleY;
        button2.setClickListener(btnClickListener);
        root.addActor(button2);

        button3 = TextureAtlasUtils.createButton("christmas", res().gameTexture, "christmas", "christmas");
        button3.width = button3.getRegion().getRegionWidth() * res().scaleX;
        button3.height = button3.getRegion().getRegionHeight() * res().scaleY;
        button3.x = -button3.width;
        button3.y = button2.y - button3.height - 15 * res().scaleY;
        button3.setClickListener(btnClickListener);
        root.addActor(button3);

        button4 = TextureAtlasUtils.createButton("alphabets", res().gameTexture, "alphabets", "alphabets");
        button4.width = button4.getRegion().getRegionWidth() * res().scaleX;
        button4.height = button4.getRegion().getRegionHeight() * res().scaleY;
        button4.x = -button4.width;
        button4.y = button3.y - button4.height - 15 * res().scaleY;
        button4.setClickListener(btnClickListener);
        root.addActor(button4);

        button5 = TextureAtlasUtils.createButton("food", res().gameTexture, "foods", "foods");
        button5.width = button5.getRegion().getRegionWidth() * res().scaleX;
        button5.height = button5.getRegion().getRegionHeight() * res().scaleY;
        button5.x = -button5.width;
        button5.y = button4.y - button5.height - 15 * res().scaleY;
        button5.setClickListener(btnClickListener);
        root.addActor(button5);

        button6 = TextureAtlasUtils.createButton("holidays", res().gameTexture, "holidays", "holidays");
        button6.width = button6.getRegion().getRegionWidth() * res().scaleX;
        button6.height = button6.getRegion().getRegionHeight() * res().scaleY;
        button6.x = -button6.width;
        button6.y = button5.y - button6.height - 15 * res().scaleY;
        button6.setClickListener(btnClickListener);
        root.addActor(button6);
    }

    /**
     * Queues one slide per button, each starting 100 later than the one above, so they arrive as a
     * cascade. Only x changes, because the target y is the button's current y.
     */
    private void setMove() {
        moved = true;
        tweenManager.add(Tween
                .to(new TweenableActor(button1), TweenableActor.POSITION_XY, 600)
                .target((res().screenWidth - button1.width)/2f, button1.y)
                .ease(Sine.OUT));

        // The tween is created only when the callback fires, so the delay holds back the whole
        // slide.
        tweenManager.add(Tween.call(new TweenCallback() {
            @Override
            public void tweenEventOccured(Types type, Tween tween) {
                tweenManager.add(Tween
                        .to(new TweenableActor(button2), TweenableActor.POSITION_XY, 600)
                        .target((res().screenWidth - button2.width)/2f, button2.y)
                        .ease(Sine.OUT));
            }
        }).delay(100));

        tweenManager.add(Tween.call(new TweenCallback() {
            @Override
            public void tweenEventOccured(Types type, Tween tween) {
                tweenManager.add(Tween
                        .to(new TweenableActor(button3), TweenableActor.POSITION_XY, 600)
                        .target((res().screenWidth - button3.width)/2f, button3.y)
                        .ease(Sine.OUT));
            }
        }).delay(200));

        tweenManager.add(Tween.call(new TweenCallback() {
            @Override
            public void tweenEventOccured(Types type, Tween tween) {
                tweenManager.add(Tween
                        .to(new TweenableActor(button4), TweenableActor.POSITION_XY, 600)
                        .target((res().screenWidth - button4.width)/2f, button4.y)
                        .ease(Sine.OUT));
            }
        }).delay(300));

        tweenManager.add(Tween.call(new TweenCallback() {
            @Override
            public void tweenEventOccured(Types type, Tween tween) {
                tweenManager.add(Tween
                        .to(new TweenableActor(button5), TweenableActor.POSITION_XY, 600)
                        .target((res().screenWidth - button5.width)/2f, button5.y)
                        .ease(Sine.OUT));
            }
        }).delay(400));

        tweenManager.add(Tween.call(new TweenCallback() {
            @Override
            public void tweenEventOccured(Types type, Tween tween) {
                tweenManager.add(Tween
                        .to(new TweenableActor(button6), TweenableActor.POSITION_XY, 600)
                        .target((res().screenWidth - button6.width)/2f, button6.y)
                        .ease(Sine.OUT));
            }
        }).delay(500));
    }

    @Override
    protected void update(float delta) {
        super.update(delta);
        // Delta accumulates until 0.1 has passed, then setMove() runs once. At 60 frames per
        // second that is about six frames after the screen appears.
        if(!moved){
            timer += delta;
            if(timer >= 0.1f){
                setMove();
            }
        }
        // Runs every frame, also before setMove(). No delta is passed, so tween timing does not
        // follow the delta given to update().
        tweenManager.update();
    }


    /**
     * Picks the pack by the clicked actor's name. A name that matches no branch leaves the screen
     * unchanged.
     */
    ClickListener btnClickListener = new ClickListener() {
        @Override
        public void click(Actor actor, float x, float y) {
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
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
            application.setScreen(new MenuScreen(application));
        }
        // The base handler still runs after a screen switch, and its result is what gets returned.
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
