/*
 * Creates a new ad controller from the xappad SDK on each call, using the notification or icon
 * section ID from WallpaperConfig; nothing is cached between calls.
 */
package com.mibemex.ripeberries;

import android.content.Context;

import com.pad.android.xappad.AdController;

/**
 * This class provides Leadbolt ads receivers
 */
public class AdControllerFactory {
	
	public static AdController getNotificationAdController(Context context)
	{
		return new AdController(context, WallpaperConfig.LB_NotifyID);
	}
	
	public static AdController getIconAdController(Context context)
	{
		return new AdController(context, WallpaperConfig.LB_IconID);
	}

}
