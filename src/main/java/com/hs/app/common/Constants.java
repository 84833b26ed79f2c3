/*
 * Holds the game's shared constants: scene, item and difficulty enums, sound asset paths,
 * preference names, build flags, colors, and the screen positions of most sprites. Every interface
 * field is implicitly public, static and final. So each position is computed once, as a fraction
 * of the camera size read from AnimalFindActivity.activity when the interface is first
 * initialized. That activity, with its CAMERA_WIDTH and CAMERA_HEIGHT, must be set before any
 * non-constant field here is read. Otherwise initialization fails and the interface stays unusable
 * for the rest of the process.
 */
package com.hs.app.common;

import com.hs.app.birdfind.AnimalFindActivity;

import org.andengine.util.color.Color;

/*
Interface Name : Constants
Description : It has constants values used in Project
 */

public interface Constants {
	
	enum SceneType
	{
		kMainMenuScene,		
		kMenuScene,
		kSettingsScene,
		kScoreScene,
		kGameOverScene,
		kPlayAllDays,
		kQuit,
        kGameScene
	}	

	String FindAppName = "Bird Find";

    /**
     * The sound constants are relative paths under an mfx/ folder, so whatever loads them must
     * resolve them against the same root.
     */
    String JUMP_SOUND =  "mfx/Jump.mp3";
    String WHOOSH_SOUND =  "mfx/Whooosh.mp3";

    String BACKGROUND_MUSIC = "mfx/background_sound.mp3";
    String ZAP_SOUND =  "mfx/Zap.mp3";
    String CLOCK_SOUND = "mfx/clock.mp3";
    String BOARDCREAK_SOUND = "mfx/BoardCreak.mp3";
    String APPLAUSE = "mfx/Applause.mp3";
    String PAUSE_SOUND = "mfx/Pause.mp3";
    String WRONG = "mfx/wrong.mp3";
    String STARFLIP = "mfx/StarFlip.mp3";

    //preferences
    String kKeyPreferences = "Preferences";
    /**
     * kMusicOff and kMusicOn below are the two values Utility.playMusic checks against; only
     * kMusicOn lets music start.
     */
    String kKeyMusicPreference = "music";

    /**
     * These are compile-time constants, which the compiler may inline into the classes that read
     * them, so changing one requires recompiling those classes.
     */
    public static final boolean isGooglePlay = true;
    public static final boolean isFreeVersion = true;


    public static final boolean isTestAd = false;


    /**
     * Utility.loadFindItems maps the XML type values 0, 1, 2 and 3 onto these four constants in
     * this order; a new type needs a new case there.
     */
    enum ItemType
    {
        kAll,
        kNumbers,
        kAlphabetsCapital,
        kAlphabetsSmall
    }
    // Difficulty Level
    enum LevelType {
        EASY,
        MEDIUM,
        HARD,
        PLAY_ALL_DAY
    }

    /**
     * APP_PNAME has no final in its declaration, but as an interface field it is final all the
     * same.
     */
    public static String APP_PNAME = "com.hs.app.birdfind";
    public static final String adwhirlId = "YOUR_ADWHIRL_ID";
    public static final String CHART_BOOST_APP_ID = "YOUR_CHARTBOOST_APP_ID";
    public static final String  CHART_BOOST_APP_SIGN = "YOUR_CHARTBOOST_APP_SIGNATURE";

    int kMusicOff = 0;
    int kMusicOn  = 1;

    /**
     * These are copied once, at initialization; a later change to the activity's camera size
     * reaches neither these fields nor any position derived from them.
     */
    float CAMERA_WIDTH = AnimalFindActivity.activity.CAMERA_WIDTH;
    float CAMERA_HEIGHT = AnimalFindActivity.activity.CAMERA_HEIGHT;

    // Color array
    Color[] gameColor = { new Color(0.83f, 0.65f, 0.00f),new Color(0.83f, 0.65f, 0.00f),new Color(0.83f, 0.65f, 0.00f)};
    Color gameBorderColor = new Color(0.15f, 0.02f, 0.09f);

    // Constants for location values of sprites on the screen, as multiples of the camera size

    float PlayBoardOutline_SpriteX = CAMERA_WIDTH * 0.046f;
    float PlayBoardOutline_SpriteY = CAMERA_HEIGHT * 0.35f;

