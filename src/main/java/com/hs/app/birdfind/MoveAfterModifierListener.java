/*
 * Entity-modifier listener that, once its modifier finishes, builds and loads the scene chosen by
 * an index: 1 a PLAY_ALL_DAY GameScene, 2 a ScoreScene, 3 a MenuScene. Any other index does
 * nothing. Each new scene gets the main menu as its predecessor.
 */
package com.hs.app.birdfind;

import android.app.Activity;

import com.hs.app.common.Constants;

import org.andengine.engine.Engine;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

public class MoveAfterModifierListener implements IEntityModifier.IEntityModifierListener {

	/**
	 * Read from the static activity when the listener is constructed, so
	 * AnimalFindActivity.activity must be set by then.
	 */
	private Engine engine = AnimalFindActivity.activity.getEngine();
	private Activity activity = AnimalFindActivity.activity;
	private int nextSceneIndex;
	MainMenuScene menuScene;
	
	MoveAfterModifierListener(int sceneIndex, MainMenuScene menuScene){
		this.nextSceneIndex = sceneIndex;
		this.menuScene = menuScene;
	}
	
	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		switch(nextSceneIndex){
			case 1:
				GameScene gameScene = new GameScene(engine, activity, Constants.LevelType.PLAY_ALL_DAY, menuScene);
				gameScene.LoadResources(false);
				break;
			case 2:
				ScoreScene scoreScene = new ScoreScene(menuScene);
				scoreScene.LoadResources(false);
				break;
			case 3:
				// The local name hides the field, so this.menuScene is needed to pass the main
				// menu as the previous scene.
				MenuScene menuScene = new MenuScene(this.menuScene);
				menuScene.LoadResources(false);
				break;
		}
		
	}

}
