package com.mibemex.ripeberries;

import android.content.Context;
import android.content.SharedPreferences;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

import java.util.Random;

/**
 * Scene controller: picture cells, picture change with fades, ripples and snow
 */
public class TouchController implements IUpdateHandler
{
	//The controller that the gestures reach
	public static TouchController Instance=null;
	
	//Ripple: start delay per cell of distance from the grid's centre, and one cell's wave time
	private static final float rippleDelay=0.1f;
	private static final float rippleTime=0.6f;
	//Snow: flakes count and the fall speed of the smallest, in pixels per second
	private static final int flakeCnt=30;
	private static final float flakeSpeed=60f;
	
	private BaseLiveWallpaperService mGame;
	private PicTextureLoader mLoader;
	private Sprite[] cells=new Sprite[WallpaperConfig.cols*WallpaperConfig.rows];
	private Sprite[] flakes=new Sprite[flakeCnt];
	private ITextureRegion[] parts;
	private Random rnd=new Random();
	
	//Settings
	private boolean ripple;
	private boolean snowing;
	private float period;
	//Seconds since the last picture change started
	private float tPic=0;
	//Seconds into the running fade, -1 when none
	private float tFade=-1;
	//Seconds into the running ripple, -1 when none
	private float tRipple=-1;
	
	public TouchController(BaseLiveWallpaperService game, Scene scene, PicTextureLoader loader)
	{
		mGame=game;
		mLoader=loader;
		//Each cell shows its part of the picture atlas
		ITextureRegion pic=loader.getTxR();
		for(int i=0;i<cells.length;i++)
		{
			// Each cell's screen position is also its texture offset, so the cells tile the
			// picture; e.g. with 8 columns, cell 11 is column 3, row 1.
			int x=i%WallpaperConfig.cols*WallpaperConfig.stepX;
			int y=i/WallpaperConfig.cols*WallpaperConfig.stepY;
			cells[i]=new Sprite(x, y, new TextureRegion(pic.getTexture(), x, y, WallpaperConfig.stepX, WallpaperConfig.stepY),
					game.getVertexBufferObjectManager());
			scene.attachChild(cells[i]);
		}
		//Flakes of the three particle sizes
		parts=new ITextureRegion[]{loader.getmParticleTextureRegion(), loader.getmParticleTextureRegion4(), loader.getmParticleTextureRegion16()};
		for(int i=0;i<flakes.length;i++)
		{
			// Flake i has size i%3, and snow() uses the same index for its speed and reset height.
			flakes[i]=new Sprite(rnd.nextInt(WallpaperConfig.PIC_WIDTH), rnd.nextInt(WallpaperConfig.PIC_HEIGHT), parts[i%3],
					game.getVertexBufferObjectManager());
			scene.attachChild(flakes[i]);
		}
		readPrefs();
		scene.registerUpdateHandler(this);
		Instance=this;
	}
	
	/**
	 * Reads the settings that the settings screen saves.
	 */
	public void readPrefs()
	{
		SharedPreferences sPref=mGame.getSharedPreferences(WallpaperDefaults.pfName, Context.MODE_PRIVATE);
		ripple=sPref.getBoolean(WallpaperDefaults.pfRipple, WallpaperDefaults.rippleDef);
		snowing=WallpaperConfig.snow&&sPref.getBoolean(WallpaperDefaults.pfSnow, WallpaperDefaults.snowDef);
		period=WallpaperDefaults.getPeriodSeconds(sPref.getInt(WallpaperDefaults.pfPeriod, WallpaperDefaults.periodDef));
		for(Sprite f:flakes)
			f.setVisible(snowing);
	}
	
	/**
	 * Fades the cells out, shows the next picture and fades them in. Ignored during a fade.
	 */
	public void DoSwipe(float delta)
	{
		if(tFade<0)
		{
			tFade=0;
			tPic=0;
		}
	}
	
	/**
	 * Starts a ripple from the grid's centre when ripple is on.
	 */
	public void SwTouch(float delta)
	{
		if(ripple)
			tRipple=0;
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed)
	{
		//The next picture every period
		tPic+=pSecondsElapsed;
		// During a fade DoSwipe does nothing and tPic keeps counting, so a period shorter than a
		// fade gives back-to-back fades.
		if(tPic>=period)
			DoSwipe(0);
		if(tFade>=0)
			fade(pSecondsElapsed);
		if(tRipple>=0)
			ripple(pSecondsElapsed);
		if(snowing)
			snow(pSecondsElapsed);
	}
	
	private void fade(float dt)
	{
		float tOut=WallpaperConfig.tFadeOut;
		float t=tFade+dt;
		//The picture is changed once the cells have faded out
		if(tFade<tOut&&t>=tOut)
			mLoader.nextPic();
		tFade=t<tOut+WallpaperConfig.tFadeIn?t:-1;
		// Alpha falls to 0 over tFadeOut, then rises over tFadeIn; e.g. with 1 s each, t=0.5 and
		// t=1.5 both give 0.5.
		float alpha=tFade<0?1:t<tOut?1-t/tOut:(t-tOut)/WallpaperConfig.tFadeIn;
		for(Sprite c:cells)
			c.setAlpha(alpha);
	}
	
	private void ripple(float dt)
	{
		tRipple+=dt;
		boolean running=false;
		for(int i=0;i<cells.length;i++)
		{
			// The centre lies between cells for an even count: with 8 columns dx runs from -3.5 to
			// 3.5.
			float dx=i%WallpaperConfig.cols-(WallpaperConfig.cols-1)/2f;
			float dy=i/WallpaperConfig.cols-(WallpaperConfig.rows-1)/2f;
			//The farther from the centre, the later the cell's wave
			float t=tRipple-(float)Math.hypot(dx, dy)*rippleDelay;
			float scale=1;
			if(t<rippleTime)
			{
				running=true;
				// Before its wave a cell stays at scale 1; then it grows by up to scl and shrinks
				// back.
				if(t>0)
					scale+=WallpaperConfig.scl*(float)Math.sin(Math.PI*t/rippleTime);
			}
			cells[i].setScale(scale);
		}
		if(!running)
			tRipple=-1;
	}
	
	private void snow(float dt)
	{
		for(int i=0;i<flakes.length;i++)
		{
			//Bigger flakes fall faster; past the bottom a flake starts again at the top
			float y=flakes[i].getY()+flakeSpeed*(1+i%3)*dt;
			if(y>WallpaperConfig.PIC_HEIGHT)
				flakes[i].setPosition(rnd.nextInt(WallpaperConfig.PIC_WIDTH), -parts[i%3].getHeight());
			else
				flakes[i].setPosition(flakes[i].getX(), y);
		}
	}
}
