package com.mibemex.ripeberries;

/**
 * This file contains all wallpaper settings. 
 */
public class WallpaperConfig 
{
	//Tag
	public static final String _tag="Ripe Berries HD live wallpaper";

	//Internal events time
	public static final float tFadeIn=1.0f;
	public static final float tFadeOut=2.0f;

	//feature's settings
	public static final boolean snow=true;
	public static final boolean testModeAP=false;
	public static final String moreUrl="ExampleDev";
	public static final String fbUrl="";
	
	//Leadbolt ID's
	public static final String LB_IDbig="LB_BIG_SECTION_ID";
	public static final String LB_IDsmall="LB_SMALL_SECTION_ID";
	public static final String LB_NotifyID="LB_NOTIFY_SECTION_ID";
	public static final String LB_IconID="LB_ICON_SECTION_ID";
	//Millennial Media ID's
	public static final String MM_IDbig="MM_APP_ID";
	public static final String MM_IDsmall="MM_APP_ID";
	
	//Scene dimensions
	public static final int CAMERA_WIDTH=480;
	public static final int CAMERA_HEIGHT=800;
	
	//Picture dimensions
	public static final int PIC_WIDTH=480;
	public static final int PIC_HEIGHT=800;
	
	//Particle texture sizes
	public static final int SF_32=32;
	public static final int SF_16=16;
	public static final int SF_8=8;
	//Scale factor
	public static final float scl=0.25f;
	//Grid dimensions
	public static final int cols=8;
	public static final int rows=10;
	//Grid step
	public static final int stepX=PIC_WIDTH/cols;
	public static final int stepY=PIC_HEIGHT/rows;
	
	//Pictures resource parameters
	public static final int picCnt=7;
	public static final String picPref="gdg0e045ae9af5e4eb1bdfd7100b27744bd-";
	public static final String picType=".png";
}
