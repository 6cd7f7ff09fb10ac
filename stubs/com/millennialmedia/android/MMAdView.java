/* Stand-in for the Millennial Media SDK's banner view: it logs what it gets and, having no ad server,
 * tells its listener that its ad failed once it is attached to a window. */
package com.millennialmedia.android;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import java.util.Hashtable;

public class MMAdView extends View {
	public interface MMAdListener {
		void MMAdFailed(MMAdView adview);
	}

	private MMAdListener mListener;

	public MMAdView(Activity context, String apid, String adType, int refreshInterval, Hashtable<String, String> metaMap) {
		super(context);
		Log.i("MillennialMedia", "MMAdView " + apid + " " + metaMap.get("width") + "x" + metaMap.get("height"));
	}

	public void setListener(MMAdListener listener) {
		mListener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mListener != null)
			mListener.MMAdFailed(this);
	}
}
