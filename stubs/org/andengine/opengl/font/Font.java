/* Stand-in for AndEngine (GLES2 API), written for this project: it keeps state and draws or plays nothing. */
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

/** A font made from a typeface; text is measured with its paint. */
public class Font implements IFont {

	private final FontManager mFontManager;
	private final ITexture mTexture;
	private final Paint mPaint = new Paint();

	public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		mFontManager = pFontManager;
		mTexture = pTexture;
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
	}

	/** The paint that fills the glyphs. */
	public Paint getPaint() {
		return mPaint;
	}

	@Override
	public float getLineHeight() {
		return mPaint.getTextSize();
	}

	@Override
	public float measureText(final CharSequence pText) {
		return mPaint.measureText(pText.toString());
	}

	@Override
	public void load() {
		mTexture.load();
		mFontManager.loadFont(this);
	}

	public void unload() {
		mTexture.unload();
		mFontManager.unloadFont(this);
	}
}
