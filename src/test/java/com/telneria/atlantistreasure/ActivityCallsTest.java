/*
 * Each test launches a fresh GameHost, calls MainActivity directly or taps the buttons of its
 * dialogs, then checks banner visibility, the input processor, started intents and stored flags.
 * The activity queues its UI work on Android's main looper, so tests that show a dialog or change
 * a banner call idle() before they check anything.
 */
package com.telneria.atlantistreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.mopub.mobileads.MoPubView;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The calls the game makes on MainActivity, and the quit and rate dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCallsTest {
	private GameHost host;
	private MainActivity activity;

	@Before
	public void launch() {
		host = new GameHost();
		activity = host.activity;
	}

	/**
	 * Runs the tasks queued on the main looper, where the activity's view changes wait.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A dialog is found through its button's parent, so visibility checks go to the view that
	 * holds the buttons.
	 */
	private View dialogOf(int buttonId) {
		return (View) activity.findViewById(buttonId).getParent();
	}

	private void touch(int buttonId) {
		GameHost.touch(activity.findViewById(buttonId), 1, 1);
	}

	/**
	 * Scans only the direct children of the content view. assertNull fails when a second banner
	 * turns up, so a pass means there is at most one, and null is returned when there is none.
	 */
	private MoPubView onlyBanner() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		MoPubView banner = null;
		for (int i = 0; i < content.getChildCount(); i++) {
			if (content.getChildAt(i) instanceof MoPubView) {
				assertNull(banner);
				banner = (MoPubView) content.getChildAt(i);
			}
		}
		return banner;
	}

	@Test
	public void bottomBannerIsAddedOnceAndTheTopSlotOrRemovingTheTopAdHidesIt() {
		// Slot 1 shows the banner and slot 0 hides it, as removeAdmob(0) also does. onlyBanner
		// proves that repeated adds reuse one view.
		activity.addAdmob(1);
		idle();
		assertEquals(View.VISIBLE, onlyBanner().getVisibility());
		activity.addAdmob(0);
		idle();
		assertEquals(View.GONE, onlyBanner().getVisibility());
		activity.addAdmob(1);
		idle();
		assertEquals(View.VISIBLE, onlyBanner().getVisibility());
		activity.removeAdmob(0);
		idle();
		assertEquals(View.GONE, onlyBanner().getVisibility());
	}

	@Test
	public void rateButtonClosesTheDialogOpensTheStoreAndStoresRated() {
		activity.showRateDialog();
		idle();
		assertEquals(View.VISIBLE, dialogOf(R.id.rate_button).getVisibility());
		// While the dialog is up the input processor is null, as disableInput leaves it; closing
		// the dialog must hand input back to a stage.
		assertNull(Gdx.input.getInputProcessor());
		touch(R.id.rate_button);
		assertEquals(View.GONE, dialogOf(R.id.rate_button).getVisibility());
		assertTrue(Gdx.input.getInputProcessor() instanceof Stage);
		MainMenuTest.assertStoreOpened(activity);
		assertTrue(host.game.record.getBooleanValue("RATED", false));
	}

	@Test
	public void rateCancelClosesTheDialogWithoutRating() {
		activity.showRateDialog();
		idle();
		touch(R.id.rate_cancel_button);
		assertEquals(View.GONE, dialogOf(R.id.rate_button).getVisibility());
		assertTrue(Gdx.input.getInputProcessor() instanceof Stage);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(host.game.record.getBooleanValue("RATED", false));
	}

	@Test
	public void rateWithNoStoreShowsTheNothingToast() {
		// checkActivities(true) makes startActivity throw when nothing resolves the intent, so
		// showRate reaches its toast.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.showRate();
		idle();
		assertEquals("Nothing...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void quitDialogButtonsOpenTheStoreCloseAndQuit() throws Exception {
		// Nothing in the code shows the quit dialog; its own private method does.
		java.lang.reflect.Method show = MainActivity.class.getDeclaredMethod("activeQuitDialogView");
		// setAccessible lets this test call the private method.
		show.setAccessible(true);
		show.invoke(activity);
		touch(R.id.more_game_button);
		MainMenuTest.assertStoreOpened(activity);
		touch(R.id.quit_cancel_button);
		assertEquals(View.GONE, dialogOf(R.id.quit_button).getVisibility());
		show.invoke(activity);
		touch(R.id.quit_button);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void getDateGivesTodayAsYearMonthDay() {
		// LocalDate.toString writes a zero-padded year-month-day.
		assertEquals(LocalDate.now().toString(), activity.getDate());
	}
}
