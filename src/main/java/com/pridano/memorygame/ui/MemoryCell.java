/*
 * A memory-game card drawn as two stacked groups: a face-down side (background plus a centred
 * question mark) and a face-up side (background plus the card image, inset 4 units). A tap lifts
 * on a face-down cell to flip it up, unless the shared resource holder reports a flip in progress.
 * Each flip scales one side's width to zero and the other's to full, and the registered listener
 * is told when it ends. The state field is 0 while face down and 1 once a flip up starts.
 */
package com.pridano.memorygame.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.draderix.game.base.ui.CustomImage;
import com.pridano.memorygame.res.ResourceHolder;

public class MemoryCell extends Group {
	public int row, col;
	Group imageDown, imageUp;
	CustomImage bgDown, question;
	// 0 = face down, 1 = face up
	int state;
	public interface OnFlippedUp {
		public void flipUpCompleted(Actor cell);
	}
	public interface OnFlippedDown {
		public void flipDownCompleted(Actor cell);
	}

	private OnFlippedUp flipUpCompleted;
	private OnFlippedDown flipDownCompleted;
    /**
     * Goes up by one on each flipUp call and is never lowered or reset here.
     */
    public int numFlippedUp = 0;
	
	public MemoryCell(String name, TextureRegion image, int row, int col, float w, float h) {
		super(name);
		this.width = w;
		this.height = h;
		state = 0;
		this.row = row;
		this.col = col;
		
		imageDown = new Group();
		imageDown.width = w;
		imageDown.height = h;
		bgDown = new CustomImage(res().gameTextureMap.get("cellbgdown"));
		bgDown.width = w;
		bgDown.height = h;
		imageDown.addActor(bgDown);
		question = new CustomImage(res().gameTextureMap.get("question"));
		question.width = w/2.0f;
		// The question mark is half the cell wide and 12 scaled units shorter, centred in the
		// cell; for w=100, h=80 and scaleY=1 it is 50 by 68 at x=25, y=6.
		question.height = h - 12.0f*res().scaleY;
		question.x = (width - question.width)/2;
		question.y = (height - question.height)/2;
		imageDown.addActor(question);
		addActor(imageDown);
		
		imageUp = new Group();
		imageUp.width = w;
		imageUp.height = h;
		CustomImage img = new CustomImage(res().gameTextureMap.get("cellbgup"));
		img.width = w;
		img.height = h;
		imageUp.addActor(img);
		
		img = new CustomImage(image);
		// A 4-unit margin on every side, so the image is w-8 by h-8.
		img.width = w - 8f;
		img.height = h - 8f;
		img.x = 4f;
		img.y = 4f;
		imageUp.addActor(img);
		addActor(imageUp);
		// the face-up side starts hidden and collapsed horizontally
		imageUp.visible = false;
		imageUp.scaleX = 0.0f;
	}
	
	private void onClicked() {
		if (state==0) {
			flipUp();
		}
	}
	
	public void flipUp() {
        if (res().soundOn) {
            res().sound.playSound("flipup");
        }
        numFlippedUp++;
		// Face up from the start of the flip, so a second tap during it is ignored.
		state = 1;
		// expand the face-up side while collapsing the face-down side
		Action a1 = ScaleTo.$(1.0f,1.0f,0.15f);
		// The collapse (0.13s) ends before the expand (0.15s), and its completion forces imageUp
		// to full width even if the expand is still running.
		Action a2 = ScaleTo.$(0.0f,1.0f,0.13f);
		a2.setCompletionListener(new OnActionCompleted() {
			@Override
			public void completed(Action action) {
				imageDown.visible = false;
				imageUp.scaleX = 1.0f;
				question.visible = false;
				if (flipUpCompleted!=null) flipUpCompleted.flipUpCompleted(MemoryCell.this);
			}
		});
		imageUp.visible = true;
		imageUp.action(a1);
		imageDown.action(a2);
	}
	
	public void flipDown() {
		// Starts the face-down side collapsed so it can expand back. The state stays 1 until the
		// flip ends, so taps during it are ignored.
		imageDown.scaleX = 0.0f;
		// collapse the face-up side while expanding the face-down side
		Action a1 = ScaleTo.$(0.0f,1.0f,0.2f);
		Action a2 = ScaleTo.$(1.0f,1.0f,0.22f);
		a2.setCompletionListener(new OnActionCompleted() {
			@Override
			public void completed(Action action) {
				imageUp.visible = false;
				imageUp.scaleX = 0.0f;
				state = 0;
				if (flipDownCompleted!=null) flipDownCompleted.flipDownCompleted(MemoryCell.this);
			}
		});
		imageDown.visible = true;
		imageUp.action(a1);
		imageDown.action(a2);
	}
	
	@Override
	public boolean touchDown(float px, float py, int pid) {
		// Claims the touch so that the matching touchUp reaches this cell.
		return true;
	}
	
	@Override
	public void touchUp(float px, float py, int pid) {
		// The flag is shared by all cells through the singleton, so it can block taps on every
		// cell at once.
		if (!res().isFlipping) {
			onClicked();
		}
	}

	public ResourceHolder res() {
		return ResourceHolder.get();
	}

	public OnFlippedUp getFlipUpCompleted() {
		return flipUpCompleted;
	}

	public void setFlipUpCompleted(OnFlippedUp flipUpCompleted) {
		this.flipUpCompleted = flipUpCompleted;
	}

	public OnFlippedDown getFlipDownCompleted() {
		return flipDownCompleted;
	}

	public void setFlipDownCompleted(OnFlippedDown flipDownCompleted) {
		this.flipDownCompleted = flipDownCompleted;
	}


}
