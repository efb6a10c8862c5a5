package com.telneria.atlantistreasure.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * A scene2d Button drawn from its up, down and checked regions, sized to the up region. Every
 * caller passes null for the last three regions, and they are not drawn.
 */
public class CustomButton {

	private final Button button;

	public CustomButton(int type, TextureRegion up, TextureRegion down, TextureRegion checked,
			TextureRegion over, TextureRegion checkedOver, TextureRegion disabled) {
		Button.ButtonStyle style = new Button.ButtonStyle(drawable(up), drawable(down), drawable(checked));
		button = new Button(style);
	}

	private static TextureRegionDrawable drawable(TextureRegion region) {
		return new TextureRegionDrawable(region);
	}

	public Button getRawButton() {
		return button;
	}

	public void setPosition(float x, float y) {
		button.setPosition(x, y);
	}

	public float getX() {
		return button.getX();
	}

	public float getY() {
		return button.getY();
	}

	public float getWidth() {
		return button.getWidth();
	}
}
