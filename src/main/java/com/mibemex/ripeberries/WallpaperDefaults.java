/*
 * Holds the preference file name, keys and default values used by the settings screen, and maps a
 * stored period index to seconds.
 */
package com.mibemex.ripeberries;

/**
 * Preference keys and default values of the wallpaper settings
 */
public class WallpaperDefaults 
{
	public static final String pfName="WP_PREFS";
	public static final String pfFirstTime="firsttime";
	public static final String pfRipple="ripple";
	public static final String pfSnow="snowing";
	public static final String pfPeriod="period";
	public static final int periodDef=2;
	
	public static final boolean rippleDef=true;
	public static final boolean snowDef=false;
	private static final float timeDef0=15f;
	/**
	 * Index 0 to 4 gives 15, 30, 60, 120 or 300 seconds. Any other value, such as -1 or 5, falls
	 * back to timeDef0, which is 15.
	 */
	public static float getPeriodSeconds(int periodIndex)
	{
		float res=timeDef0;
		switch(periodIndex)
    	{
    	case 0:
    		res=15f;
    		break;
    	case 1:
    		res=30f;
    		break;
    	case 2:
    		res=60f;
    		break;
    	case 3:
    		res=120f;
    		break;
    	case 4:
    		res=300f;
    		break;
    	}
		return res;
	}
	
	
}
