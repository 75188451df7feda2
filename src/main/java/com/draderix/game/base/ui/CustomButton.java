package com.draderix.game.base.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Image that shows its down region while pressed, keeping its size. Clicks come from CustomImage's
 * listener.
 */
public class CustomButton extends CustomImage {
	TextureRegion upRegion, downRegion;

	public CustomButton(String name, TextureRegion up, TextureRegion down) {
		super(name, up);
		upRegion = up;
		downRegion = down;
	}

	/** Shows the region and takes its size, as setRegion does. */
	public void setUpRegion(TextureRegion reg) {
		upRegion = reg;
		setRegion(reg);
	}

	public void setDownRegion(TextureRegion reg) {
		downRegion = reg;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		region = downRegion;
		return super.touchDown(x, y, pointer);
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		region = upRegion;
	}
}
