/* Stand-in for AndEngine's Scene: an Entity at 0,0; a test or the start plays the engine's update
 * thread by calling onUpdate. */
package org.andengine.entity.scene;

import org.andengine.entity.Entity;

public class Scene extends Entity {
	public Scene() {
		super(0, 0);
	}
}
