package com.hs.app.birdfind;

import com.hs.app.common.Constants;
import com.hs.app.common.Utility;

import org.andengine.engine.Engine;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.BitmapFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Settings scene: the hint switch and the hint delay that GameScene reads. A touch on the hint
 * button turns the hint on or off; a touch on the delay button steps to the next delay. Both are
 * stored at once, and back returns to the main menu.
 */
public class SettingsScene extends HSScene {

	/** Hint delays in seconds; after the last the first comes again. */
	private static final int[] HINT_DELAYS = { 3, 5, 8, 10 };

	private AnimalFindActivity activity;
	private Engine engine;
	private HSScene preScene;
	private Text hintText, delayText;
	private BitmapFont font;

	public SettingsScene(HSScene preScene) {
		this.activity = AnimalFindActivity.activity;
		this.engine = activity.getEngine();
		this.preScene = preScene;
	}

	@Override
	protected void onLoadResources() {
		VertexBufferObjectManager vertexBufferObjectManager = activity.getVertexBufferObjectManager();
		attachChild(new Sprite(0, 0, AnimalFindActivity.bgTextureRegion, vertexBufferObjectManager));

		String fontPath = AnimalFindActivity.isLargeDevice ? "font/FontFile~ipad.fnt" : "font/FontFile.fnt";
		font = new BitmapFont(activity.getTextureManager(), activity.getAssets(), fontPath);
		font.load();

		Sprite hintSprite = new Sprite(Constants.CAMERA_WIDTH * 0.1f, Constants.CAMERA_HEIGHT * 0.3f,
				AnimalFindActivity.settingsTextureAtlas.regionForKey("Hint.png"), vertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					Utility.setHintPreference(!Utility.getHintPreference());
					showSettings();
				}
				return true;
			}
		};

		Sprite delaySprite = new Sprite(Constants.CAMERA_WIDTH * 0.1f, Constants.CAMERA_HEIGHT * 0.5f,
				AnimalFindActivity.settingsTextureAtlas.regionForKey("Delay.png"), vertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					int delay = Utility.getTimePreference();
					int nextDelay = HINT_DELAYS[0];
					for (int i = 0; i < HINT_DELAYS.length - 1; i++) {
						if (HINT_DELAYS[i] == delay) {
							nextDelay = HINT_DELAYS[i + 1];
						}
					}
					Utility.setTimePreference(nextDelay);
					showSettings();
				}
				return true;
			}
		};

		// The values stand right of their buttons: "On" or "Off", and the delay such as "5s".
		hintText = new Text(hintSprite.getX() + hintSprite.getWidth() + 10, hintSprite.getY(), font, "", 3, vertexBufferObjectManager);
		delayText = new Text(delaySprite.getX() + delaySprite.getWidth() + 10, delaySprite.getY(), font, "", 3, vertexBufferObjectManager);
		showSettings();

		registerTouchArea(hintSprite);
		registerTouchArea(delaySprite);
		attachChild(hintSprite);
		attachChild(delaySprite);
		attachChild(hintText);
		attachChild(delayText);

		// Back from the settings leads to the main menu.
		AnimalFindActivity.backScene = Constants.SceneType.kMainMenuScene;
		AnimalFindActivity.mCurrentScene = Constants.SceneType.kSettingsScene;

		onLoadScene();
	}

	private void showSettings() {
		hintText.setText(Utility.getHintPreference() ? "On" : "Off");
		delayText.setText(Utility.getTimePreference() + "s");
	}

	@Override
	protected void onLoadComplete() {
	}

	@Override
	protected void onLoadScene() {
		engine.setScene(this);
		if (preScene != null) {
			preScene.unloadScene();
			preScene = null;
		}
	}

	@Override
	protected void unloadScene() {
		super.unloadScene();
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				detachChildren();
				font.unload();
			}
		});
	}
}
