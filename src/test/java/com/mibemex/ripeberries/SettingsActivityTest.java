package com.mibemex.ripeberries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
	static List<String> log(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
	}

	/** Opens the settings screen, changes all three settings and presses Back. */
	static void saveSettings(boolean ripple, boolean snow, int period) {
		ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class).setup();
		SettingsActivity a = screen.get();
		((CheckBox) a.findViewById(R.id.chbRipple)).setChecked(ripple);
		((CheckBox) a.findViewById(R.id.chbSnow)).setChecked(snow);
		((Spinner) a.findViewById(R.id.spTimes)).setSelection(period);
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.pause().stop().destroy();
	}

	@Test
	public void showsDefaultsThenWhatBackSaved() {
		ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class).setup();
		SettingsActivity a = screen.get();
		assertTrue(((CheckBox) a.findViewById(R.id.chbRipple)).isChecked());
		assertFalse(((CheckBox) a.findViewById(R.id.chbSnow)).isChecked());
		assertEquals(2, ((Spinner) a.findViewById(R.id.spTimes)).getSelectedItemPosition());
		screen.pause().stop().destroy();
		saveSettings(false, true, 4);

		screen = Robolectric.buildActivity(SettingsActivity.class).setup();
		SettingsActivity b = screen.get();
		assertFalse(((CheckBox) b.findViewById(R.id.chbRipple)).isChecked());
		assertTrue(((CheckBox) b.findViewById(R.id.chbSnow)).isChecked());
		assertEquals(4, ((Spinner) b.findViewById(R.id.spTimes)).getSelectedItemPosition());
		SharedPreferences prefs = b.getSharedPreferences("WP_PREFS", 0);
		assertFalse(prefs.getBoolean("firsttime", true));
		assertEquals(4, prefs.getInt("period", -1));
		screen.pause().stop().destroy();
	}

	@Test
	public void rateLikeAndMoreOpenMarketPages() {
		ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class).setup();
		SettingsActivity a = screen.get();
		ViewGroup layout = a.findViewById(R.id.layoutX);
		String rate = "market://details?id=com.mibemex.ripeberries";
		for (int button : new int[] { R.id.ButtonRate, 0, R.id.ButtonMore }) {
			if (button == 0)
				layout.getChildAt(layout.indexOfChild(a.findViewById(R.id.ButtonRate)) + 1).performClick();
			else
				a.findViewById(button).performClick();
			Intent opened = shadowOf(a).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, opened.getAction());
			assertEquals(button == R.id.ButtonMore ? "market://search?q=pub:ExampleDev" : rate, opened.getDataString());
		}
		screen.pause().stop().destroy();
	}

	private static void assertAds(String interstitial, String banner) {
		ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class).setup();
		assertEquals(Arrays.asList("startPushNotification testMode=false", "startIconAd"), log("Airpush"));
		assertEquals(Arrays.asList("loadNotification LB_NOTIFY_SECTION_ID", "loadIcon LB_ICON_SECTION_ID",
				"loadAd " + interstitial), log("Leadbolt"));
		assertEquals(Arrays.asList("MMAdView MM_APP_ID " + banner), log("MillennialMedia"));
		ViewGroup layout = screen.get().findViewById(R.id.layoutX);
		assertEquals(1897808289, layout.getChildAt(layout.getChildCount() - 1).getId());
		assertEquals(Arrays.asList("Millennial Media banner ad failed"), log(WallpaperConfig._tag));
		screen.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("startSmartWallAd", log("Airpush").get(2));
		screen.pause().stop().destroy();
		assertEquals("destroyAd " + interstitial, log("Leadbolt").get(3));
	}

	@Test
	public void phoneGetsSmallAdsAndASecondScreenItsOwn() {
		assertAds("LB_SMALL_SECTION_ID", "480x60");
		ShadowLog.clear();
		ActivityController<SettingsActivity> second = Robolectric.buildActivity(SettingsActivity.class).setup();
		assertEquals("loadAd LB_SMALL_SECTION_ID", log("Leadbolt").get(2));
		ViewGroup layout = second.get().findViewById(R.id.layoutX);
		assertEquals(1897808289, layout.getChildAt(layout.getChildCount() - 1).getId());
		second.pause().stop().destroy();
	}

	@Test
	@Config(qualifiers = "w800dp-h1280dp-mdpi")
	public void tabletGetsBigAds() {
		assertAds("LB_BIG_SECTION_ID", "728x90");
	}

	@Test
	public void bootLoadsLeadboltAds() {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("loadNotification LB_NOTIFY_SECTION_ID", "loadIcon LB_ICON_SECTION_ID"), log("Leadbolt"));
	}
}
