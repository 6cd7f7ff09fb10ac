/* Stand-in for AndEngine's IRendererListener: told when the surface is created (no GL state here). */
package org.andengine.opengl.view;

public interface IRendererListener {
	void onSurfaceCreated();
}
