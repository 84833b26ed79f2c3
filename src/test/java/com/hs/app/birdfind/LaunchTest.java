package com.hs.app.birdfind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import org.andengine.opengl.view.RenderSurfaceView;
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
		assertEquals(2, game.activity.getResources().getInteger(R.integer.find_app_id));
		assertTrue(game.scene() instanceof HSLogoScene);
		assertTrue(AnimalFindActivity.mMusic.isPlaying());

		game.idle(3.1);
		assertTrue(game.scene() instanceof MainMenuScene);
		LinearLayout bottom = game.activity.findViewById(R.id.bottom);
		assertEquals(1, bottom.getChildCount());
	}
}
