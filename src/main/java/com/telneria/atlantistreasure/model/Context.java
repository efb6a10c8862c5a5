package com.telneria.atlantistreasure.model;

/**
 * The game's global settings, read from the record at start.
 */
public class Context {
	public static boolean musicOn = true;
	public static boolean soundOn = true;
}
