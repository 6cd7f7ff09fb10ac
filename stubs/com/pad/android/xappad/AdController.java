/* Stand-in for the Leadbolt SDK's notification and icon ad controller: it logs each call and shows no ad. */
package com.pad.android.xappad;

import android.content.Context;
import android.util.Log;

public class AdController {
	private final String mSectionId;

	public AdController(Context context, String sectionId) {
		mSectionId = sectionId;
	}

	public void loadNotification() {
		Log.i("Leadbolt", "loadNotification " + mSectionId);
	}

	public void loadIcon() {
		Log.i("Leadbolt", "loadIcon " + mSectionId);
	}
}
