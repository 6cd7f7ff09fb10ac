package com.mibemex.ripeberries;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * This class opens the market and social links
 */
public class MarketLinks {
	
	private static void open(Activity activity,String url)
	{
		// With no app for the link, startActivity throws ActivityNotFoundException, which reaches
		// the caller.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
	
	public static void RateMe(Activity activity)
	{
		open(activity,"market://details?id="+activity.getPackageName());
	}
	
	/**
	 * Without a page of its own (fbUrl empty) the app's market page is opened.
	 */
	public static void LikeMe(Activity activity)
	{
		if(WallpaperConfig.fbUrl.length()==0)
			RateMe(activity);
		else
			open(activity,WallpaperConfig.fbUrl);
	}
	
	public static void GetMore(Activity activity)
	{
		open(activity,"market://search?q=pub:"+WallpaperConfig.moreUrl);
	}

}
