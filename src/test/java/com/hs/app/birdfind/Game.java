package com.hs.app.birdfind;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.robolectric.Robolectric;

/** Drives the game as a player would: launch, let time pass, touch the render view. */
final class Game {

	final AnimalFindActivity activity = Robolectric.buildActivity(AnimalFindActivity.class).setup().get();

	Scene scene() {
		return activity.getEngine().getScene();
	}

	void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A press and a release at the middle of the entity, dispatched to the render view. */
	void tap(Entity entity) {
		touch(MotionEvent.ACTION_DOWN, entity);
		touch(MotionEvent.ACTION_UP, entity);
	}

	void touch(int action, Entity entity) {
		touchAt(action, entity.getSceneX() + entity.getWidth() / 2, entity.getSceneY() + entity.getHeight() / 2);
	}

	void touchAt(int action, float sceneX, float sceneY) {
		View view = activity.findViewById(R.id.flip_render);
		float x = sceneX * view.getWidth() / AnimalFindActivity.mCamera.getWidth();
		float y = sceneY * view.getHeight() / AnimalFindActivity.mCamera.getHeight();
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
