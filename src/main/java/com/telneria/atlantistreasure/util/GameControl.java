package com.telneria.atlantistreasure.util;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

/**
 * The game's base: a libGDX Game whose screens are ScreenControls, each taking input on its own
 * stage.
 */
public abstract class GameControl extends Game {

	/** Takes input away from the shown screen's stage, e.g. while an Android dialog is up. */
	public void disableInput() {
		Gdx.input.setInputProcessor(null);
	}

	/** Gives input back to the shown screen's stage. */
	public void enableInput() {
		Gdx.input.setInputProcessor(((ScreenControl) getScreen()).stage);
	}
}
