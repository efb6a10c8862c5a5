package com.telneria.atlantistreasure;

import com.badlogic.gdx.Gdx;
import com.telneria.atlantistreasure.model.Context;
import com.telneria.atlantistreasure.util.GameControl;

/**
 * The game: loads the art, sounds and saved flags, then moves between the main menu, the
 * select-mode and the help screens on a 480 x 800 stage.
 */
public class MonstersBlastGame extends GameControl {
	private static final float WIDTH = 480;
	private static final float HEIGHT = 800;

	private final AndroidAppAdapter adapter;
	public Record record;
	private Res res;
	MainMenuScreen mainMenuScreen;
	PictureScreen selectModeScreen;
	PictureScreen helpScreen;

	public MonstersBlastGame(AndroidAppAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void create() {
		res = new Res();
		record = new Record();
		Context.musicOn = record.getBooleanValue("MUSIC_ON", true);
		Context.soundOn = record.getBooleanValue("SOUND_ON", true);
		mainMenuScreen = new MainMenuScreen(WIDTH, HEIGHT, this);
		selectModeScreen = new PictureScreen(WIDTH, HEIGHT, this, res.selectModeBg);
		helpScreen = new PictureScreen(WIDTH, HEIGHT, this, res.helpBg);
		setScreen(mainMenuScreen);
	}

	public Res res() {
		return res;
	}

	public void log(String message) {
		Gdx.app.log("MonstersBlastGame", message);
	}

	public void gotoSelectModelScreen() {
		setScreen(selectModeScreen);
	}

	public void gotoHelpScreen() {
		setScreen(helpScreen);
	}

	public void showMoreApp() {
		adapter.moreApp();
	}

	/**
	 * Back arrives on Android's UI thread, so the screen changes on the render thread: from the
	 * main menu it asks to exit, from any other screen it goes back to the main menu.
	 */
	public void processBackPressed() {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (getScreen() == mainMenuScreen) {
					adapter.gameExit();
				} else {
					setScreen(mainMenuScreen);
				}
			}
		});
	}

	public void setRated() {
		record.setBooleanValue("RATED", true, true);
	}
}
