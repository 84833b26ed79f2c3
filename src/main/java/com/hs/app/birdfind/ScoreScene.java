/*
 * Builds the high-score screen. It draws a background, a score-card banner and four table
 * headings, then reads up to five entries from each of four HighScore stores and lays them out as
 * rank, name and score columns. Positions depend on the large-device flag and on
 * AnimalFindActivity.findAppId. onLoadResources ends by calling onLoadScene, which makes this
 * scene current and unloads the previous one. unloadScene later frees the atlas and font.
 */
package com.hs.app.birdfind;

import android.app.Activity;

import com.hs.app.common.Constants;
import com.hs.app.common.GradientFontFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.Engine;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ScoreScene extends HSScene {

	/**
	 * Backs the score font; it is sized to the full camera so the stroked glyphs fit.
	 */
	BitmapTextureAtlas scoreFontTextureAtlas;
	public TextureAtlas textureAtlas;
	int yPositionAll = 90;
	int yPositionEasy = 90;

	int yPositionMedium = 290;
	int yPositionHard = 290;
	float x = Constants.CAMERA_WIDTH * 0.78f;
	float y = Constants.CAMERA_HEIGHT * 0.833f;
	/**
	 * A field initializer runs before the constructor body, so AnimalFindActivity.activity must
	 * already be set when a ScoreScene is created.
	 */
	VertexBufferObjectManager vertexBufferObjectManager = AnimalFindActivity.activity.getVertexBufferObjectManager();
	private Activity activity;
	private HSScene preScene;
	private Font font;

	/**
	 * The previous scene is kept only until onLoadScene has switched the engine to this one.
	 */
	public ScoreScene(HSScene preScene) {
		AnimalFindActivity.mMusic.setVolume(1f);
		this.activity = AnimalFindActivity.activity;
		this.engine = AnimalFindActivity.activity.getEngine();
		this.preScene = preScene;
	}
	private Engine engine;

	@Override
	protected void onLoadResources() {
		Sprite sprite = new Sprite(0f, 0f, AnimalFindActivity.bgTextureRegion, vertexBufferObjectManager);
		this.attachChild(sprite);

		// Small devices use a 23-point font and the plain atlas. Large devices use a 45-point font
		// and the "~ipad" atlas.
		float fontSize = 23f;
		String fileName = "gfx/score";
		if (AnimalFindActivity.isLargeDevice) {
			fontSize = 45f;
			fileName = "gfx/score~ipad";
		}

		// On IOException the stack trace is only printed and textureAtlas stays null.
		try {
			textureAtlas = new TextureAtlas(activity.getBaseContext(), this.engine, fileName);
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (AnimalFindActivity.findAppId == 6)
			new FirstFindAnimation(this, activity, this.engine);

		Sprite scoreCardSprite;
		// For app id 4 the banner keeps its region's own size at x = 0.187 of the width. Other ids
		// force it to 0.56 × 0.097 of the camera at x = 0.2.
		if (AnimalFindActivity.findAppId == 4) {
			scoreCardSprite = new Sprite(Constants.CAMERA_WIDTH * 0.187f, Constants.CAMERA_HEIGHT * 0.020f, textureAtlas.regionForKey("ScoreCardImage.png"), vertexBufferObjectManager);
		} else {
			scoreCardSprite = new Sprite(Constants.CAMERA_WIDTH * 0.2f, Constants.CAMERA_HEIGHT * 0.020f, textureAtlas.regionForKey("ScoreCardImage.png"), vertexBufferObjectManager);
			scoreCardSprite.setSize(Constants.CAMERA_WIDTH * 0.56f, Constants.CAMERA_HEIGHT * 0.097F);
		}

		this.attachChild(scoreCardSprite);
		// On large devices the banner is centred and this overrides both branches above. With a
		// width of 0.56W, x = 0.5W − 0.28W = 0.22W, and y becomes 20.
		if (AnimalFindActivity.isLargeDevice) {
			scoreCardSprite.setPosition(Constants.CAMERA_WIDTH / 2.0f - scoreCardSprite.getWidth() / 2.0f, 20f);
		}

		// The four headings form a 2×2 grid. Columns start at 0.02W and 0.5W, and rows at 0.104H
		// and 0.520H.
		Sprite All_Day = new Sprite(Constants.CAMERA_WIDTH * 0.02f, Constants.CAMERA_HEIGHT * 0.104f, textureAtlas.regionForKey("AllDayScore.png"), vertexBufferObjectManager);
		this.attachChild(All_Day);
		Sprite Easy = new Sprite(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.104f, textureAtlas.regionForKey("EasyScore.png"), vertexBufferObjectManager);
		this.attachChild(Easy);
		Sprite Medium = new Sprite(Constants.CAMERA_WIDTH * 0.02f, Constants.CAMERA_HEIGHT * 0.520f, textureAtlas.regionForKey("MediumScore.png"), vertexBufferObjectManager);
		this.attachChild(Medium);
		Sprite hard = new Sprite(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.520f, textureAtlas.regionForKey("HardScore.png"), vertexBufferObjectManager);
		this.attachChild(hard);

		// App id 8 moves both rows down, to 0.125H and 0.540H.
		if (AnimalFindActivity.findAppId == 8) {
			All_Day.setPosition(Constants.CAMERA_WIDTH * 0.02f, Constants.CAMERA_HEIGHT * 0.125f);
			Easy.setPosition(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.125f);
			Medium.setPosition(Constants.CAMERA_WIDTH * 0.02f, Constants.CAMERA_HEIGHT * 0.540f);
			hard.setPosition(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.540f);
		}

		// The atlas is loaded before the font is created on it, and the font is loaded before any
		// Text uses it.
		scoreFontTextureAtlas = new BitmapTextureAtlas(AnimalFindActivity.activity.getTextureManager(), (int) Constants.CAMERA_WIDTH, (int) Constants.CAMERA_HEIGHT, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		scoreFontTextureAtlas.load();
		font = GradientFontFactory.createStrokeFromAsset(AnimalFindActivity.activity.getFontManager(), scoreFontTextureAtlas, AnimalFindActivity.activity.getAssets(), "font/KabelBold.ttf", fontSize, true, Constants.gameColor, 2, Constants.gameBorderColor);
		font.load();

		// Each call passes one quadrant's rank x, name x, first-row y and score x. Ids 6 and 7
		// shift the columns slightly and start the rows at 0.177H instead of 0.191H.
		if (AnimalFindActivity.findAppId != 6 && AnimalFindActivity.findAppId != 7) {
			displayScore(Constants.CAMERA_WIDTH * 0.031f, Constants.CAMERA_WIDTH * 0.093f, Constants.CAMERA_HEIGHT * 0.191f, Constants.CAMERA_WIDTH * 0.343f, getScore(new HighScore(((AnimalFindActivity) activity).preferencesPlayAllDay)));
			displayScore(Constants.CAMERA_WIDTH * 0.53f, Constants.CAMERA_WIDTH * 0.578f, Constants.CAMERA_HEIGHT * 0.191f, Constants.CAMERA_WIDTH * 0.843f, getScore(new HighScore(((AnimalFindActivity) activity).preferencesEasy)));
			displayScore(Constants.CAMERA_WIDTH * 0.031f, Constants.CAMERA_WIDTH * 0.093f, Constants.CAMERA_HEIGHT * 0.6f, Constants.CAMERA_WIDTH * 0.343f, getScore(new HighScore(((AnimalFindActivity) activity).preferencesMedium)));
			displayScore(Constants.CAMERA_WIDTH * 0.53f, Constants.CAMERA_WIDTH * 0.578f, Constants.CAMERA_HEIGHT * 0.6f, Constants.CAMERA_WIDTH * 0.843f, getScore(new HighScore(((AnimalFindActivity) activity).preferencesHard)));
		} else {
			displayScore(Constants.CAMERA_WIDTH * 0.056f, Constants.CAMERA_WIDTH * 0.100f, Constants.CAMERA_HEIGHT * 0.177f, Constants.CAMERA_WIDTH * 0.343f, getScore(new HighScore(((AnimalFindActivity) activity).preferencesPlayAllDay)));
			displayScore(Constants.CAMERA_WIDTH * 0.54f, Constants.CAMERA_WIDTH * 0.584f, Constants.CAMERA_HEIGHT * 0.177f, Constants.CAMERA_WIDTH * 0.843f, getScore(new HighScore(((AnimalFindActivity) activity).preferencesEasy)));
			displayScore(Constants.CAMERA_WIDTH * 0.056f, Constants.CAMERA_WIDTH * 0.100f, Constants.CAMERA_HEIGHT * 0.600f, Constants.CAMERA_WIDTH * 0.343f, getScore(new HighScore(((AnimalFindActivity) activity).preferencesMedium)));
			displayScore(Constants.CAMERA_WIDTH * 0.54f, Constants.CAMERA_WIDTH * 0.584f, Constants.CAMERA_HEIGHT * 0.600f, Constants.CAMERA_WIDTH * 0.843f, getScore(new HighScore(((AnimalFindActivity) activity).preferencesHard)));
		}

		// showBottomAd works with Android views, so it is posted to the UI thread rather than run
		// on the engine's thread.
		AnimalFindActivity.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AnimalFindActivity.activity.showBottomAd();
			}
		});
		// Going back from here leads to the main menu.
		AnimalFindActivity.backScene = Constants.SceneType.kMainMenuScene;
		AnimalFindActivity.mCurrentScene = Constants.SceneType.kScoreScene;

		onLoadScene();
	}

	/**
	 * Draws one table, one row per entry. An empty list draws nothing. Each row goes 0.052H lower,
	 * so five rows starting at 0.191H reach 0.191 + 4 × 0.052 = 0.399H.
	 */
	private void displayScore(float xScorePosition, float xPosition, float yPosition, float xTextPosition, List<ScoreDetails> arrayList) {
		for (int i = 0; i < arrayList.size(); i++) {
			ScoreDetails scoreDetails = arrayList.get(i);
			Text scorePosition = new Text(xScorePosition, yPosition, font, Integer.toString(i + 1), vertexBufferObjectManager);
			// The Text is created with room for 5 characters, and AndEngine's Text cannot hold
			// more than its capacity. The truncation below must therefore never allow more than
			// this.
			Text name = new Text(xPosition, yPosition, font, " ", 5, vertexBufferObjectManager);
			// Names are shown with at most five characters
			int maxNameLength = scoreDetails.name.length();
			if (maxNameLength > 5) {
				maxNameLength = 5;
			}
			name.setText(scoreDetails.name.substring(0, maxNameLength));
			Text score = new Text(xTextPosition, yPosition, font, Long.toString(scoreDetails.score), vertexBufferObjectManager);
			this.attachChild(name);
			this.attachChild(scorePosition);
			this.attachChild(score);
			// Rank numbers come from the list index, not from the stored slot.
			yPosition = yPosition + (Constants.CAMERA_HEIGHT * 0.052f);
		}
	}

	/**
	 * Reads slots 0 to 4 and keeps only entries with a score above zero, in slot order. For
	 * example, scores 50, 0, 30 give a list of two entries, shown as ranks 1 and 2.
	 */
	private List<ScoreDetails> getScore(HighScore highScore) {
		List<ScoreDetails> scores = new ArrayList<ScoreDetails>();
		for (int countScore = 0; countScore < 5; countScore++) {
			ScoreDetails currentDetail = new ScoreDetails();
			currentDetail.name = highScore.getName(countScore);
			currentDetail.score = highScore.getScore(countScore);
			if (currentDetail.score > 0) {
				scores.add(currentDetail);
			}
		}
		return scores;
	}

	@Override
	protected void onLoadScene() {
		// The engine switches to this scene first, and only then is the old scene unloaded.
		// Setting preScene to null means a second call does not unload it again.
		engine.setScene(this);
		if (preScene != null) {
			preScene.unloadScene();
			preScene = null;
		}
	}

	@Override
	protected void unloadScene() {
		super.unloadScene();
		// Children are detached, and the images and font that this scene loaded are freed, on the
		// update thread so the scene graph does not change in the middle of an engine update.
		engine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				// Detaching first means no child still draws from the atlas or font when they are
				// released.
				ScoreScene.this.detachChildren();
				ResourceMgr.removeTextureAtlas(textureAtlas);
				font.unload();
			}
		});
	}

	@Override
	protected void onLoadComplete() {
	}

}
