/* Stand-in for AndEngine (GLES2 API), written for this project: it keeps state and draws or plays nothing. */
package org.andengine.util.color;

public class Color {

	private final float mRed;
	private final float mGreen;
	private final float mBlue;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	/** Opaque, as android.graphics.Color packs it. */
	public int getARGBPackedInt() {
		return 0xFF000000 | Math.round(mRed * 255) << 16 | Math.round(mGreen * 255) << 8 | Math.round(mBlue * 255);
	}
}
