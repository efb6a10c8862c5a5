/*
 * Builds each image as a region spanning one whole texture loaded from images/<name>.png, plus the
 * click sound and the music, all at construction. The field initialisers call Gdx.files and
 * Gdx.audio, so an instance can only be made once the libGDX backend is running, as it is in
 * MonstersBlastGame.create.
 */
package com.telneria.atlantistreasure;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The game's art and sounds, loaded from the assets when the game is created.
 */
public class Res {
	public final TextureRegion mainScreenBg = region("main_bg");
	public final TextureRegion titleBg = region("title_bg");
	public final TextureRegion title = region("title");
	public final TextureRegion play = region("play");
	public final TextureRegion musicOn = region("music_on");
	public final TextureRegion musicOff = region("music_off");
	public final TextureRegion soundOn = region("sound_on");
	public final TextureRegion soundOff = region("sound_off");
	public final TextureRegion helpButton = region("help");
	public final TextureRegion moreGameButton = region("more_games");
	public final TextureRegion selectModeBg = region("select_mode_bg");
	public final TextureRegion helpBg = region("help_bg");
	public final Sound clickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/click.wav"));
	public final Music music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music.wav"));

	/**
	 * The field initialisers have already run when this body starts, so music exists here; looping
	 * makes it restart at its end.
	 */
	Res() {
		music.setLooping(true);
	}

	private static TextureRegion region(String name) {
		return new TextureRegion(new Texture(Gdx.files.internal("images/" + name + ".png")));
	}
}
