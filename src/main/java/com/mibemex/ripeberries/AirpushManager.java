package com.mibemex.ripeberries;

import android.app.Activity;

import com.airpush.android.Airpush;

/**
 * This class provides the Airpush ads object
 */
public class AirpushManager {
	
	private static Airpush mainAP=null;
	
	/**
	 * The Airpush object is created once and reused.
	 */
	public static Airpush getMainAP(Activity activity)
	{
		// The application context is kept rather than the activity, as this one object outlives
		// any activity.
		if(mainAP==null)
			mainAP=new Airpush(activity.getApplicationContext());
		return mainAP;
	}

}
