package com.hs.app.birdfind;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Loads every image of one asset folder into a single texture, in rows, and keeps a region for
 * each image under its file name. A missing or empty folder throws IOException.
 */
public class TextureAtlas {

	private static final int ATLAS_WIDTH = 2048;

	public BitmapTextureAtlas mTexture;
	private Map<String, TextureRegion> regions = new HashMap<String, TextureRegion>();

	public TextureAtlas(Context context, Engine engine, String path) throws IOException {
		String[] fileNames = context.getAssets().list(path);
		if (fileNames.length == 0) {
			throw new IOException("No images in asset folder " + path);
		}

		// Rows are filled left to right; a row is as high as its highest image.
		int[][] positions = new int[fileNames.length][2];
		int width = ATLAS_WIDTH, x = 0, y = 0, rowHeight = 0;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		for (int i = 0; i < fileNames.length; i++) {
			InputStream in = context.getAssets().open(path + "/" + fileNames[i]);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			if (x + options.outWidth > width && x > 0) {
				x = 0;
				y += rowHeight;
				rowHeight = 0;
			}
			positions[i][0] = x;
			positions[i][1] = y;
			x += options.outWidth;
			width = Math.max(width, x);
			rowHeight = Math.max(rowHeight, options.outHeight);
		}

		mTexture = new BitmapTextureAtlas(engine.getTextureManager(), width, y + rowHeight, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		for (int i = 0; i < fileNames.length; i++) {
			regions.put(fileNames[i], BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, context,
					path + "/" + fileNames[i], positions[i][0], positions[i][1]));
		}
		mTexture.load();
	}

	public TextureRegion regionForKey(String key) {
		return regions.get(key);
	}
}
