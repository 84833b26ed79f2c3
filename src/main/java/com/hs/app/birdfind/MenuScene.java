/*
 * Builds the difficulty menu. The constructor stores the scene that opened it and the engine.
 * onLoadResources then lays out the background, extra sprites chosen by
 * AnimalFindActivity.findAppId, and three touchable easy, medium and hard buttons, and finishes by
 * calling onLoadScene to show itself. Releasing a button plays a whoosh, waits out a
 * DelayModifier, and hands the chosen LevelType to a new GameScene, with this menu as that scene's
 * predecessor. The gameScene field links the two delay callbacks and blocks a second choice.
 * unloadScene detaches every child on the update thread.
 */
package com.hs.app.birdfind;

import android.app.Activity;

import com.hs.app.common.Constants;
import com.hs.app.common.Utility;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationByModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseElasticOut;

public class MenuScene extends HSScene{
	
	/**
	 * Every button, board and decoration region below is looked up in this atlas by key, so it
	 * must load before any of those sprites is built.
	 */
	public TextureAtlas textureAtlas;
	/**
	 * Spaceship speed in pixels per second. It starts at 40 (moving right), and the spaceship
	 * timer flips its sign at the edges.
	 */
	long velocity = 40;
	int x = 250, y = 400, positionY;
	private HSScene preScene;
	/**
	 * Stays null until a button's delay starts; the touch handlers use it both as the scene to
	 * load and as the guard against a second choice.
	 */
	private GameScene gameScene = null;
	private Engine engine;
	private AnimalFindActivity activity;
	Sprite spaceship;
	/**
	 * Created only for findAppId 5; it moves the spaceship by its current velocity on each update.
	 */
	private PhysicsHandler mPhysicsHandler;
	/**
	 * Written by the medium and hard handlers; the easy handler declares its own local of the same
	 * name instead.
	 */
	private float delay;
	public MenuScene(HSScene scene)
	{
		AnimalFindActivity.mMusic.setVolume(1.0f);
		// Kept until onLoadScene, which unloads it once this scene has been set on the engine.
		preScene = scene;
		activity = AnimalFindActivity.activity;
		engine = AnimalFindActivity.activity.getEngine();
		positionY = Utility.randomPosition();
	}
	@Override
	protected void onLoadResources() {
		// Attached first, so it is drawn beneath every later child.
		Sprite bgSprite = new Sprite(0, 0, AnimalFindActivity.bgTextureRegion, activity.getVertexBufferObjectManager());
		attachChild(bgSprite);
		// Large devices load their own atlas variant, and several positions below get extra
		// offsets when isLargeDevice is set.
		String imageName = AnimalFindActivity.isLargeDevice ? "gfx/menuimage~ipad" : "gfx/menuimage";
		try {
			// Every regionForKey call below needs this atlas. On IOException only the stack trace
			// is printed, and textureAtlas stays null.
			textureAtlas = new TextureAtlas(activity.getBaseContext(), engine, imageName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		if (AnimalFindActivity.findAppId == 6){
			// Constructed with this scene, the activity and the engine, and not stored in a field
			// here.
			new FirstFindAnimation(this, activity, engine);
			Sprite easyBgSprite = new Sprite(Constants.Easy_SpriteX, Constants.Easy_SpriteY, this.textureAtlas.regionForKey("ButtonBackground.png"),activity.getVertexBufferObjectManager());

			// Loops a one-second turn of 100 degrees without end, so the background spins at 100
			// degrees per second; the hard background uses 80.
			easyBgSprite.registerEntityModifier(new LoopEntityModifier(new RotationByModifier(1.0f, 100f)));
			attachChild(easyBgSprite);

			Sprite mediumBgsprite =  new Sprite(Constants.Medium_SpriteX, Constants.Medium_SpriteY, this.textureAtlas.regionForKey("ButtonBackground.png"),activity.getVertexBufferObjectManager());
			mediumBgsprite.registerEntityModifier(new LoopEntityModifier(new RotationByModifier(1.0f, 100f)));
			attachChild(mediumBgsprite);
		
			Sprite hardBgSprite =  new Sprite(Constants.Hard_SpriteX, Constants.Hard_SpriteY, this.textureAtlas.regionForKey("ButtonBackground.png"),activity.getVertexBufferObjectManager());
			hardBgSprite.registerEntityModifier(new LoopEntityModifier(new RotationByModifier(1.0f, 80f)));
			attachChild(hardBgSprite);
		}
		
		// Ids 1, 2, 4 and 5 share one selection board image; id 3 instead gets three separate
		// boards, each with an outline.
		if (AnimalFindActivity.findAppId == 1 || AnimalFindActivity.findAppId == 2 || AnimalFindActivity.findAppId == 4 || AnimalFindActivity.findAppId == 5) {
			Sprite selectionBoardSprite = new Sprite(Constants.SelectionBoard_SpriteX, Constants.SelectionBoard_SpriteY, this.textureAtlas.regionForKey("SelectionBoard.png"), activity.getVertexBufferObjectManager());
			attachChild(selectionBoardSprite);
		}
		if (AnimalFindActivity.findAppId == 3){
			Sprite selectionBoardEasy = new Sprite(Constants.SelectionBoard_SpriteX, Constants.SelectionBoard_SpriteY, this.textureAtlas.regionForKey("SelectionBoardEasy.png"), activity.getVertexBufferObjectManager());
			attachChild(selectionBoardEasy);
			
			Sprite selectionBoardMedium = new Sprite(Constants.SelectionBoardMedium_SpriteX, Constants.SelectionBoardMedium_SpriteY, this.textureAtlas.regionForKey("SelectionBoardMedium.png"), activity.getVertexBufferObjectManager());
			attachChild(selectionBoardMedium);
			
			Sprite selectionBoardHard = new Sprite(Constants.SelectionBoardHard_SpriteX, Constants.SelectionBoardHard_SpriteY, this.textureAtlas.regionForKey("SelectionBoardHard.png"), activity.getVertexBufferObjectManager());
			attachChild(selectionBoardHard);
			
			Sprite easyBoardOutline = new Sprite( Constants.EasyBoardOutline_SpriteX, Constants.EasyBoardOutline_SpriteY, this.textureAtlas.regionForKey("EasyBoardOutline.png"), activity.getVertexBufferObjectManager());
			attachChild(easyBoardOutline);
		
			Sprite mediumBoardOutline = new Sprite(Constants.MediumBoardOutline_SpriteX, Constants.MediumBoardOutline_SpriteY, this.textureAtlas.regionForKey("MediumBoardOutline.png"), activity.getVertexBufferObjectManager());
			attachChild(mediumBoardOutline);
		
			Sprite hardBoardOutline = new Sprite(Constants.HardBoardOutline_SpriteX, Constants.HardBoardOutline_SpriteY, this.textureAtlas.regionForKey("HardBoardOutline.png"), activity.getVertexBufferObjectManager());
			attachChild(hardBoardOutline);
		
			// On large devices the easy board shifts by 15,12 and the hard board by 18,25 from its
			// base position; the medium board and the outlines keep theirs.
			if (AnimalFindActivity.isLargeDevice) {
				selectionBoardEasy.setPosition(Constants.SelectionBoard_SpriteX + 15, Constants.SelectionBoard_SpriteY + 12);
				selectionBoardHard.setPosition(Constants.SelectionBoardHard_SpriteX + 18, Constants.SelectionBoardHard_SpriteY + 25);
			}
		}
		// Each button is built at 0,0, and its real position is set further down, either on the
		// scene or centred inside a background sprite.
		Sprite easySprite = new Sprite(0, 0, this.textureAtlas.regionForKey("Easy.png"), activity.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			    // Press feedback: id 3 starts an endless blink and the other ids grow to 110%.
			    // Neither effect is reset in this handler.
			    if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			    	if(AnimalFindActivity.findAppId == 3)
					{
			    		// One blink cycle is a 0.1 s fade out, 0.2 s hidden and a 0.1 s fade in,
			    		// 0.4 s in all, so the 2.5 s wait used for id 3 covers about six blinks
			    		// (2.5 / 0.4 = 6.25).
			    		registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.1f, 1.0f, 0.0f), new DelayModifier(0.2f),new AlphaModifier(0.1f, 0.0f, 1.0f)))); // BlinkEffect
					}
			    	else
					{
			    		setScale(1.1f);
					}
				}
				
				// The game scene is built when the delay starts and loaded when it ends. The
				// gameScene field carries it between the two callbacks; once it is set, no button
				// starts another delay, so only the first level chosen opens.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && gameScene == null) {
					AnimalFindActivity.soundWhoosh.play();
					float delay;
					// Id 3 waits 2.5 s and the other ids wait 1.0 s.
					if(AnimalFindActivity.findAppId == 3)
					{
						delay = 2.5f; 
					}
					else
					{
						delay = 1.0f;
					}
					registerEntityModifier(new DelayModifier(delay,new IEntityModifier.IEntityModifierListener(){
	    				@Override
	    				public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
	    					// Runs when the delay ends, after onModifierStarted has already
	    					// assigned gameScene, so the field is set here.
	    					gameScene.LoadResources(false);
	    				}
	    	    				
	    				@Override
	    				public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {
	    					// MenuScene.this is needed because a bare this would be the listener;
	    					// the menu becomes the game scene's predecessor.
	    					gameScene = new GameScene(engine, activity, Constants.LevelType.EASY, MenuScene.this);
	    				}
	    			}));
				}
				// Returns true for every touch action, so the button consumes moves and cancels as
				// well as presses and releases.
				return true;
			};
		};
		registerTouchArea(easySprite);
		// Same press and release logic as the easy button, but it builds a MEDIUM level.
		Sprite mediumSprite = new Sprite(0, 0, this.textureAtlas.regionForKey("Medium.png"), activity.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			    if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if(AnimalFindActivity.findAppId == 3)
					{
						registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
										new AlphaModifier(0.1f, 1.0f, 0.0f),
										new DelayModifier(0.2f),
										new AlphaModifier(0.1f, 0.0f, 1.0f))));
					}
					else
					{
						setScale(1.1f);
					}
				}
			    
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && gameScene == null) {
					AnimalFindActivity.soundWhoosh.play();
					if(AnimalFindActivity.findAppId == 3)
					{
						delay = 2.5f; 
					}
					else
					{
						delay = 1.0f;
					}
					registerEntityModifier(new DelayModifier(delay,new IEntityModifier.IEntityModifierListener(){
	    				@Override
	    				public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
	    					gameScene.LoadResources(false);
	    				}
	    	    				
	    				@Override
	    				public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) 
	    				{	
	    					gameScene = new GameScene(engine, activity, Constants.LevelType.MEDIUM, MenuScene.this);
	    				}
	    			}));
				}
				return true;
			};
		};
		registerTouchArea(mediumSprite);
		// Same press and release logic as the medium button, but it builds a HARD level.
		Sprite hardSprite = new Sprite(0, 0, this.textureAtlas.regionForKey("Hard.png"), activity.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			    if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			    	if(AnimalFindActivity.findAppId == 3)
					{
						registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
										new AlphaModifier(0.1f, 1.0f, 0.0f),
										new DelayModifier(0.2f),
										new AlphaModifier(0.1f, 0.0f, 1.0f))));
					}
					else
					{
						setScale(1.1f);
					}
				}
			    
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && gameScene == null) {
					AnimalFindActivity.soundWhoosh.play();
					if(AnimalFindActivity.findAppId == 3)
					{
						delay = 2.5f; 
					}
					else
					{
						delay = 1.0f;
					}
					registerEntityModifier(new DelayModifier(delay,new IEntityModifier.IEntityModifierListener(){
	    				@Override
	    				public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
	    					gameScene.LoadResources(false);
	    				}
	    	    				
	    				@Override
	    				public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {
	    					gameScene = new GameScene(engine, activity, Constants.LevelType.HARD, MenuScene.this);
	    				}
	    	    			}));
				}
				return true;
			};
		};
		registerTouchArea(hardSprite);
		// Ids 7 and 8 add a text image and nest each button inside a ButtonBackground sprite;
		// every other id places the buttons straight on the scene.
		if (AnimalFindActivity.findAppId == 7 || AnimalFindActivity.findAppId == 8) {
			String textimage;
			if(AnimalFindActivity.findAppId == 7){
				textimage = "HindiTextImage.png";
			}
			else 
			{
				textimage = "SpanishTextImage.png";
			}
			// Placed at 3.1% of the camera width and 6.2% of its height.
			Sprite textSprite = new Sprite(Constants.CAMERA_WIDTH * 0.031f, Constants.CAMERA_HEIGHT * 0.062f, this.textureAtlas.regionForKey(textimage), activity.getVertexBufferObjectManager());
			attachChild(textSprite);
				
			final Sprite easyBgSprite = new Sprite(Constants.Easy_SpriteX, Constants.Easy_SpriteY, this.textureAtlas.regionForKey("ButtonBackground.png"),activity.getVertexBufferObjectManager());
			// A child's position is relative to its parent, so this centres the button on its
			// background. For example, a 120-wide background and an 80-wide button give x = 60 -
			// 40 = 20.
			easySprite.setPosition(easyBgSprite.getWidth()/2 - easySprite.getWidth()/2, easyBgSprite.getHeight()/2 - easySprite.getHeight()/2);
			// Only the background is attached to the scene, so the button moves with it and is
			// drawn on top of it.
			easyBgSprite.attachChild(easySprite);
			attachChild(easyBgSprite);
				
			final Sprite mediumBgSprite = new Sprite(Constants.Medium_SpriteX, Constants.Medium_SpriteY, this.textureAtlas.regionForKey("ButtonBackground.png"),activity.getVertexBufferObjectManager());
			mediumSprite.setPosition(mediumBgSprite.getWidth()/2 - mediumSprite.getWidth()/2, mediumBgSprite.getHeight()/2 - mediumSprite.getHeight()/2);
			mediumBgSprite.attachChild(mediumSprite);
			attachChild(mediumBgSprite);
				
			final Sprite hardBgSprite = new Sprite(Constants.Hard_SpriteX, Constants.Hard_SpriteY, this.textureAtlas.regionForKey("ButtonBackground.png"),activity.getVertexBufferObjectManager());
			hardSprite.setPosition(hardBgSprite.getWidth()/2 - hardSprite.getWidth()/2, hardBgSprite.getHeight()/2 - hardSprite.getHeight()/2);
			hardBgSprite.attachChild(hardSprite);
			attachChild(hardBgSprite);
		}
		else
		{
			easySprite.setPosition(Constants.Easy_SpriteX, Constants.Easy_SpriteY);
			mediumSprite.setPosition(Constants.Medium_SpriteX, Constants.Medium_SpriteY);
			hardSprite.setPosition(Constants.Hard_SpriteX, Constants.Hard_SpriteY);
			
			attachChild(easySprite);
			attachChild(mediumSprite);
			attachChild(hardSprite);
		}
		
		// These offsets overwrite the positions set above. Ids 7 and 8 have no branch, so their
		// centred positions stay, and for id 4 only easy and medium move.
		if (AnimalFindActivity.isLargeDevice) {
			if (AnimalFindActivity.findAppId == 3) {
				easySprite.setPosition(Constants.Easy_SpriteX+70, Constants.Easy_SpriteY+120);
				mediumSprite.setPosition(Constants.Medium_SpriteX+45, Constants.Medium_SpriteY+160);	
				hardSprite.setPosition(Constants.Hard_SpriteX+70, Constants.Hard_SpriteY+120);
			}
			else if (AnimalFindActivity.findAppId == 1 || AnimalFindActivity.findAppId == 2) {
				easySprite.setPosition(Constants.Easy_SpriteX+60, Constants.Easy_SpriteY+40);
				mediumSprite.setPosition(Constants.Medium_SpriteX+40, Constants.Medium_SpriteY+60);
				hardSprite.setPosition(Constants.Hard_SpriteX+80, Constants.Hard_SpriteY+80);
			}
			else if (AnimalFindActivity.findAppId == 4) {
				easySprite.setPosition(Constants.Easy_SpriteX+20, Constants.Easy_SpriteY);
				mediumSprite.setPosition(Constants.Medium_SpriteX, Constants.Medium_SpriteY+20);
			}
			else if (AnimalFindActivity.findAppId == 6) {
				easySprite.setPosition(Constants.Easy_SpriteX+50, Constants.Easy_SpriteY+80);
				mediumSprite.setPosition(Constants.Medium_SpriteX+25, Constants.Medium_SpriteY+80);
				hardSprite.setPosition(Constants.Hard_SpriteX+50, Constants.Hard_SpriteY+80);
			}
			else if (AnimalFindActivity.findAppId == 5) {
				easySprite.setPosition(Constants.Easy_SpriteX+60, Constants.Easy_SpriteY+20);
				mediumSprite.setPosition(Constants.Medium_SpriteX+15, Constants.Medium_SpriteY+30);
				hardSprite.setPosition(Constants.Hard_SpriteX+50, Constants.Hard_SpriteY+30);
			}
		}
		
		if (AnimalFindActivity.findAppId == 5){
			// Starts at 29.6% of the camera width and 8.33% of its height; after that its x
			// changes only through mPhysicsHandler.
			spaceship = new Sprite(Constants.CAMERA_WIDTH * .296f, Constants.CAMERA_HEIGHT * 0.0833f, this.textureAtlas.regionForKey("Spaceship_M.png"), activity.getVertexBufferObjectManager());
			mPhysicsHandler = new PhysicsHandler(spaceship);
			spaceship.registerUpdateHandler(mPhysicsHandler);
			
			// Every 0.1 s the ship is turned around once it leaves the 4 to 210 band. At x = 215
			// velocity becomes -40, about 4 px left per tick, until x drops below 4 and it becomes
			// 40 again; inside the band the last velocity is kept.
			registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler pTimerHandler)
				{
					if (spaceship.getX() > 210)
						velocity = -40;
					else if (spaceship.getX() < 4)
						velocity = 40;
					
					mPhysicsHandler.setVelocityX(velocity);
				}
			}));
			attachChild(spaceship);
			
			Sprite carSprite = new Sprite(Constants.CAMERA_WIDTH * .5f, Constants.CAMERA_HEIGHT * 0.78f, this.textureAtlas.regionForKey("Car_M.png"), activity.getVertexBufferObjectManager());
			attachChild(carSprite);
		}
		
		if (AnimalFindActivity.findAppId == 1) {
			// Fires once: after 0.5 s it plays the zap sound and unregisters itself, matching the
			// lion's 0.5 s start delay.
			registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler pTimerHandler){
					AnimalFindActivity.zapSound.play();
					unregisterUpdateHandler(pTimerHandler);
				}
			}));
			// At 1.875 times the camera width the lion starts past the right edge, off screen.
			Sprite lionSprite = new Sprite(Constants.CAMERA_WIDTH * 1.875f, Constants.CAMERA_HEIGHT * 0.833f, this.textureAtlas.regionForKey("LionImage.png"), activity.getVertexBufferObjectManager());
			lionSprite.setSize(Constants.CAMERA_WIDTH * 0.43f, Constants.CAMERA_HEIGHT * 0.2f);
			// After a 0.5 s wait it slides over 2 s to 0.56 of the camera width at 0.76 of its
			// height, with an elastic overshoot at the end.
			lionSprite.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.5f), new MoveModifier(2, Constants.CAMERA_WIDTH * 1.875f, Constants.CAMERA_WIDTH * 0.56f, Constants.CAMERA_HEIGHT * 0.76f, Constants.CAMERA_HEIGHT * 0.76f, EaseElasticOut.getInstance())));
			attachChild(lionSprite);
		}

		// Posted to the Android UI thread, where Android views have to be changed.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AnimalFindActivity.activity.showTopAd();
			}
		});
		// Records the main menu as the back target and this menu as the current scene in
		// AnimalFindActivity's static fields.
		AnimalFindActivity.backScene = Constants.SceneType.kMainMenuScene;
		AnimalFindActivity.mCurrentScene = Constants.SceneType.kMenuScene;
		// Called last, so the scene is shown only after all children, touch areas and handlers are
		// in place.
		onLoadScene();
	}

	@Override
	protected void onLoadComplete() {
	}

	@Override
	protected void onLoadScene() {
		// The engine switches to this scene before the previous one is unloaded, so the old scene
		// is no longer current while it is torn down.
		engine.setScene(this);
		if (preScene != null){
			preScene.unloadScene();
			// Cleared so that a second call cannot unload the previous scene again.
			preScene = null;
		}
	}
	
	@Override
	protected void unloadScene(){
		super.unloadScene();
		// Detaching is posted to the update thread so the child list does not change partway
		// through an engine update.
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				detachChildren();
			}
		});
	}
}
