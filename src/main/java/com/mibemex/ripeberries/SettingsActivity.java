/*
 * Shows the wallpaper settings screen. It reads the ripple, snow and period choices from the
 * WP_PREFS preferences into two check boxes and a spinner. When Back is pressed it writes them
 * back and sets the first-time flag to false. onCreate also starts push, icon and notification
 * ads, and posts the interstitial and banner setup to the layout so both run on the UI thread
 * after onCreate returns. onDestroy releases the shared interstitial.
 */
package com.mibemex.ripeberries;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

public class SettingsActivity extends Activity {
	private CheckBox cbRipple;
	private CheckBox cbSnow;	
	private Spinner spTime;
	/**
	 * The container the banner is appended to. It is set in onCreate before the posted runnables
	 * use it.
	 */
	private LinearLayout layout;
    private SharedPreferences sPref;  
    
    private void startAd()
    {
    	InterstitialAds.getInterstitial(this).loadAd();
    }

    private void startMMAd()
    {
    	// MainBannerAds adds the view to layout only when it builds a new banner for this
    	// Activity, so a repeated call adds nothing.
    	MainBannerAds.getMainMM(this, layout);
    }
    private void doStartLBad()
    {
    	// Posting delays the interstitial load until onCreate has returned and the content view is
    	// attached.
    	layout.post(new Runnable()
        {
        	@Override
        	public void run() 
        	{
    			startAd();
        	}
        });    	
    }
    
    private void doStartMMad()
    {
    	layout.post(new Runnable()
        {
        	@Override
        	public void run() 
        	{
    			startMMAd();
        	}
        });    	
    }    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        //Preferences
        sPref = getSharedPreferences(WallpaperDefaults.pfName, Context.MODE_PRIVATE);
		//Start AirPush PN
		AirpushManager.getMainAP(this).startPushNotification(WallpaperConfig.testModeAP);
		//Start AirPush Icon
		AirpushManager.getMainAP(this).startIconAd();
        //Display activity
        setContentView(R.layout.main);
        layout=findViewById(R.id.layoutX);
        //Controls
        cbRipple=findViewById(R.id.chbRipple);
        cbSnow=findViewById(R.id.chbSnow);
        spTime=findViewById(R.id.spTimes);
        //Colors
        int clGray=Color.parseColor("#A0C0C0C0");
        cbRipple.setBackgroundColor(clGray);
        cbSnow.setBackgroundColor(clGray);
        TextView tvP=findViewById(R.id.textView2);
        tvP.setBackgroundColor(clGray);
        tvP.setTextColor(Color.WHITE);
        TextView tvR=findViewById(R.id.textView3);
        tvR.setBackgroundColor(clGray);
        tvR.setTextColor(Color.WHITE);
        //Load settings
        readPrefs(); 
        //Start ads
        AdControllerFactory.getNotificationAdController(getApplicationContext()).loadNotification();
		AdControllerFactory.getIconAdController(getApplicationContext()).loadIcon();
		//Start interstitial and banner
		doStartLBad();
		doStartMMad();
    }
        
    private void readPrefs()
    {
    	cbRipple.setChecked(sPref.getBoolean(WallpaperDefaults.pfRipple,WallpaperDefaults.rippleDef));
    	cbSnow.setChecked(sPref.getBoolean(WallpaperDefaults.pfSnow, WallpaperDefaults.snowDef));
    	// The stored value is a spinner position, not seconds. WallpaperDefaults.getPeriodSeconds
    	// maps it, so the default 2 becomes 60 seconds.
    	spTime.setSelection(sPref.getInt(WallpaperDefaults.pfPeriod, WallpaperDefaults.periodDef), true);
    }
    
    private void savePrefs()
    {
    	SharedPreferences.Editor ed=sPref.edit();
        // Each save sets the first-time flag to false, whatever the other values are.
        ed.putBoolean(WallpaperDefaults.pfFirstTime, false);
    	ed.putBoolean(WallpaperDefaults.pfRipple, cbRipple.isChecked());
    	ed.putBoolean(WallpaperDefaults.pfSnow, cbSnow.isChecked());    	
    	ed.putInt(WallpaperDefaults.pfPeriod, spTime.getSelectedItemPosition());
    	// commit writes synchronously, so the values are stored before the screen closes. The
    	// wallpaper reads them again when it becomes visible.
    	ed.commit();
    }
    
    public void rate(View view)
    {
    	MarketLinks.RateMe(this);
    }
    public void like(View view)
    {
    	MarketLinks.LikeMe(this);
    }  
    public void more(View view)
    {
    	MarketLinks.GetMore(this);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first key-down of a held Back key, so prefs are
        // saved and the smart-wall ad started only once. The event still goes to super for normal
        // Back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) 
        {
			savePrefs();
			AirpushManager.getMainAP(this).startSmartWallAd();
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public void onDestroy() 
    {
    	// Destroys the shared interstitial and clears it, so the next screen gets a new one.
    	InterstitialAds.ClearMainAC();
    	super.onDestroy();
    }  

}
