/*
 * Shows the end-of-game result (score, formatted time and tries) with menu and replay buttons,
 * inside a group that drops in from above the screen. init builds the group at y = screenHeight
 * and adds a Bounce.OUT tween that centres it vertically. update advances that tween each frame
 * through the popup's own TweenManager. The buttons and the back or escape keys report a choice
 * code to closeListener: 1 means replay and 2 means menu.
 */
package com.pridano.memorygame.popup;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Bounce;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draderix.game.base.BaseApplication;
import com.draderix.game.base.PopupLayer;
import com.draderix.game.base.effect.TweenableActor;
import com.draderix.game.base.ui.CustomButton;
import com.draderix.game.base.ui.CustomImage;
import com.pridano.memorygame.res.ResourceHolder;
import com.pridano.memorygame.screen.GameScreen;

public class WinPopup extends PopupLayer {
	public static final int SUBMIT_BTN_ID = 3;
	
	int score;
	float time;
	int tries;
	
	TweenManager tweenManager;
	Group group;
	
	public WinPopup(BaseApplication app, int score, float time, int tries) {
		super(app);
		
		this.score = score;
		this.time = time;
		this.tries = tries;
		
		// This manager belongs to the popup and advances only in update, so the drop-in runs only
		// while the popup is updated.
		tweenManager = new TweenManager();
	}
	
	@Override
	protected void init() {
		super.init();
		
		group = new Group();
		group.width = screenWidth;
		group.height = 280 * res().scaleY;
		group.x = 0;
		// Starts just above the visible area, out of sight until the tween moves it down.
		group.y = screenHeight;
		
		CustomImage youWin = new CustomImage(res().gameTextureMap.get("greatjob"));
		youWin.width = youWin.getRegion().getRegionWidth() * res().scaleX;
		youWin.height = youWin.getRegion().getRegionHeight() * res().scaleY;
		youWin.x = (screenWidth - youWin.width) / 2f;
		youWin.y = 220 * res().scaleY;
		youWin.color.set(Color.YELLOW);
		group.addActor(youWin);
		
		// alignment 1 = centered
		Label lblScore = new Label("SCORE : " + score, new Label.LabelStyle(res().feast32, Color.YELLOW));
		lblScore.width = screenWidth;
		lblScore.height = 60;
		lblScore.setAlignment(1);
		lblScore.x = 0;
		// The three labels sit at 150, 110 and 70 scaled units, 40 apart; their height of 60 is
		// not scaled.
		lblScore.y = 150 * res().scaleY;
		group.addActor(lblScore);
		
		Label lblTime = new Label("TIME : " + GameScreen.formatTime(time), new Label.LabelStyle(res().feast32,Color.YELLOW));
		lblTime.width = screenWidth;
		lblTime.height = 60;
		lblTime.setAlignment(1);
		lblTime.x = 0;
		lblTime.y = 110 * res().scaleY;
		group.addActor(lblTime);
		
		Label lblTries = new Label("TRIES : " + tries, new Label.LabelStyle(res().feast32,Color.YELLOW));
		lblTries.width = screenWidth;
		lblTries.height = 60;
		lblTries.setAlignment(1);
		lblTries.x = 0;
		lblTries.y = 70 * res().scaleY;
		group.addActor(lblTries);
		
		CustomButton menu = new CustomButton("menu", res().gameTexture.findRegion("menu"), res().gameTexture.findRegion("menu"));
		menu.x = 40 * res().scaleX;
		menu.y = 10 * res().scaleY;
		menu.scaleX = res().scaleX;
		menu.scaleY = res().scaleY;
		menu.setClickListener(new ClickListener() {
			@Override
			public void click(Actor actor, float x, float y) {
				// 2 = back to menu
				closeListener.onPopupClose(2);
			}
		});
		group.addActor(menu);
		
		CustomButton replay = new CustomButton("replay", res().gameTexture.findRegion("replay"), res().gameTexture.findRegion("replay"));
		// Mirrors the menu button's 40-unit left margin on the right, using the region's width
		// scaled by scaleX.
		replay.x = screenWidth - (replay.getRegion().getRegionWidth() + 40) * res().scaleX;
		replay.y = 10 * res().scaleY;
		replay.scaleX = res().scaleX;
		replay.scaleY = res().scaleY;
		replay.setClickListener(new ClickListener() {
			@Override
			public void click(Actor actor, float x, float y) {
				// 1 = replay
				closeListener.onPopupClose(1);
			}
		});
		group.addActor(replay);
		
		root.addActor(group);
		// Target y is (screenHeight - group.height) / 2; for example, an 800-high screen at scale
		// 1 gives (800 - 280) / 2 = 260.
		tweenManager.add(Tween.to(new TweenableActor(group), TweenableActor.POSITION_XY, 1000).target(group.x, (screenHeight - group.height) / 2f).ease(Bounce.OUT));
	}
	
	@Override
	protected void update(float delta) {
		super.update(delta);
		
		tweenManager.update();
	}
	
	@Override
	public boolean onKeyDown(int keycode) {
		// Back and Escape act like the menu button with code 2; other keys go to PopupLayer.
		if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
			closeListener.onPopupClose(2);
			return true;
		}
		return super.onKeyDown(keycode);
	}
	
	public ResourceHolder res() {
		return ResourceHolder.get();
	}
}
