/*
 * Draws a single texture region as a scene actor. It sizes the actor to the region whenever one is
 * given, tints it by the actor colour and parent alpha, and forwards touches to an optional click
 * listener.
 */
package com.draderix.game.base.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

public class CustomImage extends Actor {
	protected TextureRegion region;
	private ClickListener clickListener;
	
	public CustomImage() {
		super();
	}
	
	public CustomImage(String name) {
		super(name);
	}
	
	/**
	 * Each region-taking constructor and setRegion copy the region's pixel size into width and
	 * height, so the region must not be null.
	 */
	public CustomImage(String name, TextureRegion reg) {
		super(name);
		this.region = reg;
		this.width = reg.getRegionWidth();
		this.height = reg.getRegionHeight();
	}
	public CustomImage(TextureRegion reg) {
		this.region = reg;
		this.width = reg.getRegionWidth();
		this.height = reg.getRegionHeight();
	}
	public CustomImage(String name, TextureAtlas.AtlasRegion region) {
		super(name);
		this.region = region;
		this.width = region.getRegionWidth();
		this.height = region.getRegionHeight();
	}
	
	public void setRegion(TextureRegion reg) {
		region = reg;
		this.width = reg.getRegionWidth();
		this.height = reg.getRegionHeight();
	}
	
	public TextureRegion getRegion(){
		return region;
	}
	
	/**
	 * Integer division centres the origin on the region and rounds down: a 33 by 20 region gives
	 * 16, 10.
	 */
	public void calcOrigin(){
		originX = region.getRegionWidth() / 2;
		originY = region.getRegionHeight() / 2;
	}
	@Override
	public void act(float delta) {
		super.act(delta);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(region, this.x, this.y, this.originX, this.originY, this.width, this.height, this.scaleX,
				this.scaleY, this.rotation);
	}

	@Override
	public Actor hit(float child_x, float child_y) {
		// Coordinates are local to the actor and edges are excluded, so a touch at exactly 0 or at
		// width misses.
		return child_x > 0 && child_x < this.width && child_y > 0 && child_y < this.height ? this : null;
	}
	
	public Rectangle getBounds() {
		return new Rectangle(this.x, this.y, this.width, this.height);
	}
	
	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		// A set listener fires on press rather than on release, and it consumes the touch.
		if (clickListener != null) 
		{
			clickListener.click(this, x, y);
			return true;
		}
		return super.touchDown(x, y, pointer);
	}
}
