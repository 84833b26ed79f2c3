/*
 * This test opens the settings from the main menu and changes the hint switch and the delay. It
 * then checks that the new values reach Utility's preferences after going back and appear again
 * when the settings reopen.
 */
package com.hs.app.birdfind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.app.common.Utility;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private final Game game = new Game();

	private SettingsScene openSettings() {
		// The settings button is found in the activity's shared settings atlas and is tapped in
		// whichever scene is showing.
		game.tap(game.scene(), AnimalFindActivity.settingsTextureAtlas.regionForKey("Setting-Button.png"));
		return (SettingsScene) game.scene();
	}

	private void tapSetting(SettingsScene settings, String image) {
		game.tap(settings, AnimalFindActivity.settingsTextureAtlas.regionForKey(image));
	}

	@Test
	public void hintSwitchAndDelayAreStoredAndShownAgain() {
		game.mainMenu();
		SettingsScene settings = openSettings();
		assertEquals(Arrays.asList("On", "5s"), Game.texts(settings));

		tapSetting(settings, "Hint.png");
		// One tap each turns the hint from On to Off and the delay from 5s to 8s.
		tapSetting(settings, "Delay.png");
		assertEquals(Arrays.asList("Off", "8s"), Game.texts(settings));
		tapSetting(settings, "Delay.png");
		// Two more taps go from 8s to 3s, so the delay wraps around rather than only growing.
		tapSetting(settings, "Delay.png");
		assertEquals("3s", Game.texts(settings).get(1));

		game.back();
		assertTrue(game.scene() instanceof MainMenuScene);
		assertFalse(Utility.getHintPreference());
		assertEquals(3, Utility.getTimePreference());
		game.idle(0.1);
		// The reopened scene shows the stored values, not the defaults.
		assertEquals(Arrays.asList("Off", "3s"), Game.texts(openSettings()));
	}
}
