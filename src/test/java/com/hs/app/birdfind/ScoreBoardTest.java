/*
 * These tests check that HighScore keeps the five highest scores, best first, and that the score
 * board scene lists four tables from the activity's preferences. They also check that going back
 * to the main menu frees the textures that both scenes loaded.
 */
package com.hs.app.birdfind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreBoardTest {

	@Test
	public void highScoreKeepsTheFiveBestBestFirst() {
		HighScore scores = new HighScore(RuntimeEnvironment.getApplication().getSharedPreferences("EASY", 0));
		// An empty slot reads as 0.
		assertEquals(0, scores.getScore(0));
		// Seven scores are added; 10 and 5 fall off, which leaves 60, 50, 40, 30 and 20 with their
		// names.
		int[] added = { 30, 50, 10, 40, 20, 60, 5 };
		for (int score : added) {
			scores.addScore("P" + score, score);
		}
		int[] kept = { 60, 50, 40, 30, 20 };
		for (int slot = 0; slot < 5; slot++) {
			assertEquals(kept[slot], scores.getScore(slot));
			assertEquals("P" + kept[slot], scores.getName(slot));
		}
	}

	@Test
	public void scoreBoardShowsFourRankedTablesWithShortNames() {
		Game game = new Game();
		// "Alexander" shows as "Alexa", so names are cut to five characters.
		new HighScore(game.activity.preferencesPlayAllDay).addScore("Alexander", 70);
		new HighScore(game.activity.preferencesEasy).addScore("Bo", 20);
		new HighScore(game.activity.preferencesEasy).addScore("Cy", 30);
		new HighScore(game.activity.preferencesMedium).addScore("Di", 40);
		new HighScore(game.activity.preferencesHard).addScore("Ed", 50);

		MainMenuScene main = game.mainMenu();
		game.tap(main, main.textureAtlas.regionForKey("MainScoreBoard.png"));
		game.idle(1.3);
		ScoreScene board = (ScoreScene) game.scene();
		List<String> texts = Game.texts(board);
		// The tables come in the order play-all-day, easy, medium, hard, each as name, rank and
		// score per row, and empty slots add no text at all.
		assertEquals(Arrays.asList("Alexa", "1", "70", "Cy", "1", "30", "Bo", "2", "20", "Di", "1", "40", "Ed", "1", "50"), texts);
		assertFalse(texts.contains("0"));

		game.back();
		assertTrue(game.scene() instanceof MainMenuScene);
		// Each scene left frees the textures it loaded.
		game.idle(0.1);
		TextureManager textures = game.activity.getTextureManager();
		assertFalse(textures.isTextureLoaded(main.textureAtlas.mTexture));
		assertFalse(textures.isTextureLoaded(board.textureAtlas.mTexture));
		assertFalse(textures.isTextureLoaded(board.scoreFontTextureAtlas));
	}
}
