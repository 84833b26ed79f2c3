/*
 * Opens a play-all-day round, lets its clock count up to 00:02, then presses back to pause. The
 * pause panel slides in to 0.833 of the camera height. The tests check that pausing freezes both
 * the clock and the tiles, and they use the panel's resume, main menu and save buttons, saving
 * into the play-all-day list.
 */
package com.hs.app.birdfind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.hs.app.common.Constants;
import com.hs.app.common.ItemSprite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayAllDayTest {

	private final Game game = new Game();
	private GameScene round;

	@Before
	public void openPlayAllDayAndPause() {
		MainMenuScene menu = game.mainMenu();
		game.tap(menu, menu.textureAtlas.regionForKey("PlayBoard.png"));
		game.idle(1.3);
		round = (GameScene) game.scene();
		game.idle(2);
		assertTrue(Game.texts(round).contains("00:02"));
		game.back();
		game.idle(1.1);
		assertEquals(Constants.CAMERA_HEIGHT * 0.833f, GameScene.pauseEntity.getY(), 0.01);
	}

	private void tapPauseButton(String image) {
		// The buttons are looked up under the static pauseEntity, not under the round.
		game.tap(GameScene.pauseEntity, round.pauseTextureAtlas.regionForKey(image));
	}

	@Test
	public void pauseStopsTheClockAndTheTilesUntilResume() {
		ItemSprite named = Game.namedItem(round);
		// While paused, a tap on the named tile scores nothing and three seconds leave the clock
		// at 00:02.
		game.tap(Game.tileOf(round, named));
		game.idle(3);
		assertEquals(0, GameScene.score);
		assertTrue(Game.texts(round).contains("00:02"));

		tapPauseButton("Resume.png");
		game.idle(1.1);
		// Resume slides the panel back off screen to y -150, and the clock goes on to 00:03.
		assertEquals(-150, GameScene.pauseEntity.getY(), 0.01);
		assertTrue(Game.texts(round).contains("00:03"));
		game.tap(Game.tileOf(round, named));
		assertEquals(10, GameScene.score);
	}

	@Test
	public void mainMenuButtonReturnsToTheMainMenu() {
		tapPauseButton("MainMenu.png");
		game.idle(1.1);
		assertTrue(game.scene() instanceof MainMenuScene);
	}

	@Test
	public void saveScoreStoresTheScoreInThePlayAllDayList() {
		// The score is set directly so the saved entry holds a known 40.
		GameScene.score = 40;
		tapPauseButton("SaveScore.png");
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) org.robolectric.Shadows.shadowOf(dialog).getView()).setText("Robin");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		game.idle(1.1);

		HighScore scores = new HighScore(game.activity.preferencesPlayAllDay);
		assertEquals("Robin", scores.getName(0));
		assertEquals(40, scores.getScore(0));
		assertTrue(game.scene() instanceof ScoreScene);
		assertTrue(Game.texts(game.scene()).contains("Robin"));
	}
}
