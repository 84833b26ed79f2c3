/*
 * Runs the AndEngine game inside an Android layout that also holds ad containers.
 * onCreateEngineOptions picks the camera size from the screen-size class. onCreateResources loads
 * textures, music, sounds and preference files into static fields that scene classes read through
 * this class. onCreateScene shows the logo scene, and onPopulateScene switches to the main menu
 * three seconds later. The static mCurrentScene/backScene pair drives back-key navigation in
 * onKeyDown, and music is stopped on pause or focus loss and restarted when focus returns.
 */
package com.hs.app.birdfind;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlTargeting;
import com.chartboost.sdk.ChartBoost;
import com.hs.app.common.Constants;
import com.hs.app.common.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;

public class AnimalFindActivity extends LayoutGameActivity {

	/**
	 * Camera size in world units, 320x480 by default; onCreateEngineOptions replaces it with
	 * 768x1024 on large screens before the camera is built, and the texture atlas sizes are
	 * derived from it.
	 */
	public int CAMERA_WIDTH = 320;
	public int CAMERA_HEIGHT = 480;
	private String YES = "Yes";
	private String NO = "No";
	private String QUIT_MESSAGE = "Are you sure you want to quit?";

	private BitmapTextureAtlas bgTextureAtlas;
	public ChartBoost chartBoost;
	private HSLogoScene hsLogoScene;

	/**
	 * Static so other classes can pick asset variants and offsets; set in onCreateEngineOptions
	 * before any resource is loaded.
	 */
	public static boolean isLargeDevice ;

	/**
	 * onKeyDown matches on this pair together, so the pair must describe the scene the engine is
	 * really showing, or the casts there fail.
	 */
	public static Constants.SceneType mCurrentScene;
	public static Constants.SceneType backScene;
	public static List<TextureRegion> tileTextureRegions;
	public static ITextureRegion bgTextureRegion;
	public static Camera mCamera;  
	public static TextureAtlas settingsTextureAtlas;
	public static TextureAtlas animalTextureAtlas;
	public static List<TextureRegion> animalTextureRegions;

	/**
	 * Static handle to the running instance, set in onCreateEngineOptions; FirstFindAnimation uses
	 * it for the vertex buffer object manager.
	 */
	public static AnimalFindActivity activity;

	public static Music mMusic,mBubbleMusic;
	public static Sound bear,bubbleSound, boardSound, zapSound, clockSound, pauseSound, soundWhoosh;
	public static List<Sound> animalSounds;
	/**
	 * Read from an integer resource; the value 6 turns on the bubble music and pop sound here and
	 * their stop/start in the pause and focus handlers.
	 */
	public static int findAppId;
	public SharedPreferences preferencesPlayAllDay,
			preferencesEasy, preferencesMedium, preferencesHard;
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		AdWhirlTargeting.setTestMode(false);

		Utility.activity = this;
		activity = this;

		// The ChartBoost session is installed and an interstitial is requested as soon as engine
		// options are built, before any scene exists.
		chartBoost = ChartBoost.getSharedChartBoost(activity);
		chartBoost.setAppId(Constants.CHART_BOOST_APP_ID);
		chartBoost.setAppSignature(Constants.CHART_BOOST_APP_SIGN);
		chartBoost.install();
		chartBoost.showInterstitial();

		
		// The size bits are masked out of screenLayout: xlarge and large count as large, normal
		// and small do not, and any other value leaves the static flag unchanged, which is false
		// on a fresh process.
		if((getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK)==
				Configuration.SCREENLAYOUT_SIZE_XLARGE){
			isLargeDevice = true;	
		}else if((getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK)==
				Configuration.SCREENLAYOUT_SIZE_LARGE){
			isLargeDevice = true;
		}else if((getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK)==
				Configuration.SCREENLAYOUT_SIZE_NORMAL){
			isLargeDevice = false;
		}else if((getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK)==
				Configuration.SCREENLAYOUT_SIZE_SMALL){
			isLargeDevice = false;
		}
		
		// On a large screen the atlases in onCreateResources become 1152x1536 instead of 480x720.
		if (isLargeDevice) {
			CAMERA_WIDTH = 768;
			CAMERA_HEIGHT = 1024;
		}

		// Read here so onCreateResources already knows whether to load the bubble audio.
		findAppId = getResources().getInteger(R.integer.find_app_id);
		
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The fixed-portrait camera is stretched to fill the whole surface, so the aspect ratio is
		// not preserved on screens that differ from the camera's.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), mCamera);

