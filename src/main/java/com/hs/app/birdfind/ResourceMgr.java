/*
 * Static helpers that release textures: each unloads a texture atlas through the engine's
 * TextureManager, and the two atlas helpers first clear its sources and then request garbage
 * collection.
 */
package com.hs.app.birdfind;

import java.util.List;

import org.andengine.engine.Engine;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;

public class ResourceMgr {

	public static void unLoadResources(Engine engine, List<Sprite> spriteList) {
		if (spriteList != null){
			// Walks the list from its last index down to 0; a null list does nothing, and an empty
			// one skips the loop.
			int arraySize = spriteList.size() - 1;
			for (int i = arraySize; i >= 0; i--) {
				Sprite sItem = spriteList.get(i);
				ITextureRegion texRegion = sItem.getTextureRegion();
				// The cast requires every sprite's texture to be a BitmapTextureAtlas, and sprites
				// sharing one atlas each request that atlas's unload.
				BitmapTextureAtlas texAtlas = (BitmapTextureAtlas) texRegion.getTexture();
				engine.getTextureManager().unloadTexture(texAtlas);
			}
		}
	}

	public static void removeTextureAtlas(TextureAtlas texAtlas) {
		texAtlas.mTexture.clearTextureAtlasSources();
		AnimalFindActivity.activity.getEngine().getTextureManager().unloadTexture(texAtlas.mTexture);
		System.gc();
	}

	public static void removeBitmapTextureAtlas(BitmapTextureAtlas bitmapTextureAtlas) {
		bitmapTextureAtlas.clearTextureAtlasSources();
		AnimalFindActivity.activity.getEngine().getTextureManager().unloadTexture(bitmapTextureAtlas);
		System.gc();
	}

}
