/* Stand-in for the Airpush SDK: it logs each call and shows no ad. */
package com.airpush.android;

import android.content.Context;
import android.util.Log;

public class Airpush {
	public Airpush(Context context) {
	}

	public void startPushNotification(boolean testMode) {
		Log.i("Airpush", "startPushNotification testMode=" + testMode);
	}

	public void startIconAd() {
		Log.i("Airpush", "startIconAd");
	}

	public void startSmartWallAd() {
		Log.i("Airpush", "startSmartWallAd");
	}
}
