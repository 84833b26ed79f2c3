/* Stand-in for AndEngine (GLES2 API), written for this project: it keeps state and draws or plays nothing. */
package org.andengine.entity.modifier;

public class FadeInModifier extends AlphaModifier {

	public FadeInModifier(final float pDuration) {
		super(pDuration, 0, 1);
	}
}
