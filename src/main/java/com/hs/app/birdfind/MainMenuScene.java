/*
 * Builds and shows the game's main menu as an AndEngine scene whose content depends on
 * AnimalFindActivity.findAppId. onLoadResources loads the menu texture atlas, adds background,
 * decorations and three touchable boards, each with a centered label. On release, a board either
 * animates and hands MoveAfterModifierListener its number 1, 2 or 3 and this scene, or, for app 8,
 * goes through moveToNextLevel. It ends by calling onLoadScene, which makes this the engine's
 * scene and unloads the previous one. The music toggle writes its on/off state to the activity
 * preference and draws an overlay sprite, and unloadScene frees children and the atlas on the
 * update thread.
 */
package com.hs.app.birdfind;

import android.widget.Toast;

import com.hs.app.common.Constants;
import com.hs.app.common.Utility;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.modifier.ease.EaseElasticOut;

public class MainMenuScene extends HSScene {

	/**
	 * Taken from the activity in the constructor; used to make this the current scene and to post
	 * detach work onto the update thread.
	 */
	private Engine engine;

	/**
	 * Music state: kMusicOn means on and any other value means off, as textureRegion() reads it.
	 * It is re-read from the activity preference before each use, so the stored preference decides
	 * the state.
	 */
	private static int musicStatus = Constants.kMusicOn;
	private TextureRegion textureRegion;

	/**
	 * Overlay sprites drawn over the music button after a toggle; each holds only the latest
	 * overlay of its kind and is null until one is first created.
	 */
	Sprite musicOnSprite, musicOffSprite;

	public float time;
	int i;

	/**
	 * Seconds summed by the app-1 zap-sound timer; starts at 0 for each new scene.
	 */
	private float animalSoundPlayTime;

	/**
	 * Scene that was showing before this one; onLoadScene unloads it once this scene is set, then
	 * clears it.
	 */
	private HSScene preScene;

	public TextureAtlas textureAtlas;

	/**
	 * Alias of this scene, set near the top of onLoadResources, before any touch area is
	 * registered. Touch handlers pass it to MoveAfterModifierListener, and the blink timer
	 * unregisters through it.
	 */
	MainMenuScene mainMenuScene;

	private AnimalFindActivity activity;

	/**
	 * Only created for app 5, where it drives the rocket sprite.
	 */
	private PhysicsHandler mPhysicsHandler;

	int x = 250, y = 400, positionY;

	final SequenceEntityModifier boardAnimation = new SequenceEntityModifier(
			new DelayModifier(1.5f), new MoveModifier(2f, -100f, 5.0f, 370f,
					370f, EaseElasticOut.getInstance()));

	/**
	 * Fox slide-in used by app 1: waits 1.5 s, then in 2 s moves from x = -100 to 1.5% of the
	 * camera width at a fixed FoxImage_SpriteY, with an elastic ease-out. It is a single instance,
	 * so it is registered on one sprite only.
	 */
	final SequenceEntityModifier modifier = new SequenceEntityModifier(
			new DelayModifier(1.5f), new MoveModifier(2f, -100f,
					Constants.CAMERA_WIDTH * 0.015f, Constants.FoxImage_SpriteY, Constants.FoxImage_SpriteY,
					EaseElasticOut.getInstance()));

	/**
	 * Only gathers the activity, engine and previous scene; no sprites are built here. Music
	 * volume is set back to full each time a menu is created.
	 */
	public MainMenuScene(HSScene preScene) {
		this.activity = AnimalFindActivity.activity;
		this.engine = activity.getEngine();
		AnimalFindActivity.mMusic.setVolume(1f);

		positionY = Utility.randomPosition();
		this.preScene = preScene;
	}

