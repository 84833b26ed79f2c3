/*
 * These tests check that the find items load from XML and that each one has a unique name, a
 * region in the animal atlas and a sound asset. They also check that a TextureAtlas over a missing
 * asset folder throws.
 */
package com.hs.app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.app.birdfind.AnimalFindActivity;
import com.hs.app.birdfind.TextureAtlas;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

	private final AnimalFindActivity activity = Robolectric.buildActivity(AnimalFindActivity.class).setup().get();

	@Test
	public void findItemsAreReadFromTheXmlWithAnImageAndSoundEach() throws IOException {
		ArrayList<FindItem> items = Utility.loadFindItems();
		// Each item must have type kAll and an image name of at most 20 characters. A repeated
		// name fails the assertion, because Set.add returns false for it.
		assertTrue(items.size() >= 30);
		Set<String> names = new HashSet<String>();
		for (FindItem item : items) {
			assertEquals(Constants.ItemType.kAll, item.type);
			assertTrue(item.imageName.length() <= 20);
			assertTrue(names.add(item.name));
			assertTrue(AnimalFindActivity.animalTextureAtlas.regionForKey(item.imageName + ".png") != null);
			// AssetManager.open throws IOException when the mp3 is missing, which fails the test.
			activity.getAssets().open("mfx/" + item.imageName + ".mp3").close();
		}
	}

	@Test(expected = IOException.class)
	public void textureAtlasOfAMissingFolderThrows() throws IOException {
		// The atlas is expected to throw IOException for the missing folder, not to yield an empty
		// atlas.
		new TextureAtlas(activity, activity.getEngine(), "gfx/nothing");
	}
}
