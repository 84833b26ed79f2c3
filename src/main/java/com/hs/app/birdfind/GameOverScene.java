/*
 * Builds and runs the end-of-game screen: a background, board and title images, the last score
 * read from GameScene.score, and three touch buttons for Save Score, Play Again and Main Menu. The
 * constructor only stores the engine, activity and previous scene; onLoadResources builds every
 * sprite, places them by screen size and findAppId, marks this screen current and calls
 * onLoadScene, which shows it and unloads the previous scene. Each button hands this scene to the
 * next scene it builds so that scene can unload it later. Save and Play Again both read the static
 * currentSceneStatus to pick a difficulty.
 */
package com.hs.app.birdfind;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.hs.app.common.Constants;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.BitmapFont;
import org.andengine.util.modifier.IModifier;

public class GameOverScene extends HSScene {
	private Engine engine;
	private AnimalFindActivity activity;
	private HSScene preScene;
	public TextureAtlas textureAtlas;
	BitmapFont font;
	/**
	 * Static, so one value is shared by every instance; it selects the high-score store when
	 * saving and the level type passed to a new GameScene.
	 */
	public static Constants.LevelType currentSceneStatus;
	/**
	 * Stays null until Play Again's delay starts and builds the game scene; the touch handler
	 * tests it so taps after that start no second replay.
	 */
	private GameScene gameScene = null;

	protected void onLoadComplete() {}
	public GameOverScene(HSScene preScene) {
		// Music is set back to full volume each time this screen is constructed.
		AnimalFindActivity.mMusic.setVolume(1);
		activity = AnimalFindActivity.activity;
		this.engine = activity.getEngine();			
		this.preScene = preScene;
	}

	protected void onLoadResources() {
		
		String imageFolder = "";
		String fontPath = "";
		
		// Large devices load images from the ~ipad folder and use the score font; other devices
		// use the plain folder and the game-over font.
		if(AnimalFindActivity.isLargeDevice) {
			imageFolder = "gfx/gameover~ipad";
			fontPath = "font/scoreFontFile~ipad.fnt";
		} else {
			imageFolder = "gfx/gameover";
			fontPath = "font/GameOverFontFile.fnt";
		}
		
		// On IOException the stack trace is printed and loading continues, leaving textureAtlas
		// null.
		try {
			textureAtlas = new TextureAtlas(activity.getBaseContext(), engine, imageFolder);			
		} catch (IOException e) {
			e.printStackTrace();
		}


		// Attached first, so in AndEngine's attach-order drawing every later child is drawn over
		// the background.
		Sprite bgSprite = new Sprite(0, 0, AnimalFindActivity.bgTextureRegion, AnimalFindActivity.activity.getVertexBufferObjectManager());	
		attachChild(bgSprite);
		
		
		Sprite gameOverBoardSprite = new Sprite(Constants.GameOverImage_SpriteX, Constants.GameOverImage_SpriteY, textureAtlas.regionForKey("GameOver.png"), AnimalFindActivity.activity.getVertexBufferObjectManager());
		attachChild(gameOverBoardSprite);
		
		Sprite gameOverTextSprite = new Sprite(Constants.GameOverText_SpriteX, Constants.GameOverText_SpriteY, textureAtlas.regionForKey("GameOverText.png"), AnimalFindActivity.activity.getVertexBufferObjectManager());
		attachChild(gameOverTextSprite);

		Sprite scoreTextSprite = new Sprite(Constants.GameOverScore_SpriteX, Constants.GameOverScore_SpriteY, textureAtlas.regionForKey("ScoreText.png"), AnimalFindActivity.activity.getVertexBufferObjectManager());
		attachChild(scoreTextSprite);
		
		// The font texture is loaded here and unloaded in unloadScene.
		font = new BitmapFont(AnimalFindActivity.activity.getTextureManager(), activity.getAssets(), fontPath);
		font.load();
				
		// The score is read once, when the screen loads; the text is not updated afterwards.
		String score = Integer.toString(GameScene.score);
		// Created at (0,0); the small-screen block just below or the large-screen block further
		// down moves it.
		final Text text = new Text(0,0, font, score, AnimalFindActivity.activity.getVertexBufferObjectManager());
		attachChild(text);
		
		// On small screens the score sits to the right of the score label by a share of the camera
		// width, e.g. with a width of 800 app 3 adds 0.38 * 800 = 304. On large screens this block
		// is skipped, and an app id not listed in the large-screen block leaves the text at (0,0).
		if(!AnimalFindActivity.isLargeDevice) {
			if(AnimalFindActivity.findAppId == 3) {
				text.setPosition(scoreTextSprite.getX()+Constants.CAMERA_WIDTH*0.38f, Constants.GameOverScoreText_SpriteY + 3);
			} else if(AnimalFindActivity.findAppId == 4) {
				text.setPosition(scoreTextSprite.getX()+Constants.CAMERA_WIDTH*0.3f, Constants.GameOverScoreText_SpriteY + 3);
			} else if(AnimalFindActivity.findAppId == 8) {
				text.setPosition(scoreTextSprite.getX()+Constants.CAMERA_WIDTH*0.35f, Constants.GameOverScoreText_SpriteY + Constants.CAMERA_HEIGHT*0.05f);
			} else {
				text.setPosition(scoreTextSprite.getX()+Constants.CAMERA_WIDTH*0.25f, Constants.GameOverScoreText_SpriteY + 3);
			}
		}
		
		
		Sprite saveScoreSprite = new Sprite(Constants.GameOverSaveScore_SpriteX, Constants.GameOverSaveScore_SpriteY, textureAtlas.regionForKey("SaveScore.png"), AnimalFindActivity.activity.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if ( pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN ) {
					this.setScale(1.0f);
					// One press opens one dialog, whose Save leaves this scene.
					unregisterTouchArea(this);
					// Touch callbacks arrive on the engine thread, but an Android dialog must be
					// created and shown on the UI thread, so the work is posted there.
					activity.runOnUiThread(new Runnable() {
				        @Override
					    public void run() {		
				    		alertDialogBuilder(engine, activity);
				        }
					});
				}
				if ( pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP ) {
					this.setScale(1.1f);
				}
				// Returning true consumes every event, including moves, so the touch is not passed
				// on to other touch areas.
				return true;
			}
		};
		registerTouchArea(saveScoreSprite);
		attachChild(saveScoreSprite);	
		