	@Override
	protected void onLoadResources() {

		Sprite bgSprite = new Sprite(0, 0,
				AnimalFindActivity.bgTextureRegion,
				activity.getVertexBufferObjectManager());

		this.attachChild(bgSprite);

		// App 6 starts its bubble music and a FirstFindAnimation on this scene before the menu
		// atlas is loaded.
		if (AnimalFindActivity.findAppId == 6) {

			AnimalFindActivity.mBubbleMusic.play();

			new FirstFindAnimation(this,
					this.activity, this.engine);
		}

		mainMenuScene = this;

		// Large devices load the same atlas from a path with the "~ipad" suffix.
		String path = "gfx/mainmenuimage";
		if (AnimalFindActivity.isLargeDevice) {
			path = path + "~ipad";
		}
		// On IOException only the stack trace is printed, and textureAtlas keeps its earlier
		// value, which is null on a first load. Every regionForKey call below depends on it.
		try {

			textureAtlas = new TextureAtlas(
					activity.getBaseContext(), engine, path);

		} catch (IOException e) {
			e.printStackTrace();
		}

		if (AnimalFindActivity.findAppId == 5) {

			// The rocket starts just off the left edge, at -4.6% of the camera width. With
			// velocity (70, -70) px/s it drifts right and up, since y grows downward.
			Sprite rocketSprite = new Sprite(-Constants.CAMERA_WIDTH * .046f,
					Constants.CAMERA_HEIGHT * .541f, textureAtlas
							.regionForKey("Rocket_M.png"),
					activity.getVertexBufferObjectManager());

			mPhysicsHandler = new PhysicsHandler(rocketSprite);
			rocketSprite.registerUpdateHandler(mPhysicsHandler);

			mPhysicsHandler.setVelocityY(-70);
			mPhysicsHandler.setVelocityX(70);

			this.attachChild(rocketSprite);
		}

		if (AnimalFindActivity.findAppId == 1
				|| AnimalFindActivity.findAppId == 4) {
			Sprite playBoardStick = new Sprite(Constants.PlayBoardStick_SpriteX,
					Constants.PlayBoardStick_SpriteY, textureAtlas.regionForKey("PlayBoardStick.png"),
					activity.getVertexBufferObjectManager());
			this.attachChild(playBoardStick);
		} else if (AnimalFindActivity.findAppId == 3) {
			Sprite playBoardStick = new Sprite(Constants.PlayBoardOutline_SpriteX,
					Constants.PlayBoardOutline_SpriteY, textureAtlas.regionForKey("PlayBoardOutline.png"),
					activity.getVertexBufferObjectManager());
			this.attachChild(playBoardStick);
		}

		// Stays null for app ids other than 1 to 5. The large-device app-2 branch further down
		// moves it, and that is only reached when the app-2 branch here has assigned it.
		Sprite mainScoreBoardStick = null;
		if (AnimalFindActivity.findAppId == 1
				|| AnimalFindActivity.findAppId == 4) {
			mainScoreBoardStick = new Sprite(
					Constants.MainScoreBoardStick_SpriteX, Constants.MainScoreBoardStick_SpriteY,
					textureAtlas
							.regionForKey("MainScoreBoardStick.png"),
					activity.getVertexBufferObjectManager());
			this.attachChild(mainScoreBoardStick);
		} else if (AnimalFindActivity.findAppId == 2
				|| AnimalFindActivity.findAppId == 5) {
			mainScoreBoardStick = new Sprite(
					Constants.MainScoreBoardStick_SpriteX, Constants.MainScoreBoardStick_SpriteY,
					textureAtlas
							.regionForKey("MessageBoardStick.png"),
					activity.getVertexBufferObjectManager());
			this.attachChild(mainScoreBoardStick);
		} else if (AnimalFindActivity.findAppId == 3) {
			mainScoreBoardStick = new Sprite(
					Constants.MainScoreBoardStick_SpriteX, Constants.MainScoreBoardStick_SpriteY,
					textureAtlas
							.regionForKey("MainScoreBoardOutline.png"),
					activity.getVertexBufferObjectManager());
			if (AnimalFindActivity.isLargeDevice) {
				mainScoreBoardStick.setPosition(
						Constants.MainScoreBoardStick_SpriteX,
						Constants.MainScoreBoardStick_SpriteY + 5);
			}
			this.attachChild(mainScoreBoardStick);
		}

		// Created at (0, 0) and centered later, after the board it is attached to exists.
		Sprite playAllDaySprite = new Sprite(0, 0,
				textureAtlas.regionForKey("PlayAllDay.png"),
				activity.getVertexBufferObjectManager());
		final Sprite playBoardSprite = new Sprite(Constants.PlayBoard_SpriteX,
				Constants.PlayBoard_SpriteY,
				textureAtlas.regionForKey("PlayBoard.png"),
				activity.getVertexBufferObjectManager()) {

			// The touch is always consumed by returning true. For apps 1, 2, 4, 5 and 7 the label
			// grows to 1.1 on press. On release the board sound plays, and the board rocks 0 to 10
			// to -10 to 0 degrees over 1.2 s, after the listener for board 1. App 3 only blinks
			// the label alpha over 0.4 s, app 6 rocks by 5 degrees with the bubble sound, and app
			// 8 blinks through moveToNextLevel.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (AnimalFindActivity.findAppId == 1
						|| AnimalFindActivity.findAppId == 4
						|| AnimalFindActivity.findAppId == 2
						|| AnimalFindActivity.findAppId == 5
						|| AnimalFindActivity.findAppId == 7) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						playAllDaySprite.setScale(1.1f);
					}
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						AnimalFindActivity.boardSound.play();
						playAllDaySprite.setScale(1f);
						this.registerEntityModifier(new SequenceEntityModifier(
								new MoveAfterModifierListener(1, mainMenuScene),
								new RotationModifier(0.3f, 0, 10),
								new RotationModifier(0.6f, 10, -10),
								new RotationModifier(0.3f, -10, 0)));
					}
				} else if (AnimalFindActivity.findAppId == 3) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						playAllDaySprite
								.registerEntityModifier(new SequenceEntityModifier(
										new MoveAfterModifierListener(1,
												mainMenuScene),
										new AlphaModifier(0.1f, 1f, 0f),
										new DelayModifier(0.2f),
										new AlphaModifier(0.1f, 0f, 1f)));
					}
				} else if (AnimalFindActivity.findAppId == 6) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						playAllDaySprite.setScale(1.1f);
					}
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						playAllDaySprite.setScale(1f);
						AnimalFindActivity.bubbleSound.play();
						this.registerEntityModifier(new SequenceEntityModifier(
								new MoveAfterModifierListener(1, mainMenuScene),
								new RotationModifier(0.3f, 0, 5),
								new RotationModifier(0.6f, 5, -5),
								new RotationModifier(0.3f, -5, 0)));
					}
				} else if (AnimalFindActivity.findAppId == 8) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						playAllDaySprite.setScale(1.1f);
					}
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						playAllDaySprite.setScale(1f);

						moveToNextLevel(this, playAllDaySprite, 1);
					}
				}
				return true;
			}
		};

		registerTouchArea(playBoardSprite);
		// Centers the label in the board's local coordinates. For example, a board 200 wide with a
		// label 120 wide gives x = 100 - 60 = 40.
		playAllDaySprite.setPosition(playBoardSprite.getWidth() / 2
				- playAllDaySprite.getWidth() / 2, playBoardSprite.getHeight()
				/ 2 - playAllDaySprite.getHeight() / 2);

		// The label is a child of the board, so it rotates and moves with the board's animations.
		playBoardSprite.attachChild(playAllDaySprite);
		this.attachChild(playBoardSprite);

		if (AnimalFindActivity.findAppId == 1
				|| AnimalFindActivity.findAppId == 4) {
			Sprite tikTokStickSprite = new Sprite(Constants.TikTokStick_SpriteX,
					Constants.TikTokStick_SpriteY, textureAtlas.regionForKey("TikTokBoardStick.png"),
					activity.getVertexBufferObjectManager());
			this.attachChild(tikTokStickSprite);
		} else if (AnimalFindActivity.findAppId == 3) {
			Sprite tikTokStickSprite = new Sprite(Constants.TikTokStick_SpriteX,
					Constants.TikTokStick_SpriteY, textureAtlas.regionForKey("TikTokBoardOutline.png"),
					activity.getVertexBufferObjectManager());
			this.attachChild(tikTokStickSprite);
		}

		Sprite scoreCardSprite = new Sprite(0, 0,
				textureAtlas.regionForKey("ScoreCard.png"),
				activity.getVertexBufferObjectManager());
		// Same touch pattern as the play board, but it passes 2 to MoveAfterModifierListener. For
		// app 3, the score card fades out and in three times, 0.25 s each, 1.5 s in all.
		final Sprite mainScoreBoardSprite = new Sprite(
				Constants.MainScoreBoard_SpriteX, Constants.MainScoreBoard_SpriteY,
				textureAtlas.regionForKey("MainScoreBoard.png"),
				activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (AnimalFindActivity.findAppId == 1
						|| AnimalFindActivity.findAppId == 4
						|| AnimalFindActivity.findAppId == 2
						|| AnimalFindActivity.findAppId == 5
						|| AnimalFindActivity.findAppId == 7) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						scoreCardSprite.setScale(1.1f);
					}
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						scoreCardSprite.setScale(1f);
						AnimalFindActivity.boardSound.play();
						this.registerEntityModifier(new SequenceEntityModifier(
								new MoveAfterModifierListener(2, mainMenuScene),
								new RotationModifier(0.3f, 0, 10),
								new RotationModifier(0.6f, 10, -10),
								new RotationModifier(0.3f, -10, 0)));
					}
				} else if (AnimalFindActivity.findAppId == 3) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						scoreCardSprite
								.registerEntityModifier(new SequenceEntityModifier(
										new MoveAfterModifierListener(2,
												mainMenuScene),
										new FadeOutModifier(0.25f),
										new FadeInModifier(0.25f),
										new FadeOutModifier(0.25f),
										new FadeInModifier(0.25f),
										new FadeOutModifier(0.25f),
										new FadeInModifier(0.25f)));
					}
				} else if (AnimalFindActivity.findAppId == 6) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						scoreCardSprite.setScale(1.1f);
					}
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						scoreCardSprite.setScale(1f);
						AnimalFindActivity.bubbleSound.play();
						this.registerEntityModifier(new SequenceEntityModifier(
								new MoveAfterModifierListener(2, mainMenuScene),
								new RotationModifier(0.3f, 0, 5),
								new RotationModifier(0.6f, 5, -5),
								new RotationModifier(0.3f, -5, 0)));
					}
				} else if (AnimalFindActivity.findAppId == 8) {

					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						scoreCardSprite.setScale(1.1f);
					}
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						scoreCardSprite.setScale(1f);

						moveToNextLevel(this, scoreCardSprite, 2);
					}
				}
				return true;
			}
		};

		registerTouchArea(mainScoreBoardSprite);
		scoreCardSprite.setPosition(mainScoreBoardSprite.getWidth() / 2
				- scoreCardSprite.getWidth() / 2,
				mainScoreBoardSprite.getHeight() / 2
						- scoreCardSprite.getHeight() / 2);

		mainScoreBoardSprite.attachChild(scoreCardSprite);
		this.attachChild(mainScoreBoardSprite);

		Sprite titleSprite = new Sprite(Constants.Title_SpriteX, Constants.Title_SpriteY,
				textureAtlas.regionForKey("Title.png"),
				activity.getVertexBufferObjectManager());
		// For app 6 the title loops forever along four 4 s moves: (25,34) to (44,50) to (67,37) to
		// (44,55) and back to (25,34), one loop every 16 s. The first move replaces the
		// Title_SpriteX/Y start position.
		if (AnimalFindActivity.findAppId == 6) {
			titleSprite
					.registerEntityModifier(new LoopEntityModifier(
							new SequenceEntityModifier(new MoveModifier(4f,
									25, 44, 34, 50), new MoveModifier(4f, 44,
									67, 50, 37), new MoveModifier(4f, 67, 44,
									37, 55), new MoveModifier(4f, 44, 25, 55,
									34))));
		}
		this.attachChild(titleSprite);

		Sprite tikTokSprite = new Sprite(0, 0,
				textureAtlas.regionForKey("TikTok.png"),
				activity.getVertexBufferObjectManager());
		// Same touch pattern again, with board number 3.
		final Sprite tikTokBoardSprite = new Sprite(Constants.TikTokBoard_SpriteX,
				Constants.TikTokBoard_SpriteY,
				textureAtlas.regionForKey("TikTokBoard.png"),
				activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (AnimalFindActivity.findAppId == 1
						|| AnimalFindActivity.findAppId == 4
						|| AnimalFindActivity.findAppId == 2
						|| AnimalFindActivity.findAppId == 5
						|| AnimalFindActivity.findAppId == 7) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						tikTokSprite.setScale(1.1f);
					}
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						tikTokSprite.setScale(1f);
						AnimalFindActivity.boardSound.play();
						this.registerEntityModifier(new SequenceEntityModifier(
								new MoveAfterModifierListener(3, mainMenuScene),
								new RotationModifier(0.3f, 0, 10),
								new RotationModifier(0.6f, 10, -10),
								new RotationModifier(0.3f, -10, 0)));
					}
				} else if (AnimalFindActivity.findAppId == 3) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						tikTokSprite
								.registerEntityModifier(new SequenceEntityModifier(
										new MoveAfterModifierListener(3,
												mainMenuScene),
										new AlphaModifier(0.1f, 1f, 0f),
										new DelayModifier(0.2f),
										new AlphaModifier(0.1f, 0f, 1f)));
					}
				} else if (AnimalFindActivity.findAppId == 6) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						tikTokSprite.setScale(1.1f);
					}
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						tikTokSprite.setScale(1f);
						AnimalFindActivity.bubbleSound.play();
						this.registerEntityModifier(new SequenceEntityModifier(
								new MoveAfterModifierListener(3, mainMenuScene),
								new RotationModifier(0.3f, 0, 5),
								new RotationModifier(0.6f, 5, -5),
								new RotationModifier(0.3f, -5, 0)));
					}
				} else if (AnimalFindActivity.findAppId == 8) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						tikTokSprite.setScale(1.1f);
					}
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						tikTokSprite.setScale(1f);

						moveToNextLevel(this, tikTokSprite, 3);

					}
				}
				return true;
			}
		};
		registerTouchArea(tikTokBoardSprite);

		tikTokSprite.setPosition(
				tikTokBoardSprite.getWidth() / 2 - tikTokSprite.getWidth() / 2,
				tikTokBoardSprite.getHeight() / 2 - tikTokSprite.getHeight() / 2);

		tikTokBoardSprite.attachChild(tikTokSprite);
		this.attachChild(tikTokBoardSprite);

		// These offsets run after the centering above, so they override the default positions for
		// the listed apps and device sizes. For example, on large devices app 2 shifts the play
		// label 35 left, the tik-tok label 25 right and the score card 40 left.
		if (AnimalFindActivity.isLargeDevice) {
			if (AnimalFindActivity.findAppId == 3) {
				playBoardSprite.setPosition(Constants.PlayBoard_SpriteX + 6, Constants.PlayBoard_SpriteY+8);
				mainScoreBoardSprite.setPosition(Constants.MainScoreBoard_SpriteX + 7,
						Constants.MainScoreBoard_SpriteY + 12);
				tikTokBoardSprite.setPosition(Constants.TikTokBoard_SpriteX + 3, Constants.TikTokBoard_SpriteY+6);
			} else if (AnimalFindActivity.findAppId == 4) {
				tikTokBoardSprite.setPosition(Constants.TikTokBoard_SpriteX, Constants.TikTokBoard_SpriteY+30);
			} else if (AnimalFindActivity.findAppId == 2) {
				playAllDaySprite.setPosition(playBoardSprite.getWidth() / 2
						- playAllDaySprite.getWidth() / 2 - 35,
						playBoardSprite.getHeight() / 2
								- playAllDaySprite.getHeight() / 2);
				tikTokSprite.setPosition(tikTokBoardSprite.getWidth() / 2
						- tikTokSprite.getWidth() / 2 + 25,
						tikTokBoardSprite.getHeight() / 2
								- tikTokSprite.getHeight() / 2);

				scoreCardSprite.setPosition(
						mainScoreBoardSprite.getWidth() / 2
								- scoreCardSprite.getWidth() / 2 - 40,
						mainScoreBoardSprite.getHeight() / 2
								- scoreCardSprite.getHeight() / 2);
				// Only reached for app 2, for which mainScoreBoardStick was assigned above, so it
				// is not null here.
				mainScoreBoardStick.setPosition(
						Constants.MainScoreBoardStick_SpriteX, Constants.MainScoreBoardStick_SpriteY - 30);
				playBoardSprite.setPosition(Constants.PlayBoard_SpriteX,
						Constants.PlayBoard_SpriteY - 25);

			} else if (AnimalFindActivity.findAppId == 5) {

				playBoardSprite.setPosition(Constants.PlayBoard_SpriteX + 15,
						Constants.PlayBoard_SpriteY);

			} else if (AnimalFindActivity.findAppId == 8) {

				titleSprite.setPosition(Constants.Title_SpriteX - Constants.CAMERA_WIDTH  * .03f,
						Constants.Title_SpriteY - Constants.CAMERA_HEIGHT * .04f);

			}
		} else {
			if (AnimalFindActivity.findAppId == 2) {
				playAllDaySprite.setPosition(playBoardSprite.getWidth() / 2
						- playAllDaySprite.getWidth() / 2 - 10,
						playBoardSprite.getHeight() / 2
								- playAllDaySprite.getHeight() / 2);
				tikTokSprite.setPosition(tikTokBoardSprite.getWidth() / 2
						- tikTokSprite.getWidth() / 2 + 15,
						tikTokBoardSprite.getHeight() / 2
								- tikTokSprite.getHeight() / 2);

				scoreCardSprite.setPosition(
						mainScoreBoardSprite.getWidth() / 2
								- scoreCardSprite.getWidth() / 2 - 15,
						mainScoreBoardSprite.getHeight() / 2
								- scoreCardSprite.getHeight() / 2);

			}
		}

		if (AnimalFindActivity.findAppId == 1) {

			// The start x is replaced as soon as the shared modifier's move begins at x = -100.
			final Sprite foxSprite = new Sprite(-Constants.CAMERA_WIDTH  * 0.312f, Constants.FoxImage_SpriteY,
					textureAtlas.regionForKey("FoxImage.png"),
					activity.getVertexBufferObjectManager());
			foxSprite.registerEntityModifier(modifier);

			this.attachChild(foxSprite);
		} else if (AnimalFindActivity.findAppId == 5) {
			Sprite vanSprite = new Sprite(Constants.CAMERA_WIDTH * .509f, Constants.CAMERA_HEIGHT * .725f,
					textureAtlas.regionForKey("Van_M.png"),
					activity.getVertexBufferObjectManager());
			this.attachChild(vanSprite);

		}

		if (AnimalFindActivity.findAppId == 1) {
			Sprite giraffeSprite = new Sprite(Constants.GiraffeImage_SpriteX, Constants.CAMERA_WIDTH * .370f,
					textureAtlas.regionForKey("GiraffeImage.png"),
					activity.getVertexBufferObjectManager());
			// The giraffe waits 0.5 s at its start position. It then slides in 2 s from
			// GiraffeImage_SpriteX to 62.5% of the camera width at GiraffeImage_SpriteY, with an
			// elastic ease-out.
			giraffeSprite
					.registerEntityModifier(new SequenceEntityModifier(
							new DelayModifier(0.5f), new MoveModifier(2f,
									Constants.GiraffeImage_SpriteX, Constants.CAMERA_WIDTH * .625f,
									Constants.GiraffeImage_SpriteY, Constants.GiraffeImage_SpriteY,
									EaseElasticOut.getInstance())));
			this.attachChild(giraffeSprite);
		}

		// Null unless the app is 1 or 2. It is registered as a touch area only in the app-1 branch
		// below, where it has been created.
		Sprite stoneSprite = null;
		if (AnimalFindActivity.findAppId == 1
				|| AnimalFindActivity.findAppId == 2) {
			stoneSprite = new Sprite(Constants.Stone_SpriteX, Constants.Stone_SpriteY,
					textureAtlas.regionForKey("Stone.png"),
					activity.getVertexBufferObjectManager());
			this.attachChild(stoneSprite);
		}
		// Adds the music toggle and the settings button; both need textureAtlas loaded above.
		music();

		if (AnimalFindActivity.findAppId == 1) {
			// Ticks every 0.5 s, adding 0.5 each time. Multiples of 0.5 are exact in float, so the
			// equality checks match. Trace: 0.5 plays, 1.0, 1.5 plays, 2.0, 2.5, 3.0 (not above
			// 3), then 3.5 unregisters. That gives two zap sounds over seven ticks.
			this.registerUpdateHandler(new TimerHandler(0.5f, true,
					new ITimerCallback() {
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {

							animalSoundPlayTime += pTimerHandler
									.getTimerSeconds();
							if (animalSoundPlayTime == 0.5
									|| animalSoundPlayTime == 1.5) {
								AnimalFindActivity.zapSound.play();
							}

							if (animalSoundPlayTime > 3.0f) {
								unregisterUpdateHandler(pTimerHandler);
							}
						}
					}));
			registerTouchArea(stoneSprite);
		}

		Sprite moreSprite = new Sprite(Constants.More_SpriteX, Constants.More_SpriteY,
				textureAtlas.regionForKey("AppMore.png"),
				activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Shrinks to 0.9 on press. Dragging off the sprite restores 1, and release acts
				// only while still shrunk, so dragging away cancels the tap.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setScale(0.9f);
				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					if (!this.contains(pSceneTouchEvent.getX(),
							pSceneTouchEvent.getY())) {

						this.setScale(1f);
					}
				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if (this.isScaled()) {
						this.setScale(1f);
						// Moved onto the Android UI thread, because the touch callback runs on the
						// engine's thread and Toast needs the UI thread. Without a network
						// connection, only a short toast is shown.
						activity.runOnUiThread(new Runnable() {

							public void run() {

								if (Utility.isNetworkReachable(activity.getBaseContext())){
									activity.chartBoost.showMoreApps();
								}
								else{
									Toast.makeText(AnimalFindActivity.activity, "Internet Connection Not Found", Toast.LENGTH_SHORT).show();
								}
							}
						});
					}

				}

				return true;
			}
		};
		registerTouchArea(moreSprite);
		this.attachChild(moreSprite);

		// Asks the activity, on the UI thread, to show its bottom ad each time this menu is built.
		activity.runOnUiThread(new Runnable() {

			public void run() {
				activity.showBottomAd();
			}
		});

		// Sets the activity's backScene to kQuit while this menu is loaded.
		AnimalFindActivity.backScene = Constants.SceneType.kQuit;

		// Called last, so the scene is complete before it is set on the engine and the previous
		// scene is unloaded.
		onLoadScene();
	}

	protected void moveToNextLevel(final Sprite boardSprite,
			final Sprite levelSprite, final int level) {
		// After 2 s the delay modifier finishes and its MoveAfterModifierListener gets the level
		// and this scene. Meanwhile, the timer below blinks the board.
		boardSprite.registerEntityModifier(new DelayModifier(2,
				new MoveAfterModifierListener(level, mainMenuScene)));

		// blink the board and its label until the delayed level change fires
		this.registerUpdateHandler(new TimerHandler(0.25f, true,
				new ITimerCallback() {
					int i;

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						// Board and label toggle together and start visible, so odd toggles hide
						// them. The seventh and last toggle leaves both hidden until the delayed
						// listener fires.
						if (boardSprite.isVisible()) {
							boardSprite.setVisible(false);
							levelSprite.setVisible(false);
						} else {
							boardSprite.setVisible(true);
							levelSprite.setVisible(true);
						}
						// After the tick where its own count i is 6, the handler unregisters
						// itself. Starting from 0, that is 7 toggles over 1.75 s, which ends
						// before the 2 s delay.
						if (i == 6) {
							mainMenuScene.unregisterUpdateHandler(pTimerHandler);

						}
						i++;

					}
				}));
	}

	/**
	 * The toggle acts on press, not release. It re-reads the stored preference, flips it, saves
	 * it, starts or stops the music, and swaps the overlay. The base button keeps the image chosen
	 * when it was built, and the overlays are drawn over it because they are attached later.
	 */
	private void music() {
		Sprite musicSprite = new Sprite(Constants.Music_SpriteX, Constants.Music_SpriteY,
				textureRegion(), activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

					musicStatus = activity.getMusicPreferenceValue();
					if (musicStatus == Constants.kMusicOff) {
						musicStatus = Constants.kMusicOn;
						activity.setMusicPreferenceValue(musicStatus);
						Utility.playMusic(AnimalFindActivity.mMusic);
						spriteDelete(musicOffSprite);
						onMusic();
					} else {
						musicStatus = Constants.kMusicOff;
						activity.setMusicPreferenceValue(musicStatus);
						Utility.stopMusic(AnimalFindActivity.mMusic);
						spriteDelete(musicOnSprite);
						offMusic();
					}
				}
				return true;
			}
		};

		registerTouchArea(musicSprite);
		this.attachChild(musicSprite);

		// Release opens a SettingsScene with this scene as its previous scene. There is no
		// contains check, so a release anywhere after a press on the button counts.
		Sprite settingbtnSprite = new Sprite(20, Constants.Music_SpriteY,
				AnimalFindActivity.settingsTextureAtlas
						.regionForKey("Setting-Button.png"),
				activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setScale(0.9f);
				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					setScale(1f);

					new SettingsScene(MainMenuScene.this)
							.LoadResources(false);

				}

				return true;
			}
		};
		this.attachChild(settingbtnSprite);
		registerTouchArea(settingbtnSprite);
	}

	/**
	 * Also refreshes musicStatus from the preference. Only kMusicOn picks the on image.
	 */
	private TextureRegion textureRegion() {
		musicStatus = activity.getMusicPreferenceValue();
		if (musicStatus == Constants.kMusicOn) {
			textureRegion = textureAtlas.regionForKey("MusicOn.png");
		} else {
			textureRegion = textureAtlas.regionForKey("MusicOff.png");
		}

		return textureRegion;

	}

	/**
	 * Adds a new on-image overlay at the music button's position. It is not a touch area, so
	 * touches still reach the button underneath.
	 */
	private void onMusic() {
		musicOnSprite = new Sprite(Constants.Music_SpriteX, Constants.Music_SpriteY,
				textureAtlas.regionForKey("MusicOn.png"),
				activity.getVertexBufferObjectManager());
		this.attachChild(musicOnSprite);
	}

	private void offMusic() {
		musicOffSprite = new Sprite(Constants.Music_SpriteX, Constants.Music_SpriteY,
				textureAtlas.regionForKey("MusicOff.png"),
				activity.getVertexBufferObjectManager());
		this.attachChild(musicOffSprite);
	}

	/**
	 * The detach is posted to the update thread, so the children list is not changed in the middle
	 * of a frame. It returns true at once, before the sprite is actually detached.
	 */
	private boolean spriteDelete(final Sprite sprite) {
		this.engine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				detachChild(sprite);
			}
		});

		return true;

	}

	@Override
	protected void onLoadComplete() {

	}

	@Override
	protected void onLoadScene() {
		// The new scene is set before the old one is unloaded, so the engine always has a scene to
		// draw. Clearing preScene keeps a second call from unloading it again.
		engine.setScene(this);
		if (preScene != null) {
			preScene.unloadScene();
			preScene = null;
		}

	}

	@Override
	protected void unloadScene() {

		// The base class's unload runs first; then this scene's own detach and atlas removal are
		// queued.
		super.unloadScene();
		// Children are detached, and this scene's images freed, on the update thread, after the
		// current frame's pass over them.
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {

				MainMenuScene.this.detachChildren();
				ResourceMgr.removeTextureAtlas(textureAtlas);
			}
		});
	}
}
