/*
 * Runs one timed round of a find-the-item game on a tile grid. onLoadResources builds the item
 * list from settings, lays out the boards and tiles, places the first items on random free tiles
 * and picks one as the target, whose name is shown and whose sound is played. A tap on the
 * target's tile scores 10 points. After a one-second shrink, removeAnimal returns that item and
 * tile to their pools, picks a new target and adds a replacement. A one-second timer updates the
 * clock and score texts, gives hints and ends timed modes with GameOverScene. All of this shares
 * the in-use and unused index lists, the item-to-tile map and the sprite list, so they must change
 * together.
 */
package com.hs.app.birdfind;

import static com.hs.app.common.Constants.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.EditText;

import com.hs.app.common.Constants;
import com.hs.app.common.FindItem;
import com.hs.app.common.ItemSprite;
import com.hs.app.common.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.BitmapFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseSineInOut;

/**
 * Several fields are static so that the static downScoreBoard and the sound board can reach them.
 * The constructor resets animalUseSprites and pauseTime, and time() resets score, so each new
 * round starts from a clean shared state.
 */
public class GameScene extends HSScene {

	int x = 250, y = 400;	

	private HUD hud = new HUD();
	private Sound starFlipSound;
	/**
	 * Holds the current target's sound. displayNameSound releases it and reloads it for each new
	 * target.
	 */
	private static Sound animalSound;	
	private static Sound jumpSound;	
	private Sound wrongSound;	

	public TextureAtlas textureAtlas, pauseTextureAtlas;

	/**
	 * Both lists hold indices into grids. Together they cover 0 to maxRows*maxCols-1, and
	 * addAnimal and removeAnimal move each index from one list to the other.
	 */
	private List<Integer> gridsInUse;	
	private List<Integer> gridsNotInUse;

	/**
	 * Both lists hold indices into currentFindItems for apps 3, 7 and 8, and into allFindItems for
	 * the others, to match how addGrid sizes the pool.
	 */
	private List<Integer> itemsInUse;	
	private List<Integer> itemsNotInUse;	

	private List<ITextureRegion> tileTextureRegions = new  ArrayList<ITextureRegion>();
	/**
	 * Grid index of the tile that currently counts as a correct tap. A value of -1 means no tile
	 * is armed.
	 */
	private int currentTileIndex = -1;
	/**
	 * currentIndex is the target's position in animalUseSprites, and currentItemIndex is that
	 * sprite's item index.
	 */
	private int currentIndex , currentItemIndex;

	private int leftSpace, topSpace, tileSize, itemSize;	

	private int maxRows, maxCols;	
	List<Sprite> grids;
	
	/**
	 * time holds the seconds left in timed modes and the seconds elapsed in PLAY_ALL_DAY.
	 * animalJumpTime counts unpaused seconds since the last find and drives the hint.
	 */
	private int time, animalJumpTime;

	private BitmapFont font,nameFont;

	/**
	 * Maps each item on the board to its tile. Its size is the number of items currently shown,
	 * which increaseAnimal checks against the tile count.
	 */
	private Map<Integer, Integer> itemIndexGridPositionDict;

	static Entity pauseEntity;	
	/**
	 * The order is fixed by onLoadResources: 0 is the clock, 1 is the score and 2 is the name. The
	 * timer, displayNameSound and the tile taps read the texts by these positions.
	 */
	private List<Text> changeableTexts;	
	private static Text changeablePauseText;		
	Engine engine;
	private HSScene preScene;
	Activity activity;
	public static int score;

	private int initialItemsCount;
	/**
	 * 0 means running and 1 means paused. The timer, the tile taps and the sound board do nothing
	 * while it is 1.
	 */
	private static int pauseTime;

	/**
	 * A short history of recently drawn item indices, trimmed in addAnimal, so that an item does
	 * not come back straight away.
	 */
	private List<Integer> itemsDisplayed;

	Constants.LevelType gameMode;	
	private static List<ItemSprite> animalUseSprites;	

	private String COLON = ":";
	private String ZERO = "0";	

	/**
	 * Loaded while the field is initialised, before the constructor body runs, so onLoadResources
	 * can filter it.
	 */
	ArrayList<FindItem> allFindItems = Utility.loadFindItems();
	ArrayList<FindItem> currentFindItems = null;

	boolean isLetters;
	boolean isNumbers;
	boolean isSmallAlphabet;
	boolean isCapitalAlphabet;
	private List<String> useName;

	/**
	 * Only stores references and resets the round state. Textures, sprites and sounds are created
	 * later, in onLoadResources.
	 */
	public GameScene(Engine engine, Activity activity, Constants.LevelType gameMode ,HSScene preScene) {
		animalUseSprites = new ArrayList<ItemSprite>();
		useName = new ArrayList<String>();
		this.gameMode = gameMode;		
		this.changeableTexts = new ArrayList<Text>();
		this.activity = activity;
		this.engine = engine;
		pauseTime = 0;
		this.time = time();
		this.preScene = preScene;
	}

	//Adds all items of the given type to the current item list
	void setCurrentItems(Constants.ItemType currentItemType){
		// Created lazily, so later calls append to the same list. The order of the calls sets the
		// item indices; for example, small letters selected before numbers put the numbers after
		// all the letters.
		if (currentFindItems == null) {
			currentFindItems = new ArrayList<FindItem>();

		}

		for (FindItem tempFindItem : allFindItems) {
			if (tempFindItem.type == currentItemType) {
				currentFindItems.add(tempFindItem);
			}
		}
	}

