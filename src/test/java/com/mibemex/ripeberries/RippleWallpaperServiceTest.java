package com.mibemex.ripeberries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.service.wallpaper.WallpaperService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RippleWallpaperServiceTest {
	private static final int CENTRE = 4 * WallpaperConfig.cols + 3;
	private static final int FLAKE = WallpaperConfig.cols * WallpaperConfig.rows;
	private RippleWallpaperService service;
	private WallpaperService.Engine engine;
	private Scene scene;

	private void start() {
		service = Robolectric.setupService(RippleWallpaperService.class);
		engine = service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		scene = service.getEngine().getScene();
	}

	private void tick(float seconds) {
		for (float t = 0; t < seconds; t += 0.25f)
			scene.onUpdate(0.25f);
	}

	/** The pictures loaded so far, by number. */
	private static List<Integer> pictures() {
		List<Integer> res = new ArrayList<>();
		for (String msg : SettingsActivityTest.log("AndEngine"))
			if (msg.contains(WallpaperConfig.picPref))
				res.add(Integer.valueOf(msg.split(WallpaperConfig.picPref)[1].split("\\.")[0]));
		return res;
	}

	private static void setPrefs(boolean ripple, boolean snow) {
		RuntimeEnvironment.getApplication().getSharedPreferences(WallpaperDefaults.pfName, Context.MODE_PRIVATE).edit()
				.putBoolean(WallpaperDefaults.pfRipple, ripple).putBoolean(WallpaperDefaults.pfSnow, snow).commit();
	}

	@Test
	public void surfaceBuildsTheGridAndPicturesChangeEveryPeriod() {
		start();
		Camera camera = service.getEngine().getEngineOptions().getCamera();
		assertEquals(480, camera.getWidth(), 0);
		assertEquals(800, camera.getHeight(), 0);
		assertEquals(4, SettingsActivityTest.log("AndEngine").size());
		Entity last = scene.getChildByIndex(FLAKE - 1);
		assertEquals(420, last.getX(), 0);
		assertEquals(720, last.getY(), 0);
		assertEquals(Arrays.asList(1), pictures());
		tick(61.5f);
		assertEquals(Arrays.asList(1), pictures());
		tick(0.5f);
		assertEquals(Arrays.asList(1, 2), pictures());
		tick(360);
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 1), pictures());
	}

	@Test
	public void fastWideSidewaysFlingShowsTheNextPicture() {
		start();
		RunApp.fling(engine, 100, 100, 300, 100, 50);
		tick(1);
		assertTrue(scene.getChildByIndex(0).getAlpha() < 1);
		tick(1.25f);
		assertEquals(Arrays.asList(1, 2), pictures());
	}

	@Test
	public void otherFlingsMakeARippleFromTheCentre() {
		start();
		float[][] flings = { { 100, 100, 124, 100, 50 }, { 100, 100, 130, 100, 250 }, { 100, 100, 100, 500, 50 } };
		for (float[] f : flings) {
			RunApp.fling(engine, f[0], f[1], f[2], f[3], (long) f[4]);
			tick(0.25f);
			assertTrue(scene.getChildByIndex(CENTRE).getScaleX() > 1);
			assertEquals(1, scene.getChildByIndex(0).getScaleX(), 0);
			tick(2);
			for (int i = 0; i < FLAKE; i++)
				assertEquals(1, scene.getChildByIndex(i).getScaleX(), 0);
		}
		assertEquals(Arrays.asList(1), pictures());
	}

	@Test
	public void noRippleWhenRippleIsOff() {
		setPrefs(false, false);
		start();
		RunApp.fling(engine, 100, 100, 124, 100, 50);
		tick(0.25f);
		assertEquals(1, scene.getChildByIndex(CENTRE).getScaleX(), 0);
	}

	@Test
	public void snowFallsWhenOnAndWrapsToTheTop() {
		setPrefs(true, true);
		start();
		Entity flake = scene.getChildByIndex(FLAKE);
		assertTrue(flake.isVisible());
		float y = flake.getY();
		tick(0.25f);
		assertTrue(flake.getY() > y);
		boolean wrapped = false;
		for (int i = 0; i < 60 && !wrapped; i++) {
			y = flake.getY();
			tick(0.25f);
			wrapped = flake.getY() < y;
		}
		assertTrue(wrapped);
		assertTrue(flake.getY() < 0);
	}

	@Test
	public void savedSettingsReachTheRunningWallpaperWhenShown() {
		start();
		assertFalse(scene.getChildByIndex(FLAKE).isVisible());
		SettingsActivityTest.saveSettings(true, true, 0);
		engine.onVisibilityChanged(true);
		assertTrue(scene.getChildByIndex(FLAKE).isVisible());
		tick(17.25f);
		assertEquals(Arrays.asList(1, 2), pictures());
	}

	@Test
	public void unknownPeriodIndexFallsBackTo15Seconds() {
		assertEquals(15f, WallpaperDefaults.getPeriodSeconds(7), 0);
	}
}
