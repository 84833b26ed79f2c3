/* Stand-in for AndEngine (GLES2 API), written for this project: it keeps state and draws or plays nothing. */
package org.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

/** Keeps the fonts that are loaded. */
public class FontManager {

	private final List<IFont> mFontsLoaded = new ArrayList<IFont>();

	public void loadFont(final IFont pFont) {
		mFontsLoaded.add(pFont);
	}

	public void unloadFont(final IFont pFont) {
		mFontsLoaded.remove(pFont);
	}
}
