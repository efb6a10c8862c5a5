/*
 * Drives the main menu through GameHost.tap, so each touch passes through the GL view, the stage's
 * hit test and the button listeners before any state is read. Each test starts from a new host. A
 * test that needs a second launch builds another GameHost, which reads the flags the first one
 * stored through Record.
 */
package com.telneria.atlantistreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The launch, the main menu's buttons, back, volume keys, pause and resume. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	// Centres of the menu's buttons on the 480 x 800 stage, y up.
	static final float[] PLAY = {240, 248}, MUSIC = {41.6f, 48}, SOUND = {115.2f, 48}, HELP = {188.8f, 48},
			MORE_GAMES = {414, 128};

	private GameHost host;

	@Before
	public void launch() {
		host = new GameHost();
	}

	/**
	 * Coordinates are stage units with y up; GameHost.tap flips y for the view.
	 */
	private void tap(float[] at) {
		host.tap(at[0], at[1]);
	}

	/**
	 * Shared with ActivityCallsTest. It takes the next started intent and expects a VIEW of the
	 * store's details page for this package. When no activity was started the intent is null, and
	 * the first assertion throws a NullPointerException.
	 */
	static void assertStoreOpened(MainActivity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.telneria.atlantistreasure", intent.getDataString());
	}

	@Test
	public void launchShowsTheMainMenuWithMusic() {
		assertSame(host.game.mainMenuScreen, host.game.getScreen());
		assertTrue(host.game.res().music.isPlaying());
	}

	@Test
	public void playButtonOpensTheSelectModeScreen() {
		tap(PLAY);
		assertSame(host.game.selectModeScreen, host.game.getScreen());
	}

	@Test
	public void musicToggleStopsAndStartsMusicAndIsRestoredAtLaunch() {
		// The first tap stores MUSIC_ON as false, so the second launch starts silent. Its tap
		// plays the music again and stores true, which the read's default of false cannot fake.
		tap(MUSIC);
		assertFalse(host.game.res().music.isPlaying());
		GameHost again = new GameHost();
		assertFalse(again.game.res().music.isPlaying());
		again.tap(MUSIC[0], MUSIC[1]);
		assertTrue(again.game.res().music.isPlaying());
		assertTrue(again.game.record.getBooleanValue("MUSIC_ON", false));
	}

	@Test
	public void soundToggleIsStoredAndRestoredAtLaunch() {
		// Context.soundOn is static and create overwrites it from the record, so a false value
		// after the second launch shows that the stored flag was read back.
		tap(SOUND);
		assertFalse(com.telneria.atlantistreasure.model.Context.soundOn);
		GameHost again = new GameHost();
		assertFalse(com.telneria.atlantistreasure.model.Context.soundOn);
		again.tap(SOUND[0], SOUND[1]);
		assertTrue(com.telneria.atlantistreasure.model.Context.soundOn);
		assertTrue(again.game.record.getBooleanValue("SOUND_ON", false));
	}

	@Test
	public void helpButtonOpensHelpAndBackReturnsToTheMenu() {
		tap(HELP);
		assertSame(host.game.helpScreen, host.game.getScreen());
		host.activity.onBackPressed();
		// Back reaches the game as a posted runnable, so a frame must run before the screen
		// changes.
		host.frame();
		assertSame(host.game.mainMenuScreen, host.game.getScreen());
	}

	@Test
	public void moreGamesButtonOpensTheStore() {
		tap(MORE_GAMES);
		assertStoreOpened(host.activity);
	}

	@Test
	public void backOnTheMenuShowsTheExitDialogWhoseExitFinishes() {
		host.activity.onBackPressed();
		host.frame();
		// The dialog is shown through the main looper, so it appears only after idling.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void volumeKeysChangeTheMusicStreamAndOtherKeysGetTheDefault() {
		AudioManager audio = (AudioManager) host.activity.getSystemService(Context.AUDIO_SERVICE);
		// Starting from 5, each volume key moves the music stream by one step; any other key
		// returns false.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		assertTrue(host.activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		host.activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertFalse(host.activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
	}

	@Test
	public void pauseAndResumePauseAndResumeTheMusic() {
		host.controller.pause();
		assertFalse(host.game.res().music.isPlaying());
		host.controller.resume();
		assertTrue(host.game.res().music.isPlaying());
	}
}
