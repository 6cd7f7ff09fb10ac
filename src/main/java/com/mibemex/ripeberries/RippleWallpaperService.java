/*
 * Runs the wallpaper on AndEngine with a fixed-portrait 480 by 800 camera and an empty scene.
 * Textures are loaded through PicTextureLoader before the scene is populated with a
 * TouchController that receives the loader. AndEngine calls onCreateResources before
 * onPopulateScene, so picLoader is already set when the controller is built. Touch events from the
 * wallpaper engine pass through a GestureDetector, whose fling handler turns each fling into a
 * swipe or a touch on TouchController.Instance.
 */
package com.mibemex.ripeberries;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.ui.IGameInterface;

/**
 * Live wallpaper service with fling and touch handling
 */
public class RippleWallpaperService extends BaseLiveWallpaperService  
{
    /**
     * Set in onCreateResources and handed to the TouchController in onPopulateScene.
     */
    private PicTextureLoader picLoader;

    @Override
	public EngineOptions onCreateEngineOptions() {
		Camera camera=new Camera(0, 0, WallpaperConfig.CAMERA_WIDTH, WallpaperConfig.CAMERA_HEIGHT);
		// true asks for full screen, and FillResolutionPolicy stretches the camera over the whole
		// surface.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), camera);
	}

    @Override
    public Engine onCreateEngine() {
        return new MyBWEngine(this);
    }

    public class MyBWEngine extends BaseWallpaperGLEngine
    {
    	
    	/**
    	 * Distance and off-path limits are in pixels, and the velocity limit is in pixels per
    	 * second, as GestureDetector reports them.
    	 */
    	private static final int SWIPE_MIN_DISTANCE = 25;
    	private static final int SWIPE_THRESHOLD_VELOCITY = 150;
    	private static final int SWIPE_MAX_OFF_PATH = 250;


    	public MyBWEngine(IRendererListener pRendererListener) {
            super(pRendererListener);
    		
    	}

    	private GestureDetector gestureDetector=new GestureDetector(new MyGestureDetector());
    	 
    	 @Override
         public void onCreate(SurfaceHolder surfaceHolder)
         {
             super.onCreate(surfaceHolder);
             // The wallpaper engine delivers onTouchEvent calls only after touch events are
             // enabled here.
             setTouchEventsEnabled(true);
         }

         @Override
         public void onVisibilityChanged(boolean visible)
         {
             super.onVisibilityChanged(visible);
             // Settings saved on the settings screen are read when the wallpaper is shown again.
             if(visible&&TouchController.Instance!=null)
                 TouchController.Instance.readPrefs();
         }

            @Override
            public void onTouchEvent(MotionEvent event)
            {
                // The listener ignores its view argument, so null is passed. Whether the detector
                // consumed the event is discarded.
                gestureListener.onTouch(null,event);
            }
          
            View.OnTouchListener gestureListener = new View.OnTouchListener() 
    	    {
    	        @Override
    	        public boolean onTouch(View view, MotionEvent event)
    	        {
    	            return gestureDetector.onTouchEvent(event);
    	        }
    	    };    	  	    

    	
    	  class MyGestureDetector extends GestureDetector.SimpleOnGestureListener
    	    {
    	    		    	
    	        @Override
    	        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) 
    	        {
    	            // If either event is null, the fling is ignored and false is returned.
    	            if(e1!=null&&e2!=null)
    	            {
    	            	float deltaY=e1.getY() - e2.getY();
    	            	// A vertical travel over 250 pixels counts as a touch with value 1,
    	            	// whatever the horizontal move. For example, y from 700 to 300 gives 400.
    	            	// This branch then falls through to return false.
    	            	if (Math.abs(deltaY) > SWIPE_MAX_OFF_PATH) // Vertical (Y-axe) : Move too big
    	            		TouchController.Instance.SwTouch(1);
    	            	else
    	            	{
    	            		// Example: x from 100 to 160 gives delta 60. With velocityX 400 both
    	            		// limits pass and DoSwipe(60) runs. A 20-pixel move, or a fling at 100
    	            		// px/s, goes to SwTouch(delta) instead.
    	            		float delta=-(e1.getX() - e2.getX()); // for moves to left direction -> positive value
    	                	if (Math.abs(delta) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) 
    	                		TouchController.Instance.DoSwipe(delta);
    	                	else
    	                		TouchController.Instance.SwTouch(delta);
    	                	return true;
    	            	}
    	            }
    	            return false;
    	        }
    	    }
    }

    @Override
    public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception 
    {
    	// An empty Scene is returned; onPopulateScene later receives it and passes it to the
    	// TouchController.
    	pOnCreateSceneCallback.onCreateSceneFinished(new Scene());
    }

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception 
	{
		picLoader=new PicTextureLoader(this);
		// Init loads every texture before the engine is told the resources are ready.
		picLoader.Init();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception 
	{
		// The new object is not kept here; the engine's touch handlers reach a controller only
		// through the static TouchController.Instance.
		new TouchController(this, pScene, picLoader);
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
}
