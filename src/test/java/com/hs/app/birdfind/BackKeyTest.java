/*
 * Robolectric tests of the back key, the quit dialog and window focus, each on a fresh activity
 * driven through Game. The idle times give animations and scene switches time to finish before the
 * current scene is checked.
 */
package com.hs.app.birdfind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {

	private final Game game = new Game();

	@Test
	public void backFromTheMenusReturnsToTheMainMenu() {
		MainMenuScene main = game.mainMenu();
		game.tap(main, main.textureAtlas.regionForKey("TikTokBoard.png"));
		// Waiting 1.3 seconds lets the board's animation end and the difficulty menu load.
		game.idle(1.3);
		game.back();
		// Back builds the main menu anew, so the scene is fetched again before its score board is
		// tapped.
		main = (MainMenuScene) game.scene();

		game.tap(main, main.textureAtlas.regionForKey("MainScoreBoard.png"));
		game.idle(1.3);
		assertTrue(game.scene() instanceof ScoreScene);
		game.back();
		assertTrue(game.scene() instanceof MainMenuScene);
	}

	@Test
	public void backFromATimedRoundReturnsToTheDifficultyMenu() {
		GameScene round = game.round("Medium");
		game.back();
		assertTrue(game.scene() instanceof MenuScene);
		// A short idle lets the round's teardown run, after which it holds no children.
		game.idle(0.1);
		assertEquals(0, round.getChildCount());
	}

	@Test
	public void backOnTheMainMenuAsksToQuitAndNoKeepsTheGame() {
		game.mainMenu();
		game.back();
		AlertDialog quit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Are you sure you want to quit?", shadowOf(quit).getMessage().toString());
		// The negative button closes the dialog and leaves the activity running.
		quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		game.idle(0.1);
		assertFalse(quit.isShowing());
		assertTrue(game.scene() instanceof MainMenuScene);
		assertFalse(game.activity.isFinishing());
	}

	@Test
	public void pauseAndLostFocusStopTheMusicAndTheClockRegainedFocusRestartsIt() {
		game.mainMenu();
		AnimalFindActivity.clockSound.play();
		game.controller.pause();
		assertFalse(AnimalFindActivity.mMusic.isPlaying());
		assertFalse(AnimalFindActivity.clockSound.isPlaying());
		// After resume, the music is checked only once focus returns.
		game.controller.resume();

		game.activity.onWindowFocusChanged(true);
		game.idle(0.1);
		assertTrue(AnimalFindActivity.mMusic.isPlaying());
		AnimalFindActivity.clockSound.play();
		game.activity.onWindowFocusChanged(false);
		assertFalse(AnimalFindActivity.mMusic.isPlaying());
		assertFalse(AnimalFindActivity.clockSound.isPlaying());

		// With the music preference set to 0, regained focus leaves the music stopped.
		game.activity.setMusicPreferenceValue(0);
		game.activity.onWindowFocusChanged(true);
		game.idle(0.1);
		assertFalse(AnimalFindActivity.mMusic.isPlaying());
	}
}
