package com.telneria.atlantistreasure;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telneria.atlantistreasure.util.GameControl;
import com.telneria.atlantistreasure.util.ScreenControl;

/**
 * A screen that shows one picture over the whole stage: the select-mode and the help screens.
 */
public class PictureScreen extends ScreenControl {

	public PictureScreen(float w, float h, GameControl game, TextureRegion picture) {
		super(w, h, game);
		Image image = new Image(picture);
		image.setBounds(0, 0, stage.getWidth(), stage.getHeight());
		stage.addActor(image);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		stage.draw();
	}
}
