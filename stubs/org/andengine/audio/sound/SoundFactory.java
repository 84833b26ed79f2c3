/* Stand-in for AndEngine (GLES2 API), written for this project: it keeps state and draws or plays nothing. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {

	/** Opens the asset, so a missing file throws IOException as on a device. */
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		return new Sound();
	}
}
