/*
 * Drives the wallpaper service under Robolectric with no frame loop of its own. Each test builds
 * the engine and its surface, then plays time by calling the scene's onUpdate in quarter-second
 * steps, and reads back the sprites' alpha, scale, position and visibility. Which pictures were
 * loaded is read from the AndEngine log, so picture changes are checked by their order of loading.
 */
package com.mibemex.ripeberries;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.service.wallpaper.WallpaperService;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RippleWallpaperServiceTest {
	/**
	 * CENTRE is a cell that the ripple reaches within the first 0.25 s step, and FLAKE is the
	 * first child after the 80 picture cells, which is the first flake.
	 */
	private static final int CENTRE = 4 * 8 + 3, FLAKE = 80;
	private RippleWallpaperService service;
	private WallpaperService.Engine engine;
	private Scene scene;

	@Before
	public void start() {
		service = Robolectric.setupService(RippleWallpaperService.class);
		engine = service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		scene = service.getEngine().getScene();
	}

	/**
	 * Runs one 0.25 s update per started quarter second, so tick(61.5f) plays 246 updates; 0.25 is
	 * exact in binary, so the count does not drift.
	 */
	private void tick(float seconds) {
		for (float t = 0; t < seconds; t += 0.25f)
			scene.onUpdate(0.25f);
	}

	private float scale(int cell) {
		return scene.getChildByIndex(cell).getScaleX();
	}

	/** The pictures loaded so far, by number. */
	private static List<Integer> pictures() {
		List<Integer> res = new ArrayList<>();
		// Each message that names a picture is cut after picPref and before the next dot, and the
		// number between them becomes the entry, in the order of loading.
		for (String msg : SettingsActivityTest.log("AndEngine"))
			if (msg.contains(WallpaperConfig.picPref))
				res.add(Integer.valueOf(msg.split(WallpaperConfig.picPref)[1].split("\\.")[0]));
		return res;
	}

	@Test
	public void surfaceBuildsTheGridAndPicturesChangeEveryPeriod() {
		assertEquals(480, service.getEngine().getEngineOptions().getCamera().getWidth(), 0);
		assertEquals(800, service.getEngine().getEngineOptions().getCamera().getHeight(), 0);
		assertEquals(4, SettingsActivityTest.log("AndEngine").size());
		assertEquals(420, scene.getChildByIndex(FLAKE - 1).getX(), 0);
		assertEquals(720, scene.getChildByIndex(FLAKE - 1).getY(), 0);
		// No second picture has loaded by 61.5 s and it has by 62 s, so the load, which waits for
		// the fade-out, falls in that half second.
		tick(61.5f);
		assertEquals(asList(1), pictures());
		tick(0.5f);
		assertEquals(asList(1, 2), pictures());
		tick(360);
		assertEquals(asList(1, 2, 3, 4, 5, 6, 7, 1), pictures());
	}

	@Test
	public void fastWideSidewaysFlingShowsTheNextPicture() {
		RunApp.fling(engine, 100, 100, 300, 100, 50);
		tick(1);
		assertTrue(scene.getChildByIndex(0).getAlpha() < 1);
		tick(1.25f);
		assertEquals(asList(1, 2), pictures());
	}

	@Test
	public void shortSlowOrVerticalFlingsMakeARippleFromTheCentre() {
		float[][] flings = { { 124, 100, 50 }, { 130, 100, 250 }, { 100, 500, 50 } };
		for (float[] f : flings) {
			RunApp.fling(engine, 100, 100, f[0], f[1], (long) f[2]);
			tick(0.25f);
			assertTrue(scale(CENTRE) > 1);
			// Cell 0 is a corner, and the wave starts 0.1 s later for each cell of distance from
			// the middle, so after 0.25 s it is still at scale 1.
			assertEquals(1, scale(0), 0);
			tick(2);
			for (int i = 0; i < FLAKE; i++)
				assertEquals(1, scale(i), 0);
		}
		assertEquals(asList(1), pictures());
	}

	@Test
	public void savedSettingsReachTheWallpaperWhenShown() {
		Entity flake = scene.getChildByIndex(FLAKE);
		assertFalse(flake.isVisible());
		SettingsActivityTest.settings(new boolean[] { true, false }, 2, false, true, 0);
		engine.onVisibilityChanged(true);
		assertTrue(flake.isVisible());
		RunApp.fling(engine, 100, 100, 124, 100, 50);
		tick(0.25f);
		assertEquals(1, scale(CENTRE), 0);
		// snow falls and starts again at the top; the pictures change every 15 s
		float y = flake.getY(), elapsed = 0.25f;
		// elapsed counts every second ticked in this test, the fling's step included; the loop
		// ends when the flake's y drops, meaning it wrapped to the top, or at 15 s.
		for (; elapsed < 15 && flake.getY() >= y; elapsed += 0.25f) {
			y = flake.getY();
			tick(0.25f);
		}
		assertTrue(flake.getY() < 0);
		// Brings the total up to 17.25 s, past the 15 s change and its fade-out.
		tick(17.25f - elapsed);
		assertEquals(asList(1, 2), pictures());
	}

	@Test
	public void unknownPeriodIndexFallsBackTo15Seconds() {
		assertEquals(15f, WallpaperDefaults.getPeriodSeconds(7), 0);
	}
}
