/*
 * Follows one launch from the white logo scene to the main menu. It checks the layout's views, the
 * logo's single child and the music playing, then, after 3.1 seconds, the main menu's sprites and
 * a single view in the bottom layout. It also checks that the logo's children are detached and its
 * atlas is unloaded with its sources cleared.
 */
package com.hs.app.birdfind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.util.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void startsOnTheLogoThenShowsTheMainMenu() {
		Game game = new Game();
		assertTrue(game.activity.findViewById(R.id.flip_render) instanceof RenderSurfaceView);
		assertTrue(game.activity.findViewById(R.id.top) instanceof LinearLayout);
		assertTrue(game.activity.findViewById(R.id.bottom) instanceof LinearLayout);
		assertEquals(2, game.activity.getResources().getInteger(R.integer.find_app_id));

		Scene logo = game.scene();
		assertTrue(logo instanceof HSLogoScene);
		// Compares packed ARGB values, so only the colour counts and not the object.
		assertEquals(new Color(1, 1, 1).getARGBPackedInt(), logo.getBackground().getColor().getARGBPackedInt());
		assertEquals(1, logo.getChildCount());
		assertTrue(AnimalFindActivity.mMusic.isPlaying());

		game.idle(3.1);
		MainMenuScene menu = (MainMenuScene) game.scene();
		for (String image : new String[] { "MessageBoardStick.png", "PlayAllDay.png", "PlayBoard.png", "ScoreCard.png",
				"MainScoreBoard.png", "Title.png", "TikTok.png", "TikTokBoard.png", "Stone.png", "AppMore.png", "MusicOn.png" }) {
			assertNotNull(image, Game.sprite(menu, menu.textureAtlas.regionForKey(image)));
		}
		LinearLayout bottom = game.activity.findViewById(R.id.bottom);
		assertEquals(1, bottom.getChildCount());
		// The logo is torn down after the switch, so one more short idle is needed before its
		// children and texture are gone.
		game.idle(0.1);
		assertEquals(0, logo.getChildCount());
		assertFalse(game.activity.getTextureManager().isTextureLoaded(game.activity.textureAtlas));
		assertTrue(game.activity.textureAtlas.getTextureAtlasSources().isEmpty());
	}
}