	@Override
	protected void onLoadResources() {
		// Default asset paths. Large devices switch to the ~ipad variants below.
		String gfxStr = "gfx/gamescene";
		String gfxpauseStr = "gfx/pauseimage";
		String fontPath= "font/FontFile.fnt";
		String hindiFontPath  = "font/hindiFont.fnt";

		if(AnimalFindActivity.isLargeDevice){			
			gfxStr = "gfx/gamescene~ipad";
			gfxpauseStr = "gfx/pauseimage~ipad";
			fontPath ="font/FontFile~ipad.fnt";
			hindiFontPath = "font/hindiFont~ipad.fnt";
		}

		final Sprite bgSprite = new Sprite(0, 0, AnimalFindActivity.bgTextureRegion,
				AnimalFindActivity.activity.getVertexBufferObjectManager());

		// Attached first so that later children draw on top of it, because AndEngine draws
		// children in attach order.
		attachChild(bgSprite);

		//Pick the item types from the settings
		if(AnimalFindActivity.findAppId == 3){
			isSmallAlphabet = Utility.getSmallAlphabetPreference();
			if(isSmallAlphabet){
				setCurrentItems(ItemType.kAlphabetsSmall);
			}

			isCapitalAlphabet = Utility.getCapitalAlphabetPreference();
			if(isCapitalAlphabet){
				setCurrentItems(ItemType.kAlphabetsCapital);
			}

			isNumbers = Utility.getNumberPreference();
			if(isNumbers){
				setCurrentItems(ItemType.kNumbers);
			}
		} else if(AnimalFindActivity.findAppId == 7){
			// For app 7, the value read by getSmallAlphabetPreference selects kAlphabetsCapital
			// items, and the value read by getCapitalAlphabetPreference selects kNumbers items.
			isLetters = Utility.getSmallAlphabetPreference();
			if(isLetters){
				setCurrentItems(ItemType.kAlphabetsCapital);
			}

			isNumbers = Utility.getCapitalAlphabetPreference();
			if(isNumbers){
				setCurrentItems(ItemType.kNumbers);
			}
		} else if(AnimalFindActivity.findAppId == 8){
			isSmallAlphabet = Utility.getSmallAlphabetPreference();
			if(isSmallAlphabet){
				setCurrentItems(ItemType.kAlphabetsSmall);
			}

			isCapitalAlphabet = Utility.getCapitalAlphabetPreference();
			if(isCapitalAlphabet){
				setCurrentItems(ItemType.kAlphabetsCapital);
			}
		}  else {
			// Shares the same list object, so item indices mean the same thing in both lists for
			// these apps.
			currentFindItems = allFindItems;
		}




		try {
			textureAtlas = new TextureAtlas(activity.getBaseContext(), engine,gfxStr);	 	
		} catch (final IOException e) {
			// A failure is only printed and loading goes on, so every later regionForKey call
			// depends on this atlas having loaded.
			e.printStackTrace();
		}	

		// Constructed only for its side effects; the instance is not kept.
		if(AnimalFindActivity.findAppId == 6)
			new FirstFindAnimation(this, activity, engine);

		String imageStr = "";	
		if(gameMode == LevelType.EASY)
			imageStr = "BigTile";
		else
			imageStr = "SmallTile";

		String str = "";		

		// Loads six tile textures, such as BigTile1.png to BigTile6.png. tilesDisplay cycles
		// through them in this order.
		for (int i = 1; i <= 6; i++ ) {
			str = imageStr+i+".png";		
			ITextureRegion tileTextureRegion = textureAtlas.regionForKey(str);	
			tileTextureRegions.add(tileTextureRegion);
		}


		final Sprite soundBoardSprite = new Sprite(kSoundImageX, kSoundImageY, textureAtlas.regionForKey("Sound.png"),
				AnimalFindActivity.activity.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Replays the current target's sound on touch-down. While paused, the touch is
				// still consumed but nothing plays.
				if(pauseTime == 0)
					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
						animalSound.play();
					}
				return true;
			}
		};

		if(AnimalFindActivity.findAppId == 1 || AnimalFindActivity.findAppId == 2 
				|| AnimalFindActivity.findAppId == 5){
			soundBoardSprite.setSize(CAMERA_WIDTH*0.718f, CAMERA_HEIGHT*0.114f);
		} else if((AnimalFindActivity.findAppId == 3) || (AnimalFindActivity.findAppId == 7)){
			soundBoardSprite.setSize(CAMERA_WIDTH*0.625f, CAMERA_HEIGHT*0.0729f);
		} 

		registerTouchArea(soundBoardSprite);	
		attachChild(soundBoardSprite);			


		final Sprite scoreBoardSprite = new Sprite(kStarImageX, kStarImageY, textureAtlas.regionForKey("StarBoard.png"),
				AnimalFindActivity.activity.getVertexBufferObjectManager());

		if(AnimalFindActivity.findAppId == 3){
			scoreBoardSprite.setSize(CAMERA_WIDTH*0.34f,CAMERA_HEIGHT*0.0729f);
		}

		attachChild(scoreBoardSprite);							

		final Sprite clockBoardSprite = new Sprite(kClockImageX, kClockImageY, textureAtlas.regionForKey("Clock.png"),
				AnimalFindActivity.activity.getVertexBufferObjectManager());	

		if(AnimalFindActivity.findAppId == 3){
			clockBoardSprite.setSize(CAMERA_WIDTH*0.34f, CAMERA_HEIGHT*0.0729f);
		}

		attachChild(clockBoardSprite);	

		// App 8 sizes all three boards here. Apps 1, 2, 3, 5 and 7 sized some of them above.
		if(AnimalFindActivity.findAppId == 8){

			soundBoardSprite.setSize(CAMERA_WIDTH*0.69f, CAMERA_HEIGHT*0.0875f);
			scoreBoardSprite.setSize(CAMERA_WIDTH*0.33f, CAMERA_HEIGHT*0.0729f);
			clockBoardSprite.setSize(CAMERA_WIDTH*0.33f, CAMERA_HEIGHT*0.0729f);

		}


		// The font must be loaded before the three add*Text calls below use it.
		this.font = new BitmapFont(AnimalFindActivity.activity.getTextureManager(), activity.getAssets(),fontPath);
		this.font.load();					

		if(AnimalFindActivity.isLargeDevice){
			if(AnimalFindActivity.findAppId == 4){
				soundBoardSprite.setPosition(kSoundImageX, kSoundImageY+15);
				scoreBoardSprite.setPosition(kStarImageX+100, kStarImageY+15);
				clockBoardSprite.setPosition(kClockImageX-40, kClockImageY+15);
			}else if (AnimalFindActivity.findAppId == 2) {
				soundBoardSprite.setPosition(kSoundImageX-25, kSoundImageY+20);
				scoreBoardSprite.setPosition(kStarImageX+50, kStarImageY);		
			} else if(AnimalFindActivity.findAppId == 5){
				soundBoardSprite.setPosition(kSoundImageX+25, kSoundImageY);
				scoreBoardSprite.setPosition(kStarImageX+50, kStarImageY);
				clockBoardSprite.setPosition(kClockImageX-60, kClockImageY);
			} else if(AnimalFindActivity.findAppId == 6){
				soundBoardSprite.setPosition(kSoundImageX+25, kSoundImageY-10);
			}
		} 
		// The call order sets changeableTexts to clock at 0, score at 1 and name at 2; the timer
		// and displayNameSound rely on this.
		addClockText(" ", font, clockBoardSprite);	
		addScoreText(ZERO, font, scoreBoardSprite);

		//Hindi names need their own font
		if(AnimalFindActivity.findAppId == 7){
			nameFont = new BitmapFont(AnimalFindActivity.activity.getTextureManager(), activity.getAssets(),hindiFontPath);
			nameFont.load();		
			addNameText("",nameFont,soundBoardSprite);
		} else {
			addNameText("",font,soundBoardSprite);
		}		

		// Fires every second and re-arms itself, because the interval is 1 and autoReset is true.
		// Timed modes subtract the elapsed timer seconds, and PLAY_ALL_DAY adds one each tick,
		// starting from 0.
		final TimerHandler timerHandler = new TimerHandler(1, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) 
			{
				if(pauseTime == 0){

					if(gameMode != LevelType.PLAY_ALL_DAY)
						time -= pTimerHandler.getTimerSeconds();
					else 
						time += 1;

					// EASY starts at 60, so tick 60 shows 00:00 and tick 61 takes time to -1,
					// which ends the round.
					if(time >= 0){
						// Zero-pads both parts; for example, time 75 gives min 1 and sec 15, shown
						// as "01:15".
						int min	= time/60;
						int sec	= time%60;		
						String minStr = Integer.toString(min);
						String secStr = Integer.toString(sec);
						if(min < 10)
							minStr = ZERO + min;
						if(sec < 10)
							secStr = ZERO + sec;					
						// Once hints are on and this counter passes the time preference, the hint
						// below runs on every further tick until removeAnimal resets the counter.
						animalJumpTime++;

						//Hint: animate the item to find
						if(Utility.getHintPreference() && animalJumpTime > Utility.getTimePreference()) {
							if(AnimalFindActivity.findAppId == 1 || AnimalFindActivity.findAppId == 3
									|| AnimalFindActivity.findAppId == 4|| AnimalFindActivity.findAppId == 6
									|| AnimalFindActivity.findAppId == 8){
								// The target drops from 15 pixels above its position back to its
								// position over 1 s with sine easing, which reads as a small jump.
								animalUseSprites.get(currentIndex).registerEntityModifier(new MoveModifier(1.0f, 
										animalUseSprites.get(currentIndex).getX(), animalUseSprites.get(currentIndex).getX(),
										animalUseSprites.get(currentIndex).getY() - 15, animalUseSprites.get(currentIndex).getY(), EaseSineInOut.getInstance()));
							} else if((AnimalFindActivity.findAppId == 2) || (AnimalFindActivity.findAppId == 5)
									|| (AnimalFindActivity.findAppId == 7)){

								// The target tilts from 0 to 15 degrees in 0.5 s, then from 10 to
								// -15 degrees in 0.4 s.
								animalUseSprites.get(currentIndex).registerEntityModifier(new SequenceEntityModifier(
										new RotationModifier(0.5f, 0, 15),			
										new RotationModifier(0.4f, 10, -15)));
							}								

							jumpSound.play();
						}						

						// Checks for exactly 9, so the clock sound plays once per timed round.
						if(time == 9 && gameMode != LevelType.PLAY_ALL_DAY) {
							AnimalFindActivity.clockSound.play();
						}

						//ChangeAbleText for time
						Text changeableText = changeableTexts.get(0);
						changeableText.setText(minStr+COLON+secStr);

						//Changeable for Score text
						String scoreStr = Integer.toString(score);
						Text changeableText1 = changeableTexts.get(1);
						changeableText1.setText(scoreStr);
					}else{		
						// Unregistering the handler keeps the finished round from loading the
						// game-over scene again on later ticks.
						new GameOverScene(preScene).LoadResources(false);
						unregisterUpdateHandler(pTimerHandler);
					}
				}	
			}			
		});
		registerUpdateHandler(timerHandler);	

		// addGrid must run before addAnimal, because it sets initialItemsCount, the tile sprites
		// and the index pools.
		addGrid();		

		for(int i = 0; i < initialItemsCount; i++){
			addAnimal();	
		}

		// Picks the first target from the sprites just added.
		displayNameSound();									

		try {					

			starFlipSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getBaseContext(), STARFLIP);
			jumpSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getBaseContext(), JUMP_SOUND);
			wrongSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getBaseContext(), WRONG);
			// Raises the volume of the wrong-tap sound to 3.0.
			wrongSound.setVolume(3.0f);

		} catch (final Exception e){
			e.printStackTrace();
		}

		// Only PLAY_ALL_DAY builds the pause board, so downScoreBoard depends on this branch having
		// run.
		if(gameMode == LevelType.PLAY_ALL_DAY){
			AnimalFindActivity.backScene  = Constants.SceneType.kPlayAllDays;
			try {					
				pauseTextureAtlas = new TextureAtlas(activity.getBaseContext(), engine,gfxpauseStr);	 	
			} catch (final IOException e) {
				e.printStackTrace();
			}		
			pauseImage();
		}else {
			AnimalFindActivity.backScene  = Constants.SceneType.kMenuScene;
		}	
		// Tells GameOverScene which mode just ran.
		GameOverScene.currentSceneStatus = this.gameMode;
		AnimalFindActivity.mCurrentScene = Constants.SceneType.kGameScene;	

		// Runs last so that the scene is complete before it replaces the previous one.
		onLoadScene();
	}	

	/**
	 * Sets the grid size, the first item count and the pixel layout for the mode, then resets
	 * every pool and map for the round.
	 */
	private void addGrid() 
	{		
		switch (gameMode) {
		// EASY has a 4-row by 3-column grid with 12 tiles and starts with 3 items. The other modes
		// have 5 by 4 with 20 tiles and start with 4 items.
		case EASY:	
			maxRows = 4; 
			maxCols = 3;
			initialItemsCount = 3;

			if(AnimalFindActivity.isLargeDevice){
				tileSize = 200 ;
				itemSize = 140; 
				leftSpace = 85;
				topSpace = 220;
			}else {					
				// On a small device, the tile in column i and row j sits at (15+95*i, 90+95*j);
				// for example, column 2, row 3 is at (205, 375).
				tileSize = 95 ;
				itemSize = 75; 
				leftSpace = 15;
				topSpace = 90;					
			}

			break;
		case MEDIUM:
		case HARD:	
		case PLAY_ALL_DAY:
			maxRows = 5; 
			maxCols = 4;
			initialItemsCount = 4;

			if(AnimalFindActivity.isLargeDevice){
				tileSize = 160;
				itemSize = 120; 
				leftSpace = 65;
				topSpace = 220;
			}else {					
				tileSize = 75 ;
				itemSize = 65; 
				leftSpace = 10;
				topSpace = 95;
			}

			break;
		default:
			break;
		}

		grids = new ArrayList<Sprite>();		
		gridsInUse = new ArrayList<Integer>();
		gridsNotInUse = new ArrayList<Integer>();
		itemsInUse = new ArrayList<Integer>();
		itemsNotInUse = new ArrayList<Integer>();	
		itemIndexGridPositionDict = new HashMap<Integer, Integer>();
		itemsDisplayed = new ArrayList<Integer>();


		//Fill the pool of unused item indices
		int numberOfObjects;
		// The pool is sized to whichever list addAnimal later reads image names from for this app.
		if(AnimalFindActivity.findAppId == 3 || AnimalFindActivity.findAppId == 8){
			numberOfObjects = currentFindItems.size();

			for (int i = 0; i < numberOfObjects; i++) {
				itemsNotInUse.add(i);
			}	
		} else if (AnimalFindActivity.findAppId == 7){
			numberOfObjects = currentFindItems.size();
			for (int i = 0; i < numberOfObjects; i++) {					
				itemsNotInUse.add(i);	}	}
		else{
			numberOfObjects = allFindItems.size();

			for (int i = 0; i < numberOfObjects; i++) {
				itemsNotInUse.add(i);
			}	}

		// The variable is reused for the tile count, which equals maxRows*maxCols.
		numberOfObjects = maxRows*maxCols; 

		for (int i = 0; i < numberOfObjects; i++) {
			gridsNotInUse.add(i);
		}	

		// Builds grids in column-major order, so the grid index is column*maxRows + row.
		tilesDisplay();		
	}		

	/**
	 * The Text is created with room for at most 20 characters. Its placement depends on the app
	 * and on the device size.
	 */
	private void addNameText(String str, BitmapFont bitmapFont, Sprite pSprite) {
		Text changeableText = new Text(0, 0, bitmapFont, str, 20, AnimalFindActivity.activity.getVertexBufferObjectManager());
		pSprite.attachChild(changeableText);
		if(AnimalFindActivity.findAppId == 3 || AnimalFindActivity.findAppId == 6 || AnimalFindActivity.findAppId == 7 || AnimalFindActivity.findAppId == 8){
			changeableText.setPosition(pSprite.getWidth()*0.3f, (pSprite.getHeight()/2.0f) - changeableText.getHeight()/2.0f);
		}  else {
			if(AnimalFindActivity.isLargeDevice)
				changeableText.setPosition(pSprite.getWidth()*0.3f, (pSprite.getHeight()*0.53f));
			else
				changeableText.setPosition(pSprite.getWidth()*0.3f, pSprite.getHeight() - changeableText.getHeight()*1.3f);
		}
		changeableTexts.add(changeableText);
	}

	/**
	 * Centred using the width of the initial "0", so longer scores keep the same left edge and
	 * grow to the right.
	 */
	private void addScoreText(String str, BitmapFont bitmapFont, Sprite pSprite) {
		Text changeableText = new Text(0, 0, bitmapFont, str, 20, AnimalFindActivity.activity.getVertexBufferObjectManager());
		pSprite.attachChild(changeableText);
		if(AnimalFindActivity.findAppId == 3 || AnimalFindActivity.findAppId == 6 || AnimalFindActivity.findAppId == 7 || AnimalFindActivity.findAppId == 8){
			changeableText.setPosition(pSprite.getWidth()/2.0f - changeableText.getWidth()/2.0f, 
					(pSprite.getHeight()/2.0f) - changeableText.getHeight()/2.0f);
		} else {
			changeableText.setPosition(pSprite.getWidth()/2.0f - changeableText.getWidth()/2.0f, 
					pSprite.getHeight() - changeableText.getHeight()*1.1f);
		}

		changeableTexts.add(changeableText);
	}	

	private void addClockText(String str, BitmapFont bitmapFont, Sprite pSprite) {
		Text changeableText = new Text(0, 0, bitmapFont, str, 20, AnimalFindActivity.activity.getVertexBufferObjectManager());
		pSprite.attachChild(changeableText);
		if(AnimalFindActivity.findAppId == 3 | AnimalFindActivity.findAppId == 6 || AnimalFindActivity.findAppId == 7 || AnimalFindActivity.findAppId == 8){
			changeableText.setPosition(pSprite.getWidth()*0.3f, 
					(pSprite.getHeight()/2.0f) - changeableText.getHeight()/2.0f);
		} else {
			changeableText.setPosition(pSprite.getWidth()*0.28f, 
					pSprite.getHeight() - changeableText.getHeight()*1.1f);
		}

		changeableTexts.add(changeableText);
	}	

	/**
	 * Moves one random free tile and one random unused item into use, records them and attaches a
	 * sprite for the item. Callers need at least two free tiles and two unused items, as explained
	 * below.
	 */
	private void addAnimal() {		

		int numberOfObjects;
		int positionIndex, itemIndex;
		numberOfObjects = gridsNotInUse.size();		
		// nextInt(n-1) returns 0 to n-2. The last free entry is never drawn, and n must be at
		// least 2 because nextInt needs a positive bound. For example, with 12 free tiles the
		// index is 0 to 10.
		positionIndex = new Random().nextInt(numberOfObjects-1);

		int gridPosition = gridsNotInUse.get(positionIndex);		
		gridsInUse.add(gridPosition);
		// Removes by position, because positionIndex is an int.
		gridsNotInUse.remove(positionIndex);		

		numberOfObjects = itemsNotInUse.size();	

		// Draws again until the item is not in the recent history and its name does not match an
		// item already on the board. The same rule of excluding the last entry applies here.
		do {
			positionIndex = new Random().nextInt(numberOfObjects-1);
			itemIndex = itemsNotInUse.get(positionIndex);

		} while (itemsDisplayed.contains(itemIndex) ||  isNameMatching(itemIndex));

		itemsInUse.add(itemIndex);
		// Removes by position, using the index from the last successful draw.
		itemsNotInUse.remove(positionIndex);

		itemsDisplayed.add(itemIndex);

		String useAnimalImageName = null;

		if(AnimalFindActivity.findAppId == 3 || AnimalFindActivity.findAppId == 8){
			int countFlag = currentFindItems.size();			
			useAnimalImageName = currentFindItems.get(itemIndex).imageName; 		

			// Caps the history at the list size minus 10. With 26 items the cap is 16, so the 17th
			// entry drops the oldest one.
			if(itemsDisplayed.size() > countFlag - 10)	{ 
				itemsDisplayed.remove(0);							
			}	
		}  else if(AnimalFindActivity.findAppId == 7){
			int countFlag = currentFindItems.size();			
			useAnimalImageName = currentFindItems.get(itemIndex).imageName; 		
			if(itemsDisplayed.size() > countFlag - 10)	{ 
				itemsDisplayed.remove(0);							
			}	
		}  else{
			//Drop the oldest entry once nearly all items have been shown
			if(itemsDisplayed.size() > allFindItems.size() - 10)	{ 
				itemsDisplayed.remove(0);							
			}	
			useAnimalImageName = allFindItems.get(itemIndex).imageName; 
		}

		Log.v("com.hs.app.birdfind", "******" + useAnimalImageName);

		// Recorded so that removeAnimal can find and free this tile later.
		itemIndexGridPositionDict.put(itemIndex, gridPosition);		

		//Offset the item inside its tile based on the grid size
		float gridPositionX, gridPositionY;
		// maxRows is 5 only in non-EASY modes. The item is inset inside its tile by 5, 10, 20 or
		// 30 pixels, depending on the mode and the device size.
		if (maxRows == 5) { 
			if(AnimalFindActivity.isLargeDevice){
				gridPositionX = grids.get(gridPosition).getX()+20;
				gridPositionY = grids.get(gridPosition).getY()+20;
			}else{
				gridPositionX = grids.get(gridPosition).getX()+5;
				gridPositionY = grids.get(gridPosition).getY()+5;
			}
		}
		else {
			if(AnimalFindActivity.isLargeDevice){
				gridPositionX = grids.get(gridPosition).getX()+30;
				gridPositionY = grids.get(gridPosition).getY()+30;
			}else{
				gridPositionX = grids.get(gridPosition).getX()+10;
				gridPositionY = grids.get(gridPosition).getY()+10;
			}
		}			


		final ItemSprite itemSprite = new ItemSprite(gridPositionX, gridPositionY, AnimalFindActivity.animalTextureAtlas.regionForKey(useAnimalImageName+".png"),
				itemIndex,useAnimalImageName,gridPosition);

		// Both branches use the same size. Non-EASY modes remove the ad and EASY shows the bottom
		// ad, both on the UI thread because Android views may only be changed there.
		if(gameMode != LevelType.EASY) {
			itemSprite.setSize(itemSize, itemSize);												
			AnimalFindActivity.activity.runOnUiThread(new Runnable() { 
				public void run() { 										
					AnimalFindActivity.activity.removeAd(); 
				} 
			}); 				
		}else {
			itemSprite.setSize(itemSize, itemSize);
			AnimalFindActivity.activity.runOnUiThread(new Runnable() { 
				public void run() { 										 
					AnimalFindActivity.activity.showBottomAd();		        	 
				} 
			}); 
		}					

		itemSprite.scaleOutItemImage(itemSize);

		attachChild(itemSprite);	
		// useName and animalUseSprites are appended together. The position of a sprite in
		// animalUseSprites is what currentIndex and deleteSprite use.
		useName.add(useAnimalImageName);
		animalUseSprites.add(itemSprite);		
	}

	/**
	 * Chooses the next target among the sprites on the board, shows its name growing in, reloads
	 * and plays its sound, and arms its tile after 1.4 s.
	 */
	private void displayNameSound() {	

		Random rand = new Random();		
		// Excludes the last sprite in the list. After a find, removeAnimal has already removed the
		// found sprite, so in EASY with two left nextInt(1) returns 0 and the first remaining
		// sprite becomes the target.
		currentIndex = rand.nextInt(animalUseSprites.size()-1);
		currentItemIndex = animalUseSprites.get(currentIndex).getItemIndex();

		String animalName = animalUseSprites.get(currentIndex).getItemName();

		//ChangeAbleText for Name
		String soundName = null;
		Text changeablenameText = changeableTexts.get(2);
		// Apps 3 and 8 take both the sound and the name from currentFindItems. App 7 takes the
		// sound from allFindItems and the name from currentFindItems. The other apps use
		// allFindItems for the sound and the sprite's own name for the label.
		if(AnimalFindActivity.findAppId == 3 || AnimalFindActivity.findAppId == 8){
			soundName = currentFindItems.get(currentItemIndex).sound;
			changeablenameText.setText(currentFindItems.get(currentItemIndex).name);
		} else if(AnimalFindActivity.findAppId == 7){
			soundName = allFindItems.get(currentItemIndex).sound;
			changeablenameText.setText(currentFindItems.get(currentItemIndex).name);
		} else {
			soundName = allFindItems.get(currentItemIndex).sound;
			changeablenameText.setText(animalName);	
		}	

		// Starts at scale 0 so the ScaleModifier below can grow it to full size.
		changeablenameText.setScale(0.0f);

		try {					

			// The previous target's sound is freed before the next one is loaded.
			if(animalSound != null)
				animalSound.release();
			// Apps 3 and 8 load mfx/<sound>.mp3 from the item's sound field. The others load
			// mfx/<name>.mp3 from the sprite's item name. A failure is only printed, and
			// animalSound keeps the released sound.
			if(AnimalFindActivity.findAppId == 3 || AnimalFindActivity.findAppId == 8)
				animalSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getBaseContext(), "mfx/" + soundName + ".mp3");			
			else
				animalSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getBaseContext(), "mfx/" + animalName + ".mp3");

		} catch (final Exception e){
			e.printStackTrace();
		}

		// Lowers the background music to 0.2. Nothing in this class raises it again.
		AnimalFindActivity.mMusic.setVolume(0.2f);

		// The name grows from scale 0 to 1 over 1 s. A zero-length delay then finishes, and its
		// listener plays the sound, so the sound starts right after the text reaches full size.
		changeablenameText.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.0f,0.0f,1.0f),																							
				new DelayModifier(0.0f, new IEntityModifierListener(){

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {

					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {	

						animalSound.play();	
					}        	
				})
				));			

		// The target tile is armed only after 1.4 s. Until then currentTileIndex keeps its old
		// value, which is -1 at the start and after a correct tap, so early taps count as wrong.
		changeablenameText.registerEntityModifier(new DelayModifier(1.4f, new IEntityModifierListener(){
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {	
				// Reads the target's tile when the delay ends, through currentIndex as it stands
				// at that moment.
				currentTileIndex = animalUseSprites.get(currentIndex).getUseGrid();
			}        	
		}));
	}

	/**
	 * Sets the starting clock for the mode, 60, 120 or 90 seconds, or 0 for PLAY_ALL_DAY, which
	 * counts up. Every case also resets the static score, and the result is stored in time again
	 * by the constructor.
	 */
	private int time(){
		switch (gameMode) {
		case EASY:	
			time = 60;		
			score = 0;
			break;		
		case MEDIUM:		
			time = 120;		
			score = 0;
			break;	
		case HARD:		
			time = 90;		
			score = 0;
			break;	
		default:
			time = 0;	
			score = 0;
			break;
		}
		return time;	
	}

	private boolean deleteSprite(final Sprite sprite) {			
		// The touch area is dropped at once, while detaching is queued on the update thread, which
		// owns the scene graph.
		unregisterTouchArea(sprite);			

		engine.runOnUpdateThread(new Runnable() {
			public void run() {
				detachChild(sprite);				
			}
		});	

		// Removes by position, so the sprite passed in must be the one at currentIndex, as it is
		// when removeAnimal calls this.
		animalUseSprites.remove(currentIndex);		

		return true;
	}

	private void increaseAnimal() {		
		// Each find adds 10, so every fifth find (score 50, 100, ...) adds one extra item, while
		// fewer than all but one tile are taken and at least two items are unused, since addAnimal
		// draws from all but the last unused item.
		if((score % 50 == 0 ) && (itemIndexGridPositionDict.size() < grids.size()-1) && (itemsNotInUse.size() > 1))
			addAnimal();
	}	

	/**
	 * Runs one second after a correct tap. It frees the item and the tile, removes the sprite,
	 * picks the next target, then adds a replacement. The freed item and tile are appended last to
	 * their pools, so the next addAnimal draw cannot pick either of them.
	 */
	private void removeAnimal() {		
		// Looked up before the map entry is removed below.
		Integer gridPosition = itemIndexGridPositionDict.get(currentItemIndex);		
		// The Integer cast selects List.remove(Object); with an int, remove would treat the value
		// as a position.
		itemsInUse.remove((Integer)currentItemIndex);
		itemsNotInUse.add(currentItemIndex);
		// gridPosition is an Integer, so this removes by value, not by position.
		gridsInUse.remove(gridPosition);
		gridsNotInUse.add(gridPosition);
		itemIndexGridPositionDict.remove(currentItemIndex);		

		final ItemSprite sprite = animalUseSprites.get(currentIndex);	

		deleteSprite(sprite);	
		displayNameSound();				
		addAnimal();	
		increaseAnimal();

		// Restarts the hint countdown for the new target.
		animalJumpTime = 0; 	
	}	


	/**
	 * Builds the pause board on the HUD at y -150, where downScoreBoard can slide it into view.
	 * The board holds the game-over backing, the paused and score labels, the score text, and
	 * Save, Resume and Menu buttons. It also sets this HUD on the camera.
	 */
	public void pauseImage(){	

		pauseEntity = new Entity(0, -150f);					
		hud.attachChild(pauseEntity);

		// The score text is created with room for at most 5 characters.
		changeablePauseText = new Text(ScoreText_SpriteX+100, ScoreText_SpriteY+5, font, Integer.toString(score), 5, 
				AnimalFindActivity.activity.getVertexBufferObjectManager());

		final Sprite gameOverBoardSprite = new Sprite(GameOver_SpriteX, GameOver_SpriteY,pauseTextureAtlas.regionForKey("GameOver.png"),
				AnimalFindActivity.activity.getVertexBufferObjectManager());	
		pauseEntity.attachChild(gameOverBoardSprite);		

		final Sprite gamePauseTextSprite = new Sprite(GamePaused_SpriteX, GamePaused_SpriteY,pauseTextureAtlas.regionForKey("GamePauseText.png"),
				AnimalFindActivity.activity.getVertexBufferObjectManager());	
		pauseEntity.attachChild(gamePauseTextSprite);

		final Sprite scoreTextSprite = new Sprite(ScoreText_SpriteX, ScoreText_SpriteY,pauseTextureAtlas.regionForKey("ScoreText.png"),
				AnimalFindActivity.activity.getVertexBufferObjectManager());	
		pauseEntity.attachChild(scoreTextSprite);

		final Sprite saveScoreSprite = new Sprite(SaveScore_SpriteX, SaveScore_SpriteY,pauseTextureAtlas.regionForKey("SaveScore.png"),
				AnimalFindActivity.activity.getVertexBufferObjectManager()){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Grows the button to 1.1 on press and restores it on release, as visual feedback.
				if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){
					setScale(1.1f);
				}
				if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP){
					setScale(1);					
					// One release opens one dialog, whose Save ends the round.
					hud.unregisterTouchArea(this);

					// AlertDialog must be built and shown on the Android UI thread, not on the
					// engine's thread.
					activity.runOnUiThread(new Runnable() { 
						public void run() { 										
							dialogBuilder();											
						} 
					});		
				}									
				return true;
			}
		};
		hud.registerTouchArea(saveScoreSprite);
		pauseEntity.attachChild(saveScoreSprite);


		final Sprite resumeSprite = new Sprite(Resume_SpriteX, Resume_SpriteY,pauseTextureAtlas.regionForKey("Resume.png"),
				AnimalFindActivity.activity.getVertexBufferObjectManager()){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){
					setScale(1.1f);
				}
				// Slides the board away and sets pauseTime to 0, which resumes the timer, the tile
				// taps and the sound board.
				if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP){
					setScale(1);				
					AnimalFindActivity.pauseSound.play();					
					moveItemsUp();	
					pauseTime = 0;
				}										
				return true;
			}
		};
		hud.registerTouchArea(resumeSprite);
		pauseEntity.attachChild(resumeSprite);


		final Sprite menuSprite = new Sprite(MainMenu_SpriteX, MainMenu_SpriteY,pauseTextureAtlas.regionForKey("MainMenu.png"), 
				AnimalFindActivity.activity.getVertexBufferObjectManager()){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){
					setScale(1.1f);
				}
				if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP){
					// Waits 1 s: the board starts sliding up when the delay starts, and
					// MainMenuScene loads when it finishes. pauseTime stays 1, so the round stays
					// frozen until then.
					final IEntityModifierListener pauseDelayListener = new IEntityModifierListener() {  
						@Override  
						public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {								
							moveItemsUp();
						}  

						@Override  
						public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {								
							new MainMenuScene(preScene).LoadResources(false);
						}  
					};  

					final DelayModifier pauseDelayModifier = new DelayModifier(1, pauseDelayListener);  
					// Qualified with GameScene.this because an unqualified call here would
					// register the modifier on the button sprite.
					GameScene.this.registerEntityModifier(pauseDelayModifier);								
				}										
				return true;
			}
		}; 
		hud.registerTouchArea(menuSprite); 
		pauseEntity.attachChild(menuSprite);

		pauseEntity.attachChild(changeablePauseText);

		// Attaching the board to the camera's HUD draws it above the scene, at a fixed position on
		// screen.
		AnimalFindActivity.mCamera.setHUD(hud);

		//for tablet		
		if(AnimalFindActivity.isLargeDevice){	
			if(AnimalFindActivity.findAppId == 3){
				changeablePauseText.setPosition(GameOverScore_SpriteX+250, ScoreText_SpriteY+7);	
				gamePauseTextSprite.setPosition(GamePaused_SpriteX+20, GamePaused_SpriteY);	
				scoreTextSprite.setPosition(ScoreText_SpriteX+20, ScoreText_SpriteY);		

				saveScoreSprite.setPosition(SaveScore_SpriteX+25, SaveScore_SpriteY+80);		
				resumeSprite.setPosition(Resume_SpriteX+25, Resume_SpriteY+105);				
				menuSprite.setPosition(MainMenu_SpriteX+55, MainMenu_SpriteY+150);				
			}else if(AnimalFindActivity.findAppId == 1){	
				changeablePauseText.setPosition(ScoreText_SpriteX+200, ScoreText_SpriteY+7);	
				gamePauseTextSprite.setPosition(GamePaused_SpriteX+20, GamePaused_SpriteY);		
				scoreTextSprite.setPosition(ScoreText_SpriteX+50, ScoreText_SpriteY);			

				saveScoreSprite.setPosition(SaveScore_SpriteX+10, SaveScore_SpriteY+20);		
				resumeSprite.setPosition(Resume_SpriteX+20, Resume_SpriteY+20);				
				menuSprite.setPosition(MainMenu_SpriteX+10, MainMenu_SpriteY+20);	

			}else if(AnimalFindActivity.findAppId == 6){	
				changeablePauseText.setPosition(ScoreText_SpriteX+180, ScoreText_SpriteY+7);	

				saveScoreSprite.setPosition(SaveScore_SpriteX+20, SaveScore_SpriteY+40);		
				resumeSprite.setPosition(Resume_SpriteX+20, Resume_SpriteY+70);				
				menuSprite.setPosition(MainMenu_SpriteX, MainMenu_SpriteY+80);			

			} else if(AnimalFindActivity.findAppId == 7){	
				changeablePauseText.setPosition(ScoreText_SpriteX+200, ScoreText_SpriteY+7);	

				saveScoreSprite.setPosition(SaveScore_SpriteX+40, SaveScore_SpriteY+90);		
				resumeSprite.setPosition(Resume_SpriteX+20, Resume_SpriteY+70);				
				menuSprite.setPosition(MainMenu_SpriteX+50, MainMenu_SpriteY+120);			

			}else if(AnimalFindActivity.findAppId == 4){	
				changeablePauseText.setPosition(ScoreText_SpriteX+270, ScoreText_SpriteY+7);	
				gamePauseTextSprite.setPosition(GamePaused_SpriteX+100, GamePaused_SpriteY);		
				scoreTextSprite.setPosition(ScoreText_SpriteX+100, ScoreText_SpriteY);				

				saveScoreSprite.setPosition(SaveScore_SpriteX+10, SaveScore_SpriteY+20);		
				resumeSprite.setPosition(Resume_SpriteX+20, Resume_SpriteY+20);				
				menuSprite.setPosition(MainMenu_SpriteX+10, MainMenu_SpriteY+20);								

			}else if(AnimalFindActivity.findAppId == 2){
				changeablePauseText.setPosition(ScoreText_SpriteX+180, ScoreText_SpriteY+7);	

				saveScoreSprite.setPosition(SaveScore_SpriteX+35, SaveScore_SpriteY+60);		
				resumeSprite.setPosition(Resume_SpriteX+40, Resume_SpriteY+85);				
				menuSprite.setPosition(MainMenu_SpriteX+30, MainMenu_SpriteY+95);	

			}else if(AnimalFindActivity.findAppId == 5){					

				changeablePauseText.setPosition(ScoreText_SpriteX+180, ScoreText_SpriteY+7);	

				saveScoreSprite.setPosition(SaveScore_SpriteX, SaveScore_SpriteY+35);		
				resumeSprite.setPosition(Resume_SpriteX, Resume_SpriteY+60);				
				menuSprite.setPosition(MainMenu_SpriteX, MainMenu_SpriteY+80);	

			}else if(AnimalFindActivity.findAppId == 8){					

				changeablePauseText.setPosition(ScoreText_SpriteX+CAMERA_WIDTH*0.35f, ScoreText_SpriteY+10);	

				saveScoreSprite.setPosition(SaveScore_SpriteX, SaveScore_SpriteY+40);		
				resumeSprite.setPosition(Resume_SpriteX, Resume_SpriteY+40);				
				menuSprite.setPosition(MainMenu_SpriteX-5, MainMenu_SpriteY+80);	

			}
		}
	}		

	/**
	 * Reverses downScoreBoard, from 0.833 of the camera height back to -150.
	 */
	public void moveItemsUp() {
		//Slides the pause board out of view
		pauseEntity.registerEntityModifier(new MoveModifier(1, 0, 0, 0.833f*CAMERA_HEIGHT, -150));
	}	

	/**
	 * The dialog cannot be cancelled, so Save is its only way out. An empty or all-whitespace name
	 * is not stored, but the scene still moves to ScoreScene after the 1-s delay.
	 */
	public void dialogBuilder(){

		AlertDialog.Builder saveDialogBuilder = new AlertDialog.Builder(activity);										
		final EditText editText = new EditText(activity);
		editText.setMinWidth(150);	

		saveDialogBuilder.setCancelable(false)
		.setView(editText)

		.setPositiveButton("Save", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface pDialog, final int pWhich) {

				String name	 = editText.getText().toString();
				// Scores are stored through the activity's preferencesPlayAllDay.
				HighScore hs = new HighScore(((AnimalFindActivity)activity).preferencesPlayAllDay);

				if(name != null && name.trim().length() != 0){
					hs.addScore(name, score);
				}

				final IEntityModifierListener pauseDelayListener = new IEntityModifierListener() {  
					@Override  
					public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {								
						moveItemsUp();
					}  

					@Override  
					public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {								
						new ScoreScene(preScene).LoadResources(false);
					}  
				};  

				final DelayModifier pauseDelayModifier = new DelayModifier(1, pauseDelayListener);  
				// Registered on the update thread, which runs the scene's modifiers.
				engine.runOnUpdateThread(new Runnable() {
					public void run() {
						registerEntityModifier(pauseDelayModifier);
					}
				});
			}
		});				
		AlertDialog saveDialog = saveDialogBuilder.create();
		saveDialog.show();		

	}

	/**
	 * Creates maxRows*maxCols tile sprites, column by column, cycling through the six tile
	 * textures. Each tile checks its own grid index against currentTileIndex on touch-down.
	 */
	public void tilesDisplay() {
		int tileImageIndex = 0;		

		for (int i = 0; i < maxCols; i++) {		

			int gridX = leftSpace + tileSize * i ;

			for (int j = 0; j < maxRows; j++) {				

				int gridY = topSpace + tileSize * j;		

				// Wraps after the sixth texture. In EASY, column 0 uses textures 0 to 3 and column
				// 1 uses 4, 5, 0 and 1.
				if(tileImageIndex == 6) tileImageIndex = 0;

				final Sprite tileSprite = new Sprite(gridX, gridY, tileTextureRegions.get(tileImageIndex++), AnimalFindActivity.activity.getVertexBufferObjectManager()){
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, 
							final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

						if( pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN && pauseTime == 0){

							// grids holds each tile once, in creation order, so indexOf gives the
							// same index that tiles have in gridsInUse and the map.
							if(grids.indexOf(this)  == currentTileIndex) {	

								if(AnimalFindActivity.findAppId == 6){
									// For app 6, the tile snaps to scale 0, waits 1 s, then grows
									// from 0.1 to 1 over 1 s.
									grids.get(currentTileIndex).registerEntityModifier(new SequenceEntityModifier(		
											new ScaleModifier(0.0f,0.0f,0.0f),	
											new DelayModifier(1.0f),
											new ScaleModifier(1.0f,0.10f,1.0f)));							
								}

								// Disarmed at once, so a second tap during the one-second delay
								// counts as wrong instead of scoring twice.
								currentTileIndex = -1;
								score+=10;					
								starFlipSound.play();

								// This unqualified call registers the delay on the tapped tile.
								// When it starts, the target and its name shrink to 0 over 1 s;
								// when it ends, removeAnimal swaps in the next item.
								registerEntityModifier(new DelayModifier(1.0f, new IEntityModifierListener() {

									@Override
									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {										
										animalUseSprites.get(currentIndex).registerEntityModifier(new ScaleModifier(1.0f, 1.0f, 0.0f));										
										changeableTexts.get(2).registerEntityModifier(new ScaleModifier(1.0f, 1.0f, 0.0f));
									}

									@Override
									public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
										removeAnimal();
									}
								}));

							}else{
								wrongSound.play();						
							}
						}

						return true;
					}			
				};							

				// Each tile is slightly smaller than the grid spacing; for example, on a small
				// EASY grid the spacing is 95 and the tile is 92, which leaves a 3-pixel gap.
				if(AnimalFindActivity.isLargeDevice){
					if(maxRows == 5)
						tileSprite.setSize(157, 157);
					else
						tileSprite.setSize(197, 197);
				}else{
					if(maxRows == 5)
						tileSprite.setSize(72, 72);
					else
						tileSprite.setSize(92, 92);				
				}			

				registerTouchArea(tileSprite);				
				attachChild(tileSprite);

				grids.add(tileSprite);						
			}			
		}
	}

	/**
	 * Static, so it can be called without an instance. The sound, the score update and the slide
	 * from -150 to 0.833 of the camera height happen only when the game is running. pauseTime is
	 * set to 1 in every case, so a repeat call while paused moves nothing.
	 */
	public static void downScoreBoard(){		

		if(pauseTime == 0){

			AnimalFindActivity.pauseSound.play();	

			changeablePauseText.setText(Integer.toString(score));

			pauseEntity.registerEntityModifier(new MoveModifier(1, 0, 0, -150, 0.833f*CAMERA_HEIGHT));			
		}

		pauseTime = 1;
	}	

	/**
	 * Returns true if any item on the board has the same name ignoring case; for example, "B" and
	 * "b" match. For apps other than 3, 7 and 8, currentFindItems is the same list as
	 * allFindItems, so the indices still line up.
	 */
	private boolean isNameMatching(int nextItemIndex) {

		boolean existed = false;		
		String nextItemName = currentFindItems.get(nextItemIndex).name; 

		String displayedItemName = null;		
		//Now Compare With DisplayedNames
		for (Integer displayedItemIndex : itemsInUse) {

			displayedItemName = currentFindItems.get(displayedItemIndex).name; 

			if(displayedItemName.equalsIgnoreCase(nextItemName)) {
				existed = true;
				break;
			}
		}
		return existed;
	}

	@Override
	protected void onLoadComplete() {

	}

	/**
	 * Shows this scene first, then unloads the previous scene and drops the reference so it is
	 * unloaded only once.
	 */
	@Override
	protected void onLoadScene() {
		engine.setScene(this);		
		if(preScene != null){
			preScene.unloadScene();
			preScene = null;
		}
	}	

	@Override
	protected void unloadScene() {
		super.unloadScene();

		// Detaching is queued on the update thread so the scene graph is not changed while the
		// engine is using it.
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				detachChildren();				
			}
		});
	}		
}
