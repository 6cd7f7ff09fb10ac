/* Stand-in for AndEngine's VertexBufferObjectManager: no GL buffers to manage. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
