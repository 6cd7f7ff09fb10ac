/* Stand-in for AndEngine's BitmapTextureAtlas: no GL texture, so loading and clearing have nothing
 * to upload or free; its regions refer to it, so a picture reloaded in place shows in all of them. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
	}

	public void load() {
	}

	public void clearTextureAtlasSources() {
	}
}
