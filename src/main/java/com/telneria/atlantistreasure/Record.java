package com.telneria.atlantistreasure;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The game's saved flags, kept in libGDX Preferences.
 */
public class Record {
	private final Preferences preferences = Gdx.app.getPreferences("atlantistreasure");

	public boolean getBooleanValue(String key, boolean defaultValue) {
		return preferences.getBoolean(key, defaultValue);
	}

	/** flush writes the value through at once. */
	public void setBooleanValue(String key, boolean value, boolean flush) {
		preferences.putBoolean(key, value);
		if (flush) {
			preferences.flush();
		}
	}
}
