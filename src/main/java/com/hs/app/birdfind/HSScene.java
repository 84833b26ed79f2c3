package com.hs.app.birdfind;

import org.andengine.entity.scene.Scene;

/**
 * Base of every scene. LoadResources runs the scene's own loading: onLoadResources builds it,
 * onLoadScene shows it (scenes that call onLoadScene themselves pass false) and onLoadComplete
 * ends it.
 */
public abstract class HSScene extends Scene {

	public void LoadResources(boolean loadScene) {
		onLoadResources();
		if (loadScene) {
			onLoadScene();
		}
		onLoadComplete();
	}

	protected abstract void onLoadResources();

	protected abstract void onLoadScene();

	protected abstract void onLoadComplete();

	/**
	 * An unloaded scene takes no more touches and runs no more timers; the scenes detach their
	 * children themselves.
	 */
	protected void unloadScene() {
		clearTouchAreas();
		clearUpdateHandlers();
	}
}