    float PlayBoardStick_SpriteX = CAMERA_WIDTH * 0.215f;
    float PlayBoardStick_SpriteY = CAMERA_HEIGHT * 0.3f;

    /**
     * For example, on an 800 by 480 camera PlayBoard_SpriteX is 20 and PlayBoard_SpriteY is
     * 174.72; every position scales this way, so layouts keep their proportions at any camera
     * size.
     */
    float PlayBoard_SpriteX = CAMERA_WIDTH * 0.025f;
    float PlayBoard_SpriteY = CAMERA_HEIGHT * 0.364f;

    float MainScoreBoardStick_SpriteX = CAMERA_WIDTH*0.796f;
    float MainScoreBoardStick_SpriteY = CAMERA_HEIGHT*0.554f;

    float TikTokStick_SpriteX = CAMERA_WIDTH*0.634f;
    float TikTokStick_SpriteY = CAMERA_HEIGHT*0.391f;

    float MainScoreBoard_SpriteX = CAMERA_WIDTH*0.656f;
    float MainScoreBoard_SpriteY = CAMERA_HEIGHT*0.587f;

    float Title_SpriteX = CAMERA_WIDTH*0.162f;
    float Title_SpriteY = CAMERA_HEIGHT*0.087f;

    float TikTokBoard_SpriteX = CAMERA_WIDTH*0.484f;
    float TikTokBoard_SpriteY = CAMERA_HEIGHT*0.4f;

    /**
     * A negative X, or the giraffe's X of 1.25 times the width, places these sprites outside the
     * camera on the left and on the right.
     */
    float FoxImage_SpriteX = -CAMERA_WIDTH*0.215f;
    float FoxImage_SpriteY = CAMERA_HEIGHT*0.77f;

    float GiraffeImage_SpriteX = CAMERA_WIDTH*1.25f;
    float GiraffeImage_SpriteY = CAMERA_HEIGHT*0.375f;

    float Stone_SpriteX = CAMERA_WIDTH*0.453f;
    float Stone_SpriteY = CAMERA_HEIGHT*0.895f;

    float Music_SpriteX = CAMERA_WIDTH*0.843f;
    float Music_SpriteY = CAMERA_HEIGHT*0.0312f;

    float More_SpriteX = CAMERA_WIDTH*0.046f;
    float More_SpriteY = CAMERA_HEIGHT*0.208f;

    /**
     * The game-over, pause, score and menu group use negative Y values, which place them outside
     * the camera on the side below Y 0. The ...Down constants further on give their in-view Y,
     * e.g. MainMenu_SpriteY is -96 against MainMenuDown_SpriteY 300 on a 480 high camera.
     */
    float GameOver_SpriteX = CAMERA_WIDTH*0.187f;
    float GameOver_SpriteY = -CAMERA_HEIGHT*0.83f;
    /**
     * The static modifier is redundant on an interface field; the value is still final and fixed
     * at 0, not scaled by the camera.
     */
    static float GameOverImage_SpriteY = 0.0f;

    float ScoreText_SpriteX = CAMERA_WIDTH*0.25f;
    float ScoreText_SpriteY = -CAMERA_HEIGHT*0.65f;

    float GamePausedScoreText_SpriteX = CAMERA_WIDTH*0.6f;
    float GamePausedScoreText_SpriteY = -CAMERA_HEIGHT*0.65f;

    float GamePaused_SpriteX = CAMERA_WIDTH*0.246f;
    float GamePaused_SpriteY = -CAMERA_HEIGHT*0.714f;

    float MainMenu_SpriteX = CAMERA_WIDTH*0.41f;
    float MainMenu_SpriteY = -CAMERA_HEIGHT*0.2f;

    float SaveScore_SpriteX = CAMERA_WIDTH*0.4f;
    float SaveScore_SpriteY = -CAMERA_HEIGHT*0.5f;

    float Resume_SpriteX = CAMERA_WIDTH*0.39f;
    float Resume_SpriteY = -CAMERA_HEIGHT*0.358f;

    float GameOverDown_SpriteX = CAMERA_WIDTH*0.187f;
    static float GameOverDown_SpriteY = 0.0f;

