/* Stand-in for AndEngine (GLES2 API), written for this project: it keeps state and draws or plays nothing. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {

	/** Opens the asset, so a missing file throws IOException as on a device. */
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		return new Music();
	}
}