		// Both flags enable the engine's music and sound managers that onCreateResources draws
		// from.
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);

		return engineOptions;
	}

	/**
	 * Holds the splash image region, placed at the atlas origin.
	 */
	BitmapTextureAtlas textureAtlas;
	ITextureRegion textureRegion;
	@Override
	public void onCreateResources(final OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {

		// Preference files handed to Utility so code outside this class can read them.
		Utility.settingsPreferences = getSharedPreferences("settings", 0);
		Utility.timePreferences = getSharedPreferences("time", 0);
		animalTextureRegions = new ArrayList<TextureRegion>();
		tileTextureRegions = new ArrayList<TextureRegion>();
		// Sized at 1.5 times the camera, e.g. 480x720 for a 320x480 camera, so a full-screen image
		// loaded at (0,0) fits inside the atlas.
		textureAtlas = new BitmapTextureAtlas(getTextureManager(), (int)(CAMERA_WIDTH * 1.5f), (int)(CAMERA_HEIGHT * 1.5f), TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureAtlas.load();

		bgTextureAtlas = new BitmapTextureAtlas(getTextureManager(), (int)(CAMERA_WIDTH * 1.5f), (int)(CAMERA_HEIGHT * 1.5f), TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTextureAtlas.load();


		String image = "gfx/Default.png";
		String bgImage = "gfx/BGImage.png";
		String animalTexturePath = "gfx/items";
		String settingspath = "gfx/SettingsScene";
		// Large devices switch every asset path to its "~ipad" variant, matching the larger
		// camera.
		if (isLargeDevice) {
			image = "gfx/Default~ipad.png";
			bgImage = "gfx/BGImage~ipad.png";
			animalTexturePath = "gfx/items~ipad";
			settingspath = "gfx/SettingsScene~ipad";
		}

		textureRegion =BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, this,  image, 0, 0);
		bgTextureRegion =BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgTextureAtlas, this.getBaseContext(),  bgImage, 0, 0);

		// Errors are only logged, so on failure the static atlases stay null for the scenes that
		// use them.
		try {
			settingsTextureAtlas =  new TextureAtlas(this, mEngine,settingspath);
			animalTextureAtlas =  new TextureAtlas(this, mEngine,animalTexturePath);

		} catch (Exception e) {
			Debug.e("Error", e);
		}

		// An IOException here skips the rest of the block, including the preference lookups,
		// leaving those fields null.
		try {
			mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, Constants.BACKGROUND_MUSIC);
			mMusic.setLooping(true);
			// The bubble track loops quietly at 0.2 volume beside the main music and exists only
			// when findAppId is 6.
			if (findAppId == 6) {
				mBubbleMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "mfx/BubbleBackground.mp3");
				mBubbleMusic.setVolume(0.2f);
				mBubbleMusic.setLooping(true);
			}
			if (findAppId == 6) {
			bubbleSound =SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "mfx/BubblePop.mp3");
			}
			soundWhoosh =SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, Constants.WHOOSH_SOUND);
			boardSound =SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, Constants.BOARDCREAK_SOUND);
			clockSound =SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, Constants.CLOCK_SOUND);
			pauseSound =SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, Constants.PAUSE_SOUND);
			zapSound =SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, Constants.ZAP_SOUND);

			// One preference file per play mode, all in private mode (0).
			preferencesPlayAllDay = getBaseContext().getSharedPreferences(
					"PLAYALLDAY", 0);
			preferencesEasy = getBaseContext().getSharedPreferences(
					"EASY", 0);
			preferencesMedium = getBaseContext().getSharedPreferences(
					"MEDIUM", 0);
			preferencesHard = getBaseContext().getSharedPreferences(
					"HARD", 0);
		} catch (final IOException e) {
			Debug.e("Error", e);
		}		
		// Reached even after a logged failure, so the engine always moves on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		// Background music starts before the logo scene is built; the logo scene's resources are
		// loaded before it is handed to the engine as the first scene.
		Utility.playMusic(mMusic);
		hsLogoScene = new HSLogoScene();
		hsLogoScene.LoadResources(true);
		pOnCreateSceneCallback.onCreateSceneFinished(hsLogoScene);
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {

		boolean handled = false;
		if(pKeyCode == KeyEvent.KEYCODE_BACK){
			if(mCurrentScene == Constants.SceneType.kMenuScene && backScene == Constants.SceneType.kMainMenuScene){

				MenuScene menuScene = ((MenuScene)this.getEngine().getScene());
				MainMenuScene mainMenuScene=new MainMenuScene(menuScene);
				mainMenuScene.LoadResources(false);

			}
			else if(mCurrentScene == Constants.SceneType.kSettingsScene && backScene == Constants.SceneType.kMainMenuScene){

				SettingsScene settingsScene = ((SettingsScene)this.getEngine().getScene());

				MainMenuScene mainMenuScene=new MainMenuScene(settingsScene);
				mainMenuScene.LoadResources(false);

			}else if(mCurrentScene == Constants.SceneType.kScoreScene && backScene == Constants.SceneType.kMainMenuScene){
				ScoreScene scoreScene = ((ScoreScene)this.getEngine().getScene());
				MainMenuScene mainMenuScene=new MainMenuScene(scoreScene);
				mainMenuScene.LoadResources(false);

			}else if(mCurrentScene == Constants.SceneType.kGameOverScene && backScene == Constants.SceneType.kMainMenuScene){
				// Back is swallowed on the game over screen.
			}else if(mCurrentScene == Constants.SceneType.kGameScene && backScene == Constants.SceneType.kMenuScene){
				GameScene gameScene = ((GameScene)this.getEngine().getScene());
				MenuScene menuScene = new MenuScene(gameScene);
				menuScene.LoadResources(false);
			}else if(backScene == Constants.SceneType.kPlayAllDays){
				GameScene.downScoreBoard();
			}else if(backScene == Constants.SceneType.kQuit){
				showQuitDialog();
			}
			handled = true;
		}
		return handled;
	}

	/**
	 * The dialog cannot be dismissed with Back; Yes ends the process through System.exit(0) and No
	 * just closes the dialog.
	 */
	private void showQuitDialog(){
		AlertDialog.Builder exitbuilder = new AlertDialog.Builder(AnimalFindActivity.this);
		exitbuilder.setTitle(Constants.FindAppName)
		.setMessage(QUIT_MESSAGE)
		.setCancelable(false)
		.setPositiveButton(YES,
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				Intent intent = new Intent(AnimalFindActivity.this, AnimalFindActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				System.exit(0);
			}
		}
				)
				.setNegativeButton(NO,
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog stopalert = exitbuilder.create();
		stopalert.show();
	}


	/**
	 * Reads the music key from the preferences file and returns kMusicOn when nothing is stored.
	 */
	public int getMusicPreferenceValue() {

		final SharedPreferences prefs = this.getSharedPreferences(Constants.kKeyPreferences, MODE_PRIVATE);
		return prefs.getInt(Constants.kKeyMusicPreference, Constants.kMusicOn);

	}

	/**
	 * Writes to the same file and key that getMusicPreferenceValue reads; commit stores the value
	 * synchronously.
	 */
	public void setMusicPreferenceValue(final int aSettingsValue) {

		final SharedPreferences prefs = this.getSharedPreferences(Constants.kKeyPreferences, MODE_PRIVATE);
		final SharedPreferences.Editor prefsPrivateEditor = prefs.edit();
		prefsPrivateEditor.putInt(Constants.kKeyMusicPreference, aSettingsValue);
		prefsPrivateEditor.commit();
	}



	@Override
	public void onPauseGame() {
		super.onPauseGame();
		if (findAppId == 6) {
			Utility.stopMusic(mBubbleMusic);
		}
		Utility.stopMusic(mMusic);
		clockSound.stop();
	}

	@Override
	public synchronized void onWindowFocusChanged(boolean pHasWindowFocus) {
		super.onWindowFocusChanged(pHasWindowFocus);
		if (!pHasWindowFocus) {
			if (findAppId == 6) {
				Utility.stopMusic(mBubbleMusic);
			}
			Utility.stopMusic(mMusic);
			clockSound.stop();
		} else {
			Handler h = new Handler();
			Runnable r = new Runnable() {
				@Override
				public void run() {
					if ((findAppId == 6) && (mBubbleMusic != null) && (!mBubbleMusic.isPlaying()))
						mBubbleMusic.play();
					Utility.playMusic(mMusic);
				}
			};
			h.post(r);
		}
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
	}

	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.flip_render;
	}

	/**
	 * Clears both containers, so together with the show methods at most one ad is visible at a
	 * time.
	 */
	public void removeAd() {
		LinearLayout layout_bottom = (LinearLayout)findViewById(R.id.bottom);
		layout_bottom.removeAllViews();

		LinearLayout layout_top = (LinearLayout)findViewById(R.id.top);
		layout_top.removeAllViews();
	}

	/**
	 * Builds a new AdWhirlLayout on every call; callers clear the containers first so views do not
	 * pile up.
	 */
	private void attachAd(LinearLayout layout)
	{
		AdWhirlLayout adWhirlLayout = new AdWhirlLayout(this, "YOUR_ADWHIRL_KEY");
		layout.addView(adWhirlLayout);
	}

	/**
	 * Switching between showTopAd and showBottomAd moves the ad, because each clears both
	 * containers before attaching.
	 */
	public void showTopAd() {
		removeAd();
		LinearLayout layout = (LinearLayout)findViewById(R.id.top);
		attachAd(layout);		
	}

	public void showBottomAd() {
		removeAd();
		LinearLayout layout = (LinearLayout)findViewById(R.id.bottom);
		attachAd(layout);
	}


	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

		IEntityModifier.IEntityModifierListener listener = new IEntityModifier.IEntityModifierListener(){
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {

				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						new MainMenuScene(hsLogoScene).LoadResources(true);
					}
				});			
			}
		};

		DelayModifier delayModifier=new DelayModifier(3,listener);
		SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(delayModifier);
		pScene.registerEntityModifier(sequenceEntityModifier);
		// Signalled at once; the switch to the main menu happens later, when the delay finishes.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
}
