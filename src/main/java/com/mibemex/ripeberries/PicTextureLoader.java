/*
 * Loads the current wallpaper picture into one PIC_WIDTH by PIC_HEIGHT atlas and three particle
 * images into a second atlas, then hands out their texture regions. Init must run first, because
 * it creates the picture atlas that createPic and nextPic reuse. nextPic moves a 1-based index
 * through picCnt pictures, clears the atlas and loads the next file into the same atlas. After
 * that, getTxR returns the new region.
 */
package com.mibemex.ripeberries;

import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Loads the wallpaper picture and the particle textures.
 */
public class PicTextureLoader
{
    private BaseLiveWallpaperService mGame;
    private BitmapTextureAtlas  txAtlas;
    
    
    private BitmapTextureAtlas mBitmapTextureAtlas;
    private ITextureRegion  mParticleTextureRegion;
    private ITextureRegion  mParticleTextureRegion4;
    private ITextureRegion  mParticleTextureRegion16;
    
    private ITextureRegion  txR;

    /**
     * Runs from 1 to picCnt and is placed between picPref and picType to build the asset file
     * name.
     */
    private int picIdx=1;
	public PicTextureLoader(BaseLiveWallpaperService baseGame) 
	{
		mGame=baseGame;
		// Asset names given to the region factory below are resolved under gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	}
	public void Init()
	{
	    txAtlas=new BitmapTextureAtlas(mGame.getTextureManager(), WallpaperConfig.PIC_WIDTH, WallpaperConfig.PIC_HEIGHT, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    createPic(false);
        // The atlas is SF_8*7 = 56 pixels wide and SF_32 = 32 pixels high. The three regions sit
        // side by side at x = 0, x = SF_8 = 8 and x = SF_8+SF_16 = 24.
        mBitmapTextureAtlas = new BitmapTextureAtlas(mGame.getTextureManager(), WallpaperConfig.SF_8*7, WallpaperConfig.SF_32,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mParticleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this.mGame, "fzszj1de9cc17dece4a549b87f28cafe91515.png", 0, 0);
        mParticleTextureRegion4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this.mGame, "auuv36b6eb750427404baf078f86414cd7e3.png", WallpaperConfig.SF_8, 0);
        mParticleTextureRegion16 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this.mGame, "byfe4b805aa2a5d44653b2deabc5d907c10d.png", WallpaperConfig.SF_8+WallpaperConfig.SF_16, 0);
        mBitmapTextureAtlas.load();
        
	}
	
	@Override
	protected void finalize() throws Throwable {
		mGame=null;
		super.finalize();
	}
	public void createPic(boolean doClear)
	{
		// Removes the previous picture's source so only the new file is placed at 0,0. Init passes
		// false because its freshly made atlas has no source yet.
		if(doClear)
			txAtlas.clearTextureAtlasSources();
	    txR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(txAtlas, mGame,
	    		WallpaperConfig.picPref+picIdx+WallpaperConfig.picType, 0, 0);
	    txAtlas.load();
	}
	public void nextPic()
	{
		
		// Wraps from picCnt back to 1. With picCnt 7, index 3 becomes 4 and index 7 becomes 1.
		if(picIdx<WallpaperConfig.picCnt)
            picIdx++;
		else
			picIdx=1;
		 createPic(true);
		
	}
	public ITextureRegion getTxR()
	{
		return txR;
	}
	
	public ITextureRegion getmParticleTextureRegion() {
		return mParticleTextureRegion;
	}
	
	public ITextureRegion getmParticleTextureRegion4() {
		return mParticleTextureRegion4;
	}
	
	public ITextureRegion getmParticleTextureRegion16() {
		return mParticleTextureRegion16;
	}
}
