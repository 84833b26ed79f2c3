/*
 * Each test opens a new game at the main menu and taps one of its sprites. The boards switch
 * scenes only after their animation, for which 1.3 seconds is enough and 1.0 is not. The music
 * button flips the stored preference, the music and its icon. The more-apps button logs a request
 * under the "ChartBoost" tag when a network is present and shows a toast when none is.
 */
package com.hs.app.birdfind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.hs.app.common.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	private Game game;
	private MainMenuScene menu;

	@Before
	public void openMainMenu() {
		game = new Game();
		menu = game.mainMenu();
	}

	private void tapBoard(String image) {
		game.tap(menu, menu.textureAtlas.regionForKey(image));
		// Waiting 1.3 seconds covers the board animation before the new scene is read.
		game.idle(1.3);
	}

	@Test
	public void playBoardOpensPlayAllDay() {
		tapBoard("PlayBoard.png");
		// The play board leads straight to a round in play-all-day mode, with no difficulty menu.
		assertEquals(Constants.LevelType.PLAY_ALL_DAY, ((GameScene) game.scene()).gameMode);
	}

	@Test
	public void scoreBoardOpensTheScores() {
		tapBoard("MainScoreBoard.png");
		assertTrue(game.scene() instanceof ScoreScene);
	}

	@Test
	public void tikTokBoardOpensTheDifficultyMenu() {
		tapBoard("TikTokBoard.png");
		assertTrue(game.scene() instanceof MenuScene);
	}

	@Test
	public void boardOpensNothingBeforeItsAnimationEnds() {
		game.tap(menu, menu.textureAtlas.regionForKey("TikTokBoard.png"));
		// After 1.0 seconds the animation is still running, so the same menu object is current.
		game.idle(1.0);
		assertTrue(game.scene() == menu);
	}

	@Test
	public void musicButtonFlipsThePreferenceTheMusicAndItsIcon() {
		game.tap(menu, menu.textureAtlas.regionForKey("MusicOn.png"));
		game.idle(0.1);
		assertEquals(Constants.kMusicOff, game.activity.getMusicPreferenceValue());
		assertFalse(AnimalFindActivity.mMusic.isPlaying());
		assertNotNull(Game.sprite(menu, menu.textureAtlas.regionForKey("MusicOff.png")));

		// The MusicOn sprite stays in the scene, so the second tap finds it again, while the
		// MusicOff sprite appears after the first tap and is gone after the second.
		game.tap(menu, menu.textureAtlas.regionForKey("MusicOn.png"));
		game.idle(0.1);
		assertEquals(Constants.kMusicOn, game.activity.getMusicPreferenceValue());
		assertTrue(AnimalFindActivity.mMusic.isPlaying());
		assertNull(Game.sprite(menu, menu.textureAtlas.regionForKey("MusicOff.png")));
	}

	@Test
	public void moreAppsAsksChartBoostWithANetworkAndToastsWithout() {
		game.tap(menu, menu.textureAtlas.regionForKey("AppMore.png"));
		assertTrue(ShadowLog.getLogsForTag("ChartBoost").stream().anyMatch(log -> log.msg.equals("showMoreApps")));

		ConnectivityManager connectivity = (ConnectivityManager) game.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the button take its no-connection path.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		game.tap(menu, menu.textureAtlas.regionForKey("AppMore.png"));
		assertEquals("Internet Connection Not Found", ShadowToast.getTextOfLatestToast());
	}
}
