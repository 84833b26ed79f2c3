/* Stand-in for AndEngine (GLES2 API), written for this project: it keeps state and draws or plays nothing. */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {

	/** The share of the way done, 0 at the start and 1 at the end. */
	float getPercentage(float pSecondsElapsed, float pDuration);
}
