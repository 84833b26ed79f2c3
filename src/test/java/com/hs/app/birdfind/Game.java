package com.hs.app.birdfind;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.hs.app.common.ItemSprite;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Drives the game as a player would: launch, let time pass, touch the render view, press keys. */
final class Game {

	final ActivityController<AnimalFindActivity> controller = Robolectric.buildActivity(AnimalFindActivity.class).setup();
	final AnimalFindActivity activity = controller.get();

	Scene scene() {
		return activity.getEngine().getScene();
	}

	void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	MainMenuScene mainMenu() {
		idle(3.1);
		return (MainMenuScene) scene();
	}

	/** From the main menu's tik-tok board to a round of the level named by its button image. */
	GameScene round(String level) {
		MainMenuScene main = mainMenu();
		tap(main, main.textureAtlas.regionForKey("TikTokBoard.png"));
		idle(1.3);
		MenuScene menu = (MenuScene) scene();
		tap(menu, menu.textureAtlas.regionForKey(level + ".png"));
		idle(1.1);
		return (GameScene) scene();
	}

	/** Every entity below the parent, depth first. */
	static List<Entity> all(Entity parent) {
		List<Entity> entities = new ArrayList<Entity>();
		for (int i = 0; i < parent.getChildCount(); i++) {
			Entity child = (Entity) parent.getChildByIndex(i);
			entities.add(child);
			entities.addAll(all(child));
		}
		return entities;
	}

	/** The sprite below the parent that shows this region. */
	static Sprite sprite(Entity parent, ITextureRegion region) {
		for (Entity entity : all(parent)) {
			if (entity instanceof Sprite && ((Sprite) entity).getTextureRegion() == region) {
				return (Sprite) entity;
			}
		}
		return null;
	}

	static List<String> texts(Entity parent) {
		List<String> texts = new ArrayList<String>();
		for (Entity entity : all(parent)) {
			if (entity instanceof Text) {
				texts.add(((Text) entity).getText().toString());
			}
		}
		return texts;
	}

	/** The item on the round's board whose name is shown. */
	static ItemSprite namedItem(GameScene round) {
		List<String> texts = texts(round);
		for (Entity entity : all(round)) {
			if (entity instanceof ItemSprite && texts.contains(((ItemSprite) entity).getItemName())) {
				return (ItemSprite) entity;
			}
		}
		return null;
	}

	/** The tile under an item: the round registers its sound board, then its tiles in grid order. */
	static Sprite tileOf(GameScene round, ItemSprite item) {
		return (Sprite) round.getTouchAreas().get(1 + item.getUseGrid());
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	void tap(Entity parent, ITextureRegion region) {
		tap(sprite(parent, region));
	}

	/** A press and a release at the middle of the entity, dispatched to the render view. */
	void tap(Entity entity) {
		touch(MotionEvent.ACTION_DOWN, entity);
		touch(MotionEvent.ACTION_UP, entity);
	}

	void touch(int action, Entity entity) {
		View view = activity.findViewById(R.id.flip_render);
		float x = (entity.getSceneX() + entity.getWidth() / 2) * view.getWidth() / AnimalFindActivity.mCamera.getWidth();
		float y = (entity.getSceneY() + entity.getHeight() / 2) * view.getHeight() / AnimalFindActivity.mCamera.getHeight();
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
