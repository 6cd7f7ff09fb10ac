package com.mibemex.ripeberries;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.millennialmedia.android.MMAdView;

import java.util.Hashtable;

/**
 * This class implements banner - Millennial Media
 */
public class MainBannerAds 
{
 //Application Banner
    private static MMAdView mainMM=null;
    /**
     * Treats the device as a tablet only when both sides are at least 728 pixels, the width of the
     * big banner.
     */
    private static boolean isTablet(Context context) {
    	DisplayMetrics metrics=context.getResources().getDisplayMetrics();
    	int height=metrics.heightPixels;
    	int width=metrics.widthPixels;
    	return height>=728 && width>=728;
    }
    /**
     * Builds the banner once per Activity and adds it to that Activity's layout. Later calls from
     * the same Activity return the same view and leave the passed layout untouched.
     */
    public static MMAdView getMainMM(Activity activity, LinearLayout layout)
    {
    	if(mainMM==null||mainMM.getContext()!=activity)
    	{
	    	Hashtable<String, String> metaMap=new Hashtable<String, String>();
	    	String id;
	    	if(isTablet(activity))
	    	{
		    	metaMap.put("width", "728");
		    	metaMap.put("height", "90");
	    		id=WallpaperConfig.MM_IDbig;
	    	}
	    	else
	    	{
		    	metaMap.put("width", "480");
		    	metaMap.put("height", "60");
	    		id=WallpaperConfig.MM_IDsmall;
	    	}    	
	    	// The banner size sent in metaMap follows the screen class: 728x90 on tablets, 480x60
	    	// otherwise.
	    	mainMM = new MMAdView(activity, id, "MMBannerAdBottom", 30, metaMap);
	    	mainMM.setId(1897808289);
	    	mainMM.setListener(new BannerAdListener());    	
	    	layout.addView(mainMM, new LinearLayout.LayoutParams(
	    			LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
    	}
    	return mainMM;
    }

}
