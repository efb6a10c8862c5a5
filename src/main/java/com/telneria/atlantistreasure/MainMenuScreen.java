/*
 * Builds the main menu stage: a full-screen background, centred title art, a play button,
 * bottom-left toggles for music and sound, a help button and a more-games button. Music and sound
 * each have an on button and an off button stacked at the same spot. musicControl and soundControl
 * choose which of the two is visible, set the shared flags in Context and persist them in
 * game.record. show() re-applies the current flags each time the screen appears, so button
 * visibility and music playback follow settings changed elsewhere. Every button plays the click
 * sound first when sound is on.
 */
package com.telneria.atlantistreasure;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.telneria.atlantistreasure.entity.CustomButton;
import com.telneria.atlantistreasure.model.Context;
import com.telneria.atlantistreasure.util.GameControl;
import com.telneria.atlantistreasure.util.ScreenControl;

public class MainMenuScreen extends ScreenControl {

	private Image background = null;
	private MonstersBlastGame game = null;

	private Image titleBg = null;
	private Image titleText = null;
	private CustomButton startButton = null;
	private CustomButton soundOnButton = null;
	private CustomButton soundOffButton = null;

	private CustomButton musicOnButton = null;
	private CustomButton musicOffButton = null;

	private CustomButton helpButton = null;
	private CustomButton moreGameButton = null;

	/**
	 * The game is cast to MonstersBlastGame, so passing any other GameControl throws
	 * ClassCastException. The background is stretched to the full stage size whatever the
	 * texture's aspect ratio.
	 */
	public MainMenuScreen(float w, float h, GameControl game) {
		super(w, h, game);
		this.game = (MonstersBlastGame) game;
		background = new Image(this.game.res().mainScreenBg);
		background.setBounds(0, 0, stage.getWidth(), stage.getHeight());
		stage.addActor(background);
		createUi();
	}

