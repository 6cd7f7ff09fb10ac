/* Stand-in for AndEngine's TextureManager: no GL textures to manage. */
package org.andengine.opengl.texture;

public class TextureManager {
}
