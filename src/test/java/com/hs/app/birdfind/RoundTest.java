/*
 * These tests play rounds of the find game through the Game helper and check the board layout, the
 * score, the sounds, the clock and the hint. Each test gets a new Game from the field. sound reads
 * a private Sound of GameScene by reflection, so a test can stop it or check whether it plays.
 * items counts the ItemSprite entities that Game.all returns. GameScene.score is static, so tests
 * read it directly, and the clock test sets it.
 */
package com.hs.app.birdfind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import com.hs.app.common.Constants;
import com.hs.app.common.ItemSprite;
import com.hs.app.common.Utility;

import java.lang.reflect.Field;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {

	private final Game game = new Game();

	/**
	 * getDeclaredField throws NoSuchFieldException if GameScene has no field of this name, so
	 * renaming the sound fields breaks these tests.
	 */
	private static Sound sound(GameScene round, String field) throws Exception {
		Field sound = GameScene.class.getDeclaredField(field);
		sound.setAccessible(true);
		return (Sound) sound.get(round);
	}

	private static int items(GameScene round) {
		int items = 0;
		for (Entity entity : Game.all(round)) {
			if (entity instanceof ItemSprite) {
				items++;
			}
		}
		return items;
	}

	@Test
	public void difficultyMenuOpensEachLevelWithItsBoardAndAd() {
		MainMenuScene main = game.mainMenu();
		game.tap(main, main.textureAtlas.regionForKey("TikTokBoard.png"));
		// After the board is tapped and 1.3 s pass, one ad view sits in the top layout and none in
		// the bottom one.
		game.idle(1.3);
		LinearLayout top = game.activity.findViewById(R.id.top);
		LinearLayout bottom = game.activity.findViewById(R.id.bottom);
		assertEquals(1, top.getChildCount());
		assertEquals(0, bottom.getChildCount());

		MenuScene menu = (MenuScene) game.scene();
		game.tap(menu, menu.textureAtlas.regionForKey("Hard.png"));
		game.idle(0.1);
		// A second choice before the round opens is too late.
		game.tap(menu, menu.textureAtlas.regionForKey("Easy.png"));
		game.idle(0.8);
		// At 0.9 s after the first choice the menu still shows, and by 1.0 s the round has
		// replaced it.
		assertTrue(game.scene() == menu);
		game.idle(0.2);
		GameScene round = (GameScene) game.scene();
		assertEquals(Constants.LevelType.HARD, round.gameMode);
		// Hard gives 1 + 5 * 4 = 21 touch areas: the sound board at index 0 and 20 tiles, with 4
		// items among the entities.
		assertEquals(1 + 5 * 4, round.getTouchAreas().size());
		assertEquals(4, items(round));
		// Neither ad layout has any children once the round shows.
		assertEquals(0, bottom.getChildCount() + top.getChildCount());
	}

	@Test
	public void namedTileScoresAndIsReplacedOtherTilesDoNot() throws Exception {
		GameScene round = game.round("Easy");
		// Easy gives 1 + 4 * 3 = 13 touch areas, with 3 items, and an ad in the bottom layout
		// only.
		assertEquals(1 + 4 * 3, round.getTouchAreas().size());
		assertEquals(3, items(round));
		assertEquals(1, ((LinearLayout) game.activity.findViewById(R.id.bottom)).getChildCount());
		assertEquals(0, ((LinearLayout) game.activity.findViewById(R.id.top)).getChildCount());

		// Until the name has been shown for 1.4 s no tile counts.
		game.tap((Sprite) round.getTouchAreas().get(1));
		assertEquals(0, GameScene.score);
		// The wrong sound is stopped here, so the isPlaying check below shows a new play caused by
		// the later wrong tap.
		sound(round, "wrongSound").stop();
		game.idle(1.5);

		ItemSprite named = Game.namedItem(round);
		// The loop starts at 1 to skip the sound board, and it taps the first tile that does not
		// hold the named item.
		for (int i = 1; i < round.getTouchAreas().size(); i++) {
			Sprite tile = (Sprite) round.getTouchAreas().get(i);
			if (tile != Game.tileOf(round, named)) {
				game.tap(tile);
				break;
			}
		}
		assertEquals(0, GameScene.score);
		assertTrue(sound(round, "wrongSound").isPlaying());

		game.tap(Game.tileOf(round, named));
		assertEquals(10, GameScene.score);
		// A second tap on the same tile leaves the score at 10.
		game.tap(Game.tileOf(round, named));
		assertEquals(10, GameScene.score);
		// After 1.1 s the named item is gone, the count is still 3, and a different name is asked
		// for.
		game.idle(1.1);
		assertFalse(Game.all(round).contains(named));
		assertEquals(3, items(round));
		assertNotEquals(named.getItemName(), Game.namedItem(round).getItemName());
	}

	@Test
	public void soundBoardReplaysTheName() throws Exception {
		GameScene round = game.round("Easy");
		game.idle(1.5);
		Sound name = sound(round, "animalSound");
		assertTrue(name.isPlaying());
		name.stop();
		// Index 0 is the sound board, and tapping it starts the name sound again.
		game.tap((Sprite) round.getTouchAreas().get(0));
		assertTrue(name.isPlaying());
	}

	@Test
	public void clockCountsDownAndEndsTheRound() {
		GameScene round = game.round("Medium");
		game.idle(1);
		// The clock shows 01:59 after 1 s and 00:00 after 120 s; one more second opens
		// GameOverScene with the score set just before.
		assertTrue(Game.texts(round).contains("01:59"));
		game.idle(119);
		assertTrue(Game.texts(round).contains("00:00"));
		GameScene.score = 30;
		game.idle(1);
		GameOverScene over = (GameOverScene) game.scene();
		assertTrue(Game.texts(over).contains("30"));
	}

	@Test
	public void hintAnimatesTheNamedItemAfterTheDelayOnlyWhenOn() {
		GameScene round = game.round("Easy");
		// At the stored delay plus 0.5 s the named item is still unrotated. It stays unrotated for
		// another 1.2 s with the hint off, and it turns within 1.2 s once the hint is on.
		game.idle(Utility.getTimePreference() + 0.5);
		ItemSprite named = Game.namedItem(round);
		assertEquals(0, named.getRotation(), 0);
		Utility.setHintPreference(false);
		game.idle(1.2);
		assertEquals(0, named.getRotation(), 0);

		Utility.setHintPreference(true);
		game.idle(1.2);
		assertNotEquals(0, named.getRotation(), 0);
	}
}
