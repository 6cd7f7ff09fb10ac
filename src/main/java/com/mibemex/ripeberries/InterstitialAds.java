/*
 * Keeps one interstitial ad controller in a static field. getInterstitial creates it on first use,
 * choosing the section ID by screen width, and ClearMainAC destroys and clears it so the next call
 * builds a new one.
 */
package com.mibemex.ripeberries;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.pad.android.iappad.AdController;

/**
 * This class controls interstitial visualization
 */
public class InterstitialAds {
	
	private static AdController mainAC=null;
	
	private static boolean isSmall(Activity activity)
	{
        DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Widths below 468 pixels count as small, so a 320-pixel screen gets the small ID and a
		// 480-pixel screen the big one.
		return dm.widthPixels<468;
	}
	private static AdController GetControler(Activity activity,String idSmall,String idBig)
	{
		String id;
		if(isSmall(activity))
			id=idSmall;
		else
			id=idBig;
		return new AdController(activity,id);
	}
	
	public static AdController getInterstitial(Activity activity)
	{
		// While a controller exists, the Activity passed on later calls is ignored.
		if(mainAC==null)
			mainAC=GetControler(activity,WallpaperConfig.LB_IDsmall,WallpaperConfig.LB_IDbig);
		return mainAC;
	}
	
	public static void ClearMainAC()
	{
		if(mainAC!=null)
		{
			mainAC.destroyAd();
			mainAC=null;
		}
	}

}
