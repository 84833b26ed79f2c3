/* Stand-in for AndEngine (GLES2 API), written for this project: it keeps state and draws or plays nothing. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** A font read from a BMFont text file: its line height, each character's advance and its page image. */
public class BitmapFont implements IFont {

	private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)=\"?([^\"\\s]*)\"?");

	private final Map<Character, Float> mAdvances = new HashMap<Character, Float>();
	private float mLineHeight;
	private BitmapTextureAtlas mTexture;

	public BitmapFont(final TextureManager pTextureManager, final AssetManager pAssetManager, final String pAssetPath) {
		final String directory = pAssetPath.substring(0, pAssetPath.lastIndexOf('/') + 1);
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(pAssetManager.open(pAssetPath), "UTF-8"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				final Map<String, String> attributes = new HashMap<String, String>();
				final Matcher matcher = ATTRIBUTE.matcher(line);
				while (matcher.find()) {
					attributes.put(matcher.group(1), matcher.group(2));
				}
				if (line.startsWith("common ")) {
					mLineHeight = Float.parseFloat(attributes.get("lineHeight"));
					mTexture = new BitmapTextureAtlas(pTextureManager, Integer.parseInt(attributes.get("scaleW")), Integer.parseInt(attributes.get("scaleH")), TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				} else if (line.startsWith("page ")) {
					// Unlike AndEngine, which decodes each page image into the font's texture,
					// this stub only opens and closes the page file, so a missing page still
					// throws but no pixels are read.
					pAssetManager.open(directory + attributes.get("file")).close();
				} else if (line.startsWith("char ")) {
					mAdvances.put((char) Integer.parseInt(attributes.get("id")), Float.parseFloat(attributes.get("xadvance")));
				}
			}
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading BitmapFont: " + pAssetPath, e);
		}
	}

	@Override
	public float getLineHeight() {
		return mLineHeight;
	}

	@Override
	public float measureText(final CharSequence pText) {
		float width = 0;
		for (int i = 0; i < pText.length(); i++) {
			final Float advance = mAdvances.get(pText.charAt(i));
			width += advance == null ? 0 : advance;
		}
		return width;
	}

	@Override
	public void load() {
		mTexture.load();
	}

	public void unload() {
		mTexture.unload();
	}

	public BitmapTextureAtlas getTexture() {
		return mTexture;
	}
}
