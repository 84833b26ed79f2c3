/*
 * Shows a splash screen: one sprite from the activity's textureRegion on a white background.
 * Unloading detaches it and frees the activity's bitmap atlas on the update thread, after the
 * parent's unload runs.
 */
package com.hs.app.birdfind;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

public class HSLogoScene extends HSScene {
	
	AnimalFindActivity gameActivity = AnimalFindActivity.activity;
	@Override
	protected void onLoadResources() {
	
		Sprite hsLogoSprite = new Sprite(0, 0, gameActivity.textureRegion, gameActivity.getVertexBufferObjectManager());		
		attachChild(hsLogoSprite);		
	}

	@Override
	protected void onLoadComplete() {}

	@Override
	protected void onLoadScene() {		
		setBackgroundEnabled(true);
		// The color components run from 0 to 1, so (1,1,1) is white.
		setBackground(new Background(1,1,1));	
	}
		
	@Override
	public void unloadScene() {
		super.unloadScene();
		gameActivity.getEngine().runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				detachChildren();

				ResourceMgr.removeBitmapTextureAtlas(gameActivity.textureAtlas);
			}
		});
	}

}
