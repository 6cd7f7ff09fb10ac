/*
 * Logs an info line under WallpaperConfig._tag whenever the Millennial Media banner it listens to
 * reports a failed ad.
 */
package com.mibemex.ripeberries;

import android.util.Log;

import com.millennialmedia.android.MMAdView;

/**
 * Listener of the Millennial Media banner
 */
public class BannerAdListener implements MMAdView.MMAdListener {
	
	@Override
	public void MMAdFailed(MMAdView adview)
	{
		Log.i(WallpaperConfig._tag, "Millennial Media banner ad failed");
	}

}
