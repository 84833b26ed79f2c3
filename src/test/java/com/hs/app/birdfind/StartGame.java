package com.hs.app.birdfind;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game in its host, Robolectric, and prints the scene that shows at launch and after
 * the 3 s logo. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void start() {
		Game game = new Game();
		System.out.println("At launch: " + game.scene().getClass().getSimpleName());
		game.idle(3.5);
		System.out.println("After the logo: " + game.scene().getClass().getSimpleName());
	}
}
