/* Stand-in for AndEngine (GLES2 API), written for this project: it keeps state and draws or plays nothing. */
package org.andengine.engine.options.resolutionpolicy;

/** The render view fills its parent; the Engine scales touches from the view's size to the camera's. */
public class FillResolutionPolicy {
}
