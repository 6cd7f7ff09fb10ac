package com.mibemex.ripeberries;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (mvn test -Dtest=RunApp): runs the settings screen, the wallpaper and the boot receiver
 * under Robolectric, as Android would, and prints their log and state.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
	@Test
	public void run() {
		ShadowLog.stream = System.out;
		System.out.println("== Settings screen: open, Back");
		SettingsActivityTest.back(Robolectric.buildActivity(SettingsActivity.class).setup());
		System.out.println("== Wallpaper: service, engine, surface, a swipe, 5 s of ticks");
		RippleWallpaperService service = Robolectric.setupService(RippleWallpaperService.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onVisibilityChanged(true);
		Scene scene = service.getEngine().getScene();
		System.out.println("scene: " + scene.getChildCount() + " entities (80 picture cells, 30 flakes)");
		// 200 px sideways in 50 ms, a swipe as in the tests.
		fling(engine, 100, 0, 300, 0, 50);
		for (int i = 0; i < 5; i++)
			scene.onUpdate(1f);
		System.out.println("cell 0 alpha after the picture change: " + scene.getChildByIndex(0).getAlpha());
		System.out.println("== Boot broadcast");
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Runs the queued broadcast so its receiver logs before run returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static long clock;

	/** A finger from x1,y1 to x2,y2 in ms (a multiple of 10) milliseconds, an event every 10 ms. */
	static void fling(WallpaperService.Engine engine, float x1, float y1, float x2, float y2, long ms) {
		// Each fling starts 10 s after the last one's down time, so gestures never overlap.
		long down = clock += 10000;
		// t=0 sends DOWN and t=ms sends UP; if ms is not a multiple of 10 no UP is sent, and ms=0
		// sends only DOWN.
		for (long t = 0; t <= ms; t += 10)
			engine.onTouchEvent(MotionEvent.obtain(down, down + t, t == 0 ? MotionEvent.ACTION_DOWN : t == ms ? MotionEvent.ACTION_UP
					: MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * t / ms, y1 + (y2 - y1) * t / ms, 0));
	}
}