		Sprite playAgainSprite = new Sprite(Constants.GameOverPlayAgain_SpriteX, Constants.GameOverPlayAgain_SpriteY, textureAtlas.regionForKey("PlayAgain.png"), AnimalFindActivity.activity.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if ( pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN ) {
					this.setScale(1.1f);
				}
				// Only a release starts a replay.
				if ( pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && gameScene == null ) {
					// Once the start callback has built the scene, later taps start no other
					// delay. The scene's resources load only after 1 s.
					registerEntityModifier(new DelayModifier(1f, new IEntityModifier.IEntityModifierListener() {
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
							// The new GameScene gets the current difficulty and this scene as the
							// scene it will unload.
							gameScene =  new GameScene(engine,activity, currentSceneStatus, GameOverScene.this);
						}
						
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							// Runs when the 1 s delay ends; false is passed to LoadResources, as
							// every scene load in this file does.
							gameScene.LoadResources(false);
						}
					}) );
				}
				return true;
			}
		};
		registerTouchArea(playAgainSprite);
		attachChild(playAgainSprite);
		
		// The rating prompt check runs on the UI thread, once each time this screen loads.
		activity.runOnUiThread(new Runnable() {
	        @Override
			public void run() {
	        	AppRater.app_launched(activity);				    
	        }
		});
		
		Sprite menuSprite = new Sprite(Constants.GameOverMainmenu_SpriteX, Constants.GameOverMainmenu_SpriteY, textureAtlas.regionForKey("MainMenu.png"),  AnimalFindActivity.activity.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {				
				if ( pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN ) {
					this.setScale(1.1f);

				}
				if ( pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP ) {
	    			// Each release builds and loads a new MainMenuScene, passing this scene as the
	    			// one to unload.
	    			new MainMenuScene(GameOverScene.this).LoadResources(false);
				}
				return true;
			}
			
		};
		registerTouchArea(menuSprite);
		attachChild(menuSprite);
		
	
		// Layout adjustments per app variant on large screens
		if(AnimalFindActivity.isLargeDevice) {
			// Each app id adds its own fixed offsets to the shared base positions, e.g. app 3 puts
			// the score 300 right of and 15 below the score label's base and drops the menu button
			// by 160.
			if(AnimalFindActivity.findAppId == 3){
	    		text.setPosition(Constants.GameOverScore_SpriteX + 300, Constants.GameOverScore_SpriteY+15);
	    		
	    		saveScoreSprite.setPosition(Constants.GameOverSaveScore_SpriteX+25, Constants.GameOverSaveScore_SpriteY+80);
	    		playAgainSprite.setPosition(Constants.GameOverPlayAgain_SpriteX+45, Constants.GameOverPlayAgain_SpriteY+80);
	    		menuSprite.setPosition(Constants.GameOverMainmenu_SpriteX+60, 	Constants.GameOverMainmenu_SpriteY+160);
			} else if(AnimalFindActivity.findAppId == 1){
	    		text.setPosition(Constants.GameOverSaveScore_SpriteX+125, Constants.GameOverScore_SpriteY+0);
	    		gameOverTextSprite.setPosition(Constants.GameOverText_SpriteX+50, Constants.GameOverText_SpriteY);
	    		scoreTextSprite.setPosition(Constants.GameOverScore_SpriteX-50, Constants.GameOverScore_SpriteY);
	    		
	    		saveScoreSprite.setPosition(Constants.GameOverSaveScore_SpriteX, Constants.GameOverSaveScore_SpriteY+15);
	    		playAgainSprite.setPosition(Constants.GameOverPlayAgain_SpriteX, Constants.GameOverPlayAgain_SpriteY+15);
	    		menuSprite.setPosition(Constants.GameOverMainmenu_SpriteX,	Constants.GameOverMainmenu_SpriteY+25);
			} else if(AnimalFindActivity.findAppId == 4){
	    		text.setPosition(Constants.GameOverSaveScore_SpriteX+150, Constants.GameOverScore_SpriteY+0);
	    		gameOverTextSprite.setPosition(Constants.GameOverText_SpriteX+70, Constants.GameOverText_SpriteY);
	    		scoreTextSprite.setPosition(Constants.GameOverScore_SpriteX+50, Constants.GameOverScore_SpriteY);
	    		
	    		saveScoreSprite.setPosition(Constants.GameOverSaveScore_SpriteX+10, Constants.GameOverSaveScore_SpriteY+15);
	    		playAgainSprite.setPosition(Constants.GameOverPlayAgain_SpriteX+20, Constants.GameOverPlayAgain_SpriteY+15);
	    		menuSprite.setPosition(Constants.GameOverMainmenu_SpriteX+10,	Constants.GameOverMainmenu_SpriteY+15);
			} else if(AnimalFindActivity.findAppId == 6){
	    		text.setPosition(Constants.GameOverSaveScore_SpriteX+220, Constants.GameOverScore_SpriteY+7);
	    		gameOverTextSprite.setPosition(Constants.GameOverText_SpriteX+50, Constants.GameOverText_SpriteY);
	    		
	    		saveScoreSprite.setPosition(Constants.GameOverSaveScore_SpriteX+20, Constants.GameOverSaveScore_SpriteY+35);
	    		playAgainSprite.setPosition(Constants.GameOverPlayAgain_SpriteX+20, Constants.GameOverPlayAgain_SpriteY+65);
	    		menuSprite.setPosition(Constants.GameOverMainmenu_SpriteX+20, 	Constants.GameOverMainmenu_SpriteY+80);
			} else if(AnimalFindActivity.findAppId == 2){
					text.setPosition(Constants.GameOverSaveScore_SpriteX+250, Constants.GameOverScore_SpriteY+7);
						
			    	saveScoreSprite.setPosition(Constants.GameOverSaveScore_SpriteX+40, Constants.GameOverSaveScore_SpriteY+50);
			    	playAgainSprite.setPosition(Constants.GameOverPlayAgain_SpriteX+40, Constants.GameOverPlayAgain_SpriteY+65);
			    	menuSprite.setPosition(Constants.GameOverMainmenu_SpriteX+40, Constants.GameOverMainmenu_SpriteY+90);		
			} else if(AnimalFindActivity.findAppId == 5){
				text.setPosition(Constants.GameOverScore_SpriteX+200, Constants.GameOverScore_SpriteY+7);
					
			    saveScoreSprite.setPosition(Constants.GameOverSaveScore_SpriteX+25, Constants.GameOverSaveScore_SpriteY+40);
			    playAgainSprite.setPosition(Constants.GameOverPlayAgain_SpriteX+25, Constants.GameOverPlayAgain_SpriteY+65);
			    menuSprite.setPosition(Constants.GameOverMainmenu_SpriteX+25, Constants.GameOverMainmenu_SpriteY+70);		
			} else if(AnimalFindActivity.findAppId == 7){
				text.setPosition(Constants.GameOverScore_SpriteX+200, Constants.GameOverScore_SpriteY+7);
					
			    saveScoreSprite.setPosition(Constants.GameOverSaveScore_SpriteX+45, Constants.GameOverSaveScore_SpriteY+70);
			    playAgainSprite.setPosition(Constants.GameOverPlayAgain_SpriteX+45, Constants.GameOverPlayAgain_SpriteY+80);
			    menuSprite.setPosition(Constants.GameOverMainmenu_SpriteX+45, Constants.GameOverMainmenu_SpriteY+100);		
			} else if(AnimalFindActivity.findAppId == 8){
	    		text.setPosition(Constants.GameOverScore_SpriteX+Constants.CAMERA_WIDTH*0.3f, Constants.GameOverScore_SpriteY+7);
	    		
	    		saveScoreSprite.setPosition(Constants.GameOverSaveScore_SpriteX+0, Constants.GameOverSaveScore_SpriteY+40);
	    		playAgainSprite.setPosition(Constants.GameOverPlayAgain_SpriteX+0, 	Constants.GameOverPlayAgain_SpriteY+40);
	    		menuSprite.setPosition(Constants.GameOverMainmenu_SpriteX-5, Constants.GameOverMainmenu_SpriteY+80);		
			}
		}
		
		// The bottom ad is shown through the UI thread, because ad views belong to the Android
		// view hierarchy.
		activity.runOnUiThread(new Runnable() {
	        @Override
			public void run() {
	        	activity.showBottomAd();
	        }
		});
		
		// The activity's static fields record this as the current screen and the main menu as the
		// back target.
		AnimalFindActivity.backScene = Constants.SceneType.kMainMenuScene;
		AnimalFindActivity.mCurrentScene = Constants.SceneType.kGameOverScene;
    	// Called last so the scene is shown only after every child is attached and placed.
    	onLoadScene();	
	}	
	
	/**
	 * Builds and shows the save dialog, so it must run on the UI thread, as the Save button
	 * arranges. The parameters hide the fields of the same names, and the activity is cast to
	 * AnimalFindActivity to reach its preference stores. The only way out is Save, which stores a
	 * non-blank name with the score and then opens ScoreScene.
	 */
	public void alertDialogBuilder(final Engine engine, final Activity activity) {
		AlertDialog.Builder saveDialogBuilder = new AlertDialog.Builder(activity);

		final EditText editText = new EditText(activity);
		editText.setMinWidth(150);
		// Not cancelable, so neither the back key nor a touch outside closes it; only Save does.
		saveDialogBuilder.setCancelable(false).setView(editText)
		.setPositiveButton ("Save", 
				new DialogInterface.OnClickListener () {
					public void onClick(DialogInterface pDialog, int pWhich) {		
						
						String playerName = editText.getText().toString();
						HighScore highScore = null;
						// The difficulty picks the store, e.g. MEDIUM writes to preferencesMedium;
						// a value with no case leaves highScore null.
						switch(currentSceneStatus) {
						case EASY:
							highScore = new HighScore(((AnimalFindActivity)activity).preferencesEasy);
							break;
						case MEDIUM:
							highScore = new HighScore(((AnimalFindActivity)activity).preferencesMedium);
							break;
						case HARD:
							highScore = new HighScore(((AnimalFindActivity)activity).preferencesHard);
							break;
						default:
							break;
						}

						// Only a non-blank name is saved
						if( playerName != null && playerName.trim().length() != 0) { 
							// The score saved is GameScene.score as it is when Save is pressed.
							highScore.addScore(playerName, GameScene.score);
						}
						
						IEntityModifier.IEntityModifierListener delay = new IEntityModifier.IEntityModifierListener() {
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								// This scene is handed on, so ScoreScene unloads it.
								ScoreScene scoreScene = new ScoreScene(GameOverScene.this);
								scoreScene.LoadResources(false);
                           }
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {}
						};
							
						// The modifier is registered on the update thread, which runs the scene's
						// modifiers, so the scene change moves from the UI thread onto the
						// engine's update pass. The work happens in the start callback, so the
						// 0.25 s delay itself is not waited for.
						engine.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								registerEntityModifier(new DelayModifier(.25f, delay) );
							}
						});
						
					}
				}
		);
		
		AlertDialog saveDialog = saveDialogBuilder.create();
	    saveDialog.show();

	}
	
	@Override
	protected void onLoadScene() {
		// This scene is shown before the previous one is unloaded, so the engine is never left
		// drawing a scene whose resources are being freed.
		engine.setScene(GameOverScene.this);
		
		if(preScene != null)
		{
			preScene.unloadScene();
			// Cleared so a second call cannot unload the previous scene twice and its reference is
			// released.
			preScene = null;
		}
	}

	@Override
	protected void unloadScene() {
		// The parent's unload runs first, then this scene's own resources are queued for release.
		super.unloadScene();
		// Children are detached, and the images and font that this scene loaded are freed, on the
		// update thread so they are not removed while a frame is updating or drawing them.
		engine.runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				detachChildren();
				ResourceMgr.removeTextureAtlas(textureAtlas);
				// Frees the font texture loaded in onLoadResources.
				font.unload();
			}
		});
	}
	
	
	
}
