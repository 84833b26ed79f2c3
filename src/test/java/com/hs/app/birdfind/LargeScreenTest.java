/*
 * Runs the game in an xlarge portrait configuration and checks the large-device path: a 768 by
 * 1024 camera, larger sizes for the menu, settings, item and text assets, and a board of 5 by 4
 * tiles where a tap on the named item still scores.
 */
package com.hs.app.birdfind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.app.common.Constants;
import com.hs.app.common.ItemSprite;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-port")
public class LargeScreenTest {

	@Test
	public void largeScreensUseTheBigCameraAndTheIpadAssets() {
		Game game = new Game();
		assertTrue(AnimalFindActivity.isLargeDevice);
		assertEquals(768, AnimalFindActivity.mCamera.getWidth(), 0);
		assertEquals(1024, AnimalFindActivity.mCamera.getHeight(), 0);
		assertEquals(768, Constants.CAMERA_WIDTH, 0);
		assertEquals(1024, AnimalFindActivity.bgTextureRegion.getHeight(), 0);

		assertEquals(336, game.mainMenu().textureAtlas.regionForKey("PlayBoard.png").getWidth(), 0);
		assertEquals(336, AnimalFindActivity.settingsTextureAtlas.regionForKey("Hint.png").getWidth(), 0);

		GameScene round = game.round("Medium");
		// This is the sound board plus 20 tiles, registered in the order that Game.tileOf relies
		// on.
		assertEquals(1 + 5 * 4, round.getTouchAreas().size());
		for (Entity entity : Game.all(round)) {
			if (entity instanceof ItemSprite) {
				assertEquals(140, ((ItemSprite) entity).getTextureRegion().getWidth(), 0);
			}
			if (entity instanceof Text) {
				assertEquals(52, entity.getHeight(), 0);
			}
		}
		// After 1.5 seconds the named item's tile takes the tap and scores 10.
		game.idle(1.5);
		game.tap(Game.tileOf(round, Game.namedItem(round)));
		assertEquals(10, GameScene.score);
	}
}
