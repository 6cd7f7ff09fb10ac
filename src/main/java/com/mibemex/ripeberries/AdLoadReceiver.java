/*
 * On any broadcast it receives, asks fresh controllers from AdControllerFactory to load a
 * notification ad and then an icon ad, without looking at the intent.
 */
package com.mibemex.ripeberries;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AdLoadReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		AdControllerFactory.getNotificationAdController(context).loadNotification();
		AdControllerFactory.getIconAdController(context).loadIcon();
	}
}
