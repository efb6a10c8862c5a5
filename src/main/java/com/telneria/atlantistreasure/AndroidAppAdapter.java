package com.telneria.atlantistreasure;

/**
 * Hands the game's requests on to the activity.
 */
public class AndroidAppAdapter {
	private final MainActivity activity;

	public AndroidAppAdapter(MainActivity activity) {
		this.activity = activity;
	}

	public void moreApp() {
		activity.moreApp();
	}

	public void gameExit() {
		activity.gameExit();
	}
}
