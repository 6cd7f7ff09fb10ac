/*
 * Checks the settings screen under Robolectric: what it shows and saves, the market pages its
 * buttons open, the ads each screen size gets and the ads loaded on boot. The ad SDK classes used
 * here only log their calls, so ads are checked by reading each SDK's log tag in order. The
 * wallpaper test and RunApp also use the static helpers, to change settings and to read the log.
 */
package com.mibemex.ripeberries;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
	/**
	 * Gives the messages logged under tag, in the order they were logged.
	 */
	static List<String> log(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
	}

	/**
	 * Back reaches the activity while it is still resumed, before it is paused, stopped and
	 * destroyed.
	 */
	static void back(ActivityController<SettingsActivity> screen) {
		screen.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.pause().stop().destroy();
	}

	/** Opens the settings screen, asserts what it shows, sets what is given and presses Back. */
	static void settings(boolean[] shown, int shownPeriod, boolean ripple, boolean snow, int period) {
		ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class).setup();
		CheckBox cbRipple = screen.get().findViewById(R.id.chbRipple), cbSnow = screen.get().findViewById(R.id.chbSnow);
		Spinner spTime = screen.get().findViewById(R.id.spTimes);
		assertEquals(shown[0], cbRipple.isChecked());
		assertEquals(shown[1], cbSnow.isChecked());
		assertEquals(shownPeriod, spTime.getSelectedItemPosition());
		cbRipple.setChecked(ripple);
		cbSnow.setChecked(snow);
		spTime.setSelection(period);
		back(screen);
	}

	@Test
	public void showsDefaultsThenWhatBackSaved() {
		// The first opening shows the defaults (ripple on, snow off, period 2), and the second
		// shows what the first saved, since preferences last for the whole test.
		settings(new boolean[] { true, false }, 2, false, true, 4);
		settings(new boolean[] { false, true }, 4, false, true, 4);
		assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("WP_PREFS", 0).getBoolean("firsttime", true));
	}

	@Test
	public void rateLikeAndMoreOpenMarketPages() {
		ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class).setup();
		ViewGroup layout = screen.get().findViewById(R.id.layoutX);
		String rate = "market://details?id=com.mibemex.ripeberries";
		// Like gives the same page as Rate because fbUrl is empty; the three buttons must sit next
		// to each other in the layout, with Rate first.
		String[] pages = { rate, rate, "market://search?q=pub:ExampleDev" };
		int first = layout.indexOfChild(layout.findViewById(R.id.ButtonRate));
		for (int i = 0; i < 3; i++) {
			layout.getChildAt(first + i).performClick();
			// Each click is checked against the oldest started intent, which this call takes off
			// the queue.
			Intent opened = shadowOf(screen.get()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, opened.getAction());
			assertEquals(pages[i], opened.getDataString());
		}
		back(screen);
	}

	private static void assertAds(String interstitial, String banner) {
		// Clearing first leaves only this screen's messages, which the exact lists below need.
		ShadowLog.clear();
		ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class).setup();
		assertEquals(asList("loadNotification LB_NOTIFY_SECTION_ID", "loadIcon LB_ICON_SECTION_ID", "loadAd " + interstitial),
				log("Leadbolt"));
		assertEquals(asList("MMAdView MM_APP_ID " + banner), log("MillennialMedia"));
		ViewGroup layout = screen.get().findViewById(R.id.layoutX);
		assertEquals(1897808289, layout.getChildAt(layout.getChildCount() - 1).getId());
		// MMAdView reports a failed ad to its listener once it is attached to a window, so setup
		// alone logs this.
		assertEquals(asList("Millennial Media banner ad failed"), log(WallpaperConfig._tag));
		back(screen);
		// Airpush starts its three ads only when the screen is left, and the interstitial is
		// destroyed then, as Leadbolt's fourth message.
		assertEquals(asList("startPushNotification testMode=false", "startIconAd", "startSmartWallAd"), log("Airpush"));
		assertEquals("destroyAd " + interstitial, log("Leadbolt").get(3));
	}

	@Test
	public void eachScreenGetsAdsForItsSize() {
		assertAds("LB_SMALL_SECTION_ID", "480x60");
		// A large mdpi screen switches both the interstitial section and the banner size.
		RuntimeEnvironment.setQualifiers("w800dp-h1280dp-mdpi");
		assertAds("LB_BIG_SECTION_ID", "728x90");
	}

	@Test
	public void bootLoadsLeadboltAds() {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Idling the main looper delivers the broadcast; boot loads notification and icon ads but
		// no interstitial.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(asList("loadNotification LB_NOTIFY_SECTION_ID", "loadIcon LB_ICON_SECTION_ID"), log("Leadbolt"));
	}
}