	private void createUi() {
		// load title panel
		titleBg = new Image(game.res().titleBg);
		titleBg.setSize(game.res().titleBg.getRegionWidth(),
				game.res().titleBg.getRegionHeight());
		// Centred horizontally as x = (stageWidth - width) * 0.5, so a 480 wide stage and a 300
		// wide region give 90. The y value is a fixed 30% of stage height, and the title text at
		// 49% sits over this panel.
		titleBg.setPosition((stage.getWidth() - titleBg.getWidth()) * 0.5f,
				stage.getHeight() * 0.3f);
		stage.addActor(titleBg);

		titleText = new Image(game.res().title);
		titleText.setSize(game.res().title.getRegionWidth(),
				game.res().title.getRegionHeight());
		titleText.setPosition((stage.getWidth() - titleText.getWidth()) * 0.5f,
				stage.getHeight() * 0.49f);
		stage.addActor(titleText);

		startButton = new CustomButton(1, game.res().play, game.res().play,
				game.res().play, null, null, null);
		startButton.setPosition(
				(stage.getWidth() - startButton.getWidth()) * 0.5f,
				stage.getHeight() * 0.27f);
		// The listener is attached to the underlying scene2d button and acts on release.
		// super.touchUp lets ClickListener finish its own pressed-state bookkeeping.
		startButton.getRawButton().addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				game.log("start button click");
				if (Context.soundOn) {
					// Stopping before playing restarts the click sound instead of layering a new
					// instance over one still playing.
					game.res().clickSound.stop();
					game.res().clickSound.play();
				}
				game.gotoSelectModelScreen();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		stage.addActor(startButton.getRawButton());

		musicOnButton = new CustomButton(1, game.res().musicOn,
				game.res().musicOn, game.res().musicOn, null, null, null);
		musicOnButton.setPosition(stage.getWidth() * 0.02f,
				stage.getHeight() * 0.02f);
		musicOnButton.getRawButton().addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (Context.soundOn) {
					game.res().clickSound.stop();
					game.res().clickSound.play();
				}
				// Tapping the visible "on" button turns music off and shows its "off" twin, which
				// turns music back on.
				musicControl(false, true);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		stage.addActor(musicOnButton.getRawButton());

		musicOffButton = new CustomButton(1, game.res().musicOff,
				game.res().musicOff, game.res().musicOff, null, null, null);
		// Placed exactly over musicOnButton. Hidden actors receive no touches, so visibility alone
		// decides which twin gets the tap.
		musicOffButton.setPosition(musicOnButton.getX(), musicOnButton.getY());
		musicOffButton.getRawButton().addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (Context.soundOn) {
					game.res().clickSound.stop();
					game.res().clickSound.play();
				}
				musicControl(true, true);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		stage.addActor(musicOffButton.getRawButton());

		soundOnButton = new CustomButton(1, game.res().soundOn,
				game.res().soundOn, game.res().soundOn, null, null, null);
		// Row layout: x = gap + previous x + previous width, with a gap of 2% of stage width. On a
		// 480 wide stage with 64 px buttons, music sits at 9.6 and sound at 9.6 + 9.6 + 64 = 83.2.
		soundOnButton.setPosition(stage.getWidth() * 0.02f + musicOnButton.getX() + musicOnButton.getWidth(),
				stage.getHeight() * 0.02f);
		soundOnButton.getRawButton().addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (Context.soundOn) {
					game.res().clickSound.stop();
					game.res().clickSound.play();
				}
				soundControl(false, true);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		stage.addActor(soundOnButton.getRawButton());

		soundOffButton = new CustomButton(1, game.res().soundOff,
				game.res().soundOff, game.res().soundOff, null, null, null);
		soundOffButton.setPosition(soundOnButton.getX(), soundOnButton.getY());
		soundOffButton.getRawButton().addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (Context.soundOn) {
					game.res().clickSound.stop();
					game.res().clickSound.play();
				}
				soundControl(true, true);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		stage.addActor(soundOffButton.getRawButton());

		helpButton = new CustomButton(1, game.res().helpButton,
				game.res().helpButton, game.res().helpButton, null, null, null);
		helpButton.setPosition(stage.getWidth() * 0.02f + soundOnButton.getX()
				+ soundOnButton.getWidth(), stage.getHeight() * 0.02f);
		helpButton.getRawButton().addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (Context.soundOn) {
					game.res().clickSound.stop();
					game.res().clickSound.play();
				}
				helpButtonClick();
				game.log("help button click");
				super.touchUp(event, x, y, pointer, button);
			}
		});
		stage.addActor(helpButton.getRawButton());

		moreGameButton = new CustomButton(1, game.res().moreGameButton,
				game.res().moreGameButton, game.res().moreGameButton, null,
				null, null);
		// Right-aligned with a margin of 16% of the button's own width: x = stageWidth - 1.16 *
		// width.
		moreGameButton.setPosition(stage.getWidth() - moreGameButton.getWidth() * 1.16f,
				stage.getHeight() * 0.12f);
		moreGameButton.getRawButton().addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (Context.soundOn) {
					game.res().clickSound.stop();
					game.res().clickSound.play();
				}
				game.showMoreApp();
				game.log("more game button click");
				super.touchUp(event, x, y, pointer, button);
			}
		});
		stage.addActor(moreGameButton.getRawButton());
	}

	private void helpButtonClick() {
		game.gotoHelpScreen();

	}

	/**
	 * Sets the global flag and shows the matching twin. When music is on, play is called only if
	 * it is not already playing, so it never restarts from the start; when off, it is stopped.
	 * MUSIC_ON is written to the record on every call, including calls made from show().
	 */
	private void musicControl(boolean on, boolean storeValue) {
		Context.musicOn = on;
		if (Context.musicOn) {
			musicOffButton.getRawButton().setVisible(false);
			musicOnButton.getRawButton().setVisible(true);
			if (!game.res().music.isPlaying()) {
				game.res().music.play();
			}
		} else {
			musicOffButton.getRawButton().setVisible(true);
			musicOnButton.getRawButton().setVisible(false);
			game.res().music.stop();
		}
		game.record.setBooleanValue("MUSIC_ON", Context.musicOn, true);
	}

	/**
	 * Changes only the flag, the visible twin and the SOUND_ON record. Click handlers read
	 * Context.soundOn when they run, so the change applies from the next tap.
	 */
	private void soundControl(boolean on, boolean storeValue) {
		Context.soundOn = on;
		if (Context.soundOn) {
			soundOffButton.getRawButton().setVisible(false);
			soundOnButton.getRawButton().setVisible(true);
		} else {
			soundOffButton.getRawButton().setVisible(true);
			soundOnButton.getRawButton().setVisible(false);
		}
		game.record.setBooleanValue("SOUND_ON", Context.soundOn, true);
	}

	/**
	 * Passes the current flags back through the same setters. This syncs the visible twins and
	 * music playback with Context without changing either setting.
	 */
	private void initialContext() {
		musicControl(Context.musicOn, false);
		soundControl(Context.soundOn, false);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		stage.draw();
	}

	/**
	 * Runs each time this screen becomes current, after the superclass's own show step.
	 */
	@Override
	public void show() {
		super.show();
		initialContext();
	}
}
