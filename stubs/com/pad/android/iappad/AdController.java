/* Stand-in for the Leadbolt SDK's interstitial ad controller: it logs each call and shows no ad. */
package com.pad.android.iappad;

import android.app.Activity;
import android.util.Log;

public class AdController {
	private final String mSectionId;

	public AdController(Activity activity, String sectionId) {
		mSectionId = sectionId;
	}

	public void loadAd() {
		Log.i("Leadbolt", "loadAd " + mSectionId);
	}

	public void destroyAd() {
		Log.i("Leadbolt", "destroyAd " + mSectionId);
	}
}
