/*
 * Each test plays an Easy round with the score forced to 20 until its clock runs out, then
 * exercises the game over scene: play again, main menu, saving a score and the rate prompt.
 * assertFreed checks that leaving the scene unloads both its atlas texture and its font texture.
 * The rate test builds further GameOverScenes directly, and each one counts one game over in the
 * "apprater" file.
 */
package com.hs.app.birdfind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.hs.app.common.Constants;

import org.andengine.opengl.texture.TextureManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

	private final Game game = new Game();
	private GameOverScene over;

	@Before
	public void playEasyUntilTheTimeIsUp() {
		game.round("Easy");
		// The score is set directly so the saved value is known, and 61.1 seconds outlasts the
		// round's clock.
		GameScene.score = 20;
		game.idle(61.1);
		over = (GameOverScene) game.scene();
	}

	private void tapButton(String image) {
		game.tap(over, over.textureAtlas.regionForKey(image));
	}

	private void save(String name) {
		tapButton("SaveScore.png");
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		game.idle(0.1);
	}

	private void assertFreed() {
		TextureManager textures = game.activity.getTextureManager();
		assertFalse(textures.isTextureLoaded(over.textureAtlas.mTexture));
		assertFalse(textures.isTextureLoaded(over.font.getTexture()));
	}

	@Test
	public void playAgainOpensANewRoundOfTheSameLevel() {
		tapButton("PlayAgain.png");
		game.idle(1.1);
		GameScene round = (GameScene) game.scene();
		// The new round keeps the level, and the static score starts again at 0.
		assertEquals(Constants.LevelType.EASY, round.gameMode);
		assertEquals(0, GameScene.score);
		assertFreed();
	}

	@Test
	public void mainMenuReturnsToTheMainMenuAndBackIsSwallowed() {
		// Back has no effect on the game over scene, which stays current.
		game.back();
		game.idle(0.1);
		assertTrue(game.scene() == over);
		tapButton("MainMenu.png");
		assertTrue(game.scene() instanceof MainMenuScene);
	}

	@Test
	public void saveScoreStoresTheScoreInTheLevelsListAndShowsTheScores() {
		save("Hen");
		HighScore easy = new HighScore(game.activity.preferencesEasy);
		assertEquals("Hen", easy.getName(0));
		assertEquals(20, easy.getScore(0));
		assertEquals(0, new HighScore(game.activity.preferencesHard).getScore(0));
		assertTrue(game.scene() instanceof ScoreScene);
		assertTrue(Game.texts(game.scene()).contains("Hen"));
		game.idle(0.1);
		assertFreed();
	}

	@Test
	public void blankNameStoresNothingButShowsTheScores() {
		// A name made only of spaces is treated as blank.
		save("  ");
		assertEquals(0, new HighScore(game.activity.preferencesEasy).getScore(0));
		assertTrue(game.scene() instanceof ScoreScene);
	}

	private AlertDialog gameOvers(int count) {
		for (int i = 0; i < count; i++) {
			// LoadResources(false) runs the scene's loading without the separate onLoadScene call,
			// and each construction counts one game over.
			new GameOverScene(over).LoadResources(false);
		}
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private void daysPass() {
		// Moves the stored first time four days back, past the three-day wait, and leaves the
		// count as it is.
		game.activity.getSharedPreferences("apprater", 0).edit()
				.putLong("date_firstlaunch", System.currentTimeMillis() - 4 * 24 * 60 * 60 * 1000L).commit();
	}

	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		game.idle(0.01);
	}

	@Test
	public void rateDialogShowsAfterEnoughGameOversAndDaysUntilRateOrNoThanks() {
		// No dialog appears yet, because three days have not passed, whatever the count.
		assertNull(gameOvers(4));
		daysPass();
		AlertDialog later = gameOvers(1);
		assertEquals(Constants.FindAppName, shadowOf(later).getTitle().toString());
		click(later, DialogInterface.BUTTON_NEUTRAL);
		daysPass();
		// Later cleared the count, so these four calls reach only 4 and the latest dialog is still
		// the old one.
		assertTrue(gameOvers(4) == later);

		// The fifth call after Later finds the count at 5 and the stamp four days old.
		AlertDialog rate = gameOvers(1);
		assertTrue(rate != later);
		click(rate, DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Uri.parse("market://details?id=" + Constants.APP_PNAME), store.getData());
		daysPass();
		// Rate set the flag, so even six more calls show nothing new.
		assertTrue(gameOvers(6) == rate);

		// Clearing the file removes the flag so the No thanks path can start from nothing.
		game.activity.getSharedPreferences("apprater", 0).edit().clear().commit();
		gameOvers(4);
		daysPass();
		AlertDialog noThanks = gameOvers(1);
		assertTrue(noThanks != rate);
		click(noThanks, DialogInterface.BUTTON_NEGATIVE);
		// No thanks sets the same flag, so the next game over shows no new dialog.
		assertTrue(gameOvers(1) == noThanks);
	}
}
