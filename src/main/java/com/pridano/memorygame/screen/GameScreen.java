/*
 * Runs one memory-game round on a row by col board for a chosen image pack. init draws the
 * background and four status labels, then initGame builds a UIController and a GameController that
 * do the board work; the update methods rewrite the labels. Every frame, update advances the tween
 * manager, then the game controller, then the UI controller. onWin shows a popup whose button ids
 * either start a new round on this screen or return to pack selection, and Back or Escape also
 * returns to pack selection.
 */
package com.pridano.memorygame.screen;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draderix.game.base.BaseApplication;
import com.draderix.game.base.PopupLayer;
import com.draderix.game.base.StageScreen;
import com.draderix.game.base.ui.CustomImage;
import com.pridano.memorygame.controller.GameController;
import com.pridano.memorygame.controller.UIController;
import com.pridano.memorygame.popup.WinPopup;
import com.pridano.memorygame.res.ImagePackEnum;
import com.pridano.memorygame.res.ResourceHolder;

public class GameScreen extends StageScreen {
    Label info, timer, tries, score;
    /**
     * Static, so every GameScreen shares one buffer; formatTime empties it at the start of each
     * call.
     */
    static StringBuilder timeStringBuilder = new StringBuilder();

    public GameController gameController;
    public UIController uiController;
    public TweenManager tweenManager;
    ImagePackEnum selectedPack;
    /**
     * Board size in cells; row * col is the total shown in the remain label.
     */
    int row, col;

    public GameScreen(BaseApplication application, ImagePackEnum selectedPack, int row, int col) {
        super(application);
        this.selectedPack = selectedPack;
        this.row = row;
        this.col = col;
    }

    @Override
    protected void init() {
        super.init();

        // Catches the Android back key so onKeyDown gets it instead of the system.
        Gdx.input.setCatchBackKey(true);
        CustomImage img = new CustomImage(res().bg);
        img.x = 0;
        img.y = 0;
        // Stretches the background from the design size to the screen.
        img.scaleX = res().scaleX;
        img.scaleY = res().scaleY;
        root.addActor(img);

        tweenManager = new TweenManager();

        info = new Label("remain:" + row * col + "/" + row * col, new Label.LabelStyle(res().feast32, res().pinkColor));
        // info and tries start 10 scaled units from the left edge; timer and score start at 0 with
        // the same width, so their right-aligned text ends 10 scaled units short of the right
        // edge. At scale 1, info and timer share y = screenHeight - 130.
        info.width = screenWidth - res().scaleX * 10;
        info.height = res().scaleY * 30;
        info.x = res().scaleX * 10;
        info.y = screenHeight - res().scaleY * 130;
        root.addActor(info);

        timer = new Label("time: 00:00", new Label.LabelStyle(res().feast32, res().pinkColor));
        timer.width = screenWidth - res().scaleX * 10;
        timer.height = res().scaleY * 30;
        timer.x = 0;
        timer.y = screenHeight - res().scaleY * 130;
        // 16 = right alignment
        timer.setAlignment(16);
        root.addActor(timer);

        tries = new Label("tries: 0", new Label.LabelStyle(res().feast32, res().pinkColor));
        tries.width = screenWidth - res().scaleX * 10;
        tries.height = res().scaleY * 30;
        tries.x = res().scaleX * 10;
        // One label height plus 5 scaled units below info: 35 units lower at scale 1.
        tries.y = info.y - tries.height - res().scaleY * 5;
        // 8 = left alignment
        tries.setAlignment(8);
        root.addActor(tries);

        score = new Label("score: 0", new Label.LabelStyle(res().feast32, res().pinkColor));
        score.width = screenWidth - res().scaleX * 10;
        score.height = res().scaleY * 30;
        score.x = 0;
        // Mirrors tries on the right: one label height plus 5 scaled units below timer.
        score.y = timer.y - score.height - res().scaleY * 5;
        score.setAlignment(16);
        root.addActor(score);

        // Runs last because it resets the text of the labels created above.
        initGame();
    }

    /**
     * Also used to replay. The old board's actors are removed before new controllers are built,
     * and the counters and their labels are reset. A pair left showing by the last round no
     * longer blocks taps.
     */
    public void initGame() {
        // Null only on the first call, which comes from init.
        if (uiController != null) {
            uiController.removeAll();
        }
        res().isFlipping = false;
        uiController = new UIController(this, selectedPack, row, col);
        // Takes the UIController as an argument, so that controller has to exist first.
        gameController = new GameController(this, uiController, selectedPack, row, col);

        // Starts with every cell remaining, e.g. a 4 by 4 board shows remain:16/16.
        updateNumCell(row * col);
        updateTimer(0);
        updateTries(0);
        updateScore(0);
    }

    public void onWin() {
        // Passes the finished round's score, time and tries to the popup.
        PopupLayer winPopup = new WinPopup(application, gameController.score, gameController.gameTimer, gameController.numTries);
        winPopup.setCloseListener(new PopupLayer.PopupCloseListener() {
            @Override
            public void onPopupClose(int id) {
                // Id 1 closes the popup and starts a new round with the same pack and size; id 2
                // closes it and leaves for pack selection; any other id does nothing here.
                switch (id) {
                    case 1:
                        application.closePopup();
                        initGame();
                        break;
                    case 2:
                        application.closePopup();
                        application.setScreen(new SelectImageScreen(application));
                        break;
                }
            }
        });
        application.showPopup(winPopup);
    }

    public void updateNumCell(int numCell) {
        info.setText("remain:" + numCell + "/" + row * col);
    }

    public void updateTimer(float gameTimer) {
        timer.setText("time: " + formatTime(gameTimer));
    }

    public void updateTries(int tries) {
        this.tries.setText("tries: " + tries);
    }

    public void updateScore(int score) {
        this.score.setText("score:" + score);
    }

    /**
     * Drops fractional seconds and pads seconds but not minutes: 65.9 gives 1:05 and 600 gives
     * 10:00.
     */
    public static String formatTime(float secs) {
        int secsIn = (int) secs;
        int minutes = secsIn / 60;
        int seconds = secsIn % 60;
        timeStringBuilder.replace(0, timeStringBuilder.length(), "");
        timeStringBuilder.append(minutes).append(":").append(seconds < 10 ? "0" : "").append(seconds);
        return timeStringBuilder.toString();
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        tweenManager.update();
        gameController.update(delta);
        uiController.update(delta);
    }

    @Override
    public boolean onKeyDown(int keycode) {
        // Leaves for pack selection; the base class still receives the key and its result is
        // returned.
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
            application.setScreen(new SelectImageScreen(application));
        }
        return super.onKeyDown(keycode);
    }

    public ResourceHolder res() {
        return ResourceHolder.get();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }
}
