package com.hs.app.birdfind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.hs.app.common.Constants;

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

	@Test
	public void playAgainOpensANewRoundOfTheSameLevel() {
		tapButton("PlayAgain.png");
		game.idle(1.1);
		GameScene round = (GameScene) game.scene();
		assertEquals(Constants.LevelType.EASY, round.gameMode);
		assertEquals(0, GameScene.score);
	}

	@Test
	public void mainMenuReturnsToTheMainMenuAndBackIsSwallowed() {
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
	}

	@Test
	public void blankNameStoresNothingButShowsTheScores() {
		save("  ");
		assertEquals(0, new HighScore(game.activity.preferencesEasy).getScore(0));
		assertTrue(game.scene() instanceof ScoreScene);
	}

	@Test
	public void rateDialogShowsAfterEnoughGameOversAndDaysUntilNoThanks() {
		for (int i = 0; i < 4; i++) {
			new GameOverScene(over).LoadResources(false);
		}
		assertNull(ShadowAlertDialog.getLatestDialog());
		game.activity.getSharedPreferences("apprater", 0).edit()
				.putLong("date_firstlaunch", System.currentTimeMillis() - 4 * 24 * 60 * 60 * 1000L).commit();

		new GameOverScene(over).LoadResources(false);
		AlertDialog rate = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(Constants.FindAppName, shadowOf(rate).getTitle().toString());
		rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		game.idle(0.01);
		Intent store = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Uri.parse("market://details?id=" + Constants.APP_PNAME), store.getData());

		new GameOverScene(over).LoadResources(false);
		AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(again != rate);
		again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		game.idle(0.01);
		new GameOverScene(over).LoadResources(false);
		assertTrue(ShadowAlertDialog.getLatestDialog() == again);
	}
}