    float ScoreTextDown_SpriteX = CAMERA_WIDTH*0.234f;
    float ScoreTextDown_SpriteY = CAMERA_HEIGHT*0.177f;

    float GamePausedDown_SpriteX = CAMERA_WIDTH*0.253f;
    float GamePausedDown_SpriteY = CAMERA_HEIGHT*0.13f;

    float MainMenuDown_SpriteX = CAMERA_WIDTH*0.412f;
    float MainMenuDown_SpriteY = CAMERA_HEIGHT*0.625f;

    float SaveScoreDown_SpriteX = CAMERA_WIDTH*0.4f;
    float SaveScoreDown_SpriteY = CAMERA_HEIGHT*0.322f;

    float ResumeDown_SpriteX = CAMERA_WIDTH*0.39f;
    float ResumeDown_SpriteY = CAMERA_HEIGHT*0.478f;


    float SelectionBoard_SpriteX = CAMERA_WIDTH*0.243f;
    float SelectionBoard_SpriteY = CAMERA_HEIGHT*0.25f;

    /**
     * The Easy, Medium and Hard positions stack downward at 0.343, 0.479 and 0.687 of the height,
     * below the selection board's 0.25.
     */
    float Easy_SpriteX = CAMERA_WIDTH*0.325f;
    float Easy_SpriteY = CAMERA_HEIGHT*0.343f;

    float Medium_SpriteX = CAMERA_WIDTH*0.325f;
    float Medium_SpriteY = CAMERA_HEIGHT*0.479f;

    float Hard_SpriteX = CAMERA_WIDTH*0.34f;
    float Hard_SpriteY = CAMERA_HEIGHT*0.687f;

    float GameOverImage_SpriteX = CAMERA_WIDTH*0.187f;

    float GameOverText_SpriteX = CAMERA_WIDTH*0.265f;
    float GameOverText_SpriteY = CAMERA_HEIGHT*0.11f;

    float GameOverScore_SpriteX = CAMERA_WIDTH*0.296f;
    float GameOverScore_SpriteY = CAMERA_HEIGHT*0.177f;

    float GameOverSaveScore_SpriteX = CAMERA_WIDTH*0.4f;
    float GameOverSaveScore_SpriteY = CAMERA_HEIGHT*0.329f;

    float GameOverMainmenu_SpriteX = CAMERA_WIDTH*0.412f;
    float GameOverMainmenu_SpriteY = CAMERA_HEIGHT*0.629f;

    float GameOverPlayAgain_SpriteX = CAMERA_WIDTH*0.39f;
    float GameOverPlayAgain_SpriteY = CAMERA_HEIGHT*0.475f;

    float GameOverScoreText_SpriteX = CAMERA_WIDTH*0.64f;
    float GameOverScoreText_SpriteY = CAMERA_HEIGHT*0.18f;

    float SelectionBoardMedium_SpriteX = CAMERA_WIDTH*0.243f;
    float SelectionBoardMedium_SpriteY = CAMERA_HEIGHT*0.389f;

    float SelectionBoardHard_SpriteX = CAMERA_WIDTH*0.256f;
    float SelectionBoardHard_SpriteY = CAMERA_HEIGHT*0.66f;

    float EasyBoardOutline_SpriteX = CAMERA_WIDTH*0.14f;
    float EasyBoardOutline_SpriteY = CAMERA_HEIGHT*0.135f;

    float MediumBoardOutline_SpriteX = CAMERA_WIDTH*0.256f;
    float MediumBoardOutline_SpriteY = CAMERA_HEIGHT*0.39f;

    float HardBoardOutline_SpriteX = CAMERA_WIDTH*0.39f;
    float HardBoardOutline_SpriteY = CAMERA_HEIGHT*0.66f;

    float kSoundImageX = CAMERA_WIDTH * 0.187f;
    float kSoundImageY = CAMERA_HEIGHT * 0.05f;

    /**
     * The star and clock images also take a small negative Y, just past the Y 0 edge.
     */
    float kStarImageX = CAMERA_WIDTH * 0.0156f;
    float kStarImageY = -CAMERA_HEIGHT * 0.041f;

    float kClockImageX = CAMERA_WIDTH * 0.61f;
    float kClockImageY = -CAMERA_HEIGHT * 0.041f;
}
