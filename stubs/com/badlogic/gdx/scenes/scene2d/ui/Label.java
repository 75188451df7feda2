// Stand-in for libGDX: old scene2d, a text actor; it keeps its text and alignment, draws nothing and takes no touches.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
	public static class LabelStyle {
		public BitmapFont font;
		public Color fontColor;

		public LabelStyle(BitmapFont font, Color fontColor) {
			this.font = font;
			this.fontColor = fontColor;
		}
	}

	private CharSequence text;
	private int alignment = 8;

	public Label(CharSequence text, LabelStyle style) {
		setText(text);
	}

	public void setText(CharSequence text) {
		this.text = text == null ? "" : text.toString();
	}

	public CharSequence getText() {
		return text;
	}

	/** 1 centre, 8 left, 16 right. */
	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	@Override
	public Actor hit(float x, float y) {
		return null;
	}
}
