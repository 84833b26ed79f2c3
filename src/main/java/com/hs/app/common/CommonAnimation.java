/*
 * Drives two looping scene animations from TimerHandlers that fire every 0.1 seconds: a fish that
 * rises out of a bubble, and a group of four yellow fish that drifts left and down. Each method
 * gives one sprite a PhysicsHandler for continuous motion. The timer callback then checks
 * positions against fractions of Constants.CAMERA_WIDTH and CAMERA_HEIGHT and moves sprites back
 * to their start once they leave a band. The timers are registered with repeat set to true, so
 * they keep running for as long as the scene updates them.
 */
package com.hs.app.common;

import com.hs.app.birdfind.AnimalFindActivity;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

/*
Class Name : CommonAnimation
Description : It has some Common animation used in Game. It has bubble bounce, fish jump from bubble, yellow fish move
 */

public class CommonAnimation
{
	// It has fish and bubble move common animation using TimerHandler physics. We need Scene, Fish Sprite, and Bubble Sprite
public static void fishBubbleAnimation(final Scene scene,final  Sprite fishSprite ,final Sprite bubbleSprite)
{
	// The fish moves only through this handler; the timer just sets its velocity and resets its
	// position.
	final PhysicsHandler physicsHandler = new PhysicsHandler(fishSprite);
	fishSprite.registerUpdateHandler(physicsHandler);
	scene.registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback() {
		// The upward speed is a constant 30 units per second, and the handler scales it by frame
		// time, so the fish climbs about 3 units per 0.1 s tick.
		int VelocityY = -30;
		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {

			// The branches exclude each other and are checked top to bottom. For a 480 high
			// camera: below Y 399.84 the fish grows and the bubble swells; above Y 288 the fish is
			// sent back to 407.04; otherwise the bubble is reset once it has risen past 189.6.
			if(fishSprite.getY()>Constants.CAMERA_HEIGHT*0.833f)
			{
				// The reset Y (0.848 of the height) lies below this 0.833 threshold. So after each
				// reset, the ticks until the fish climbs the 7.2 unit gap (about 0.24 s on a 480
				// high camera) land here, and each one registers a new scale sequence.
				fishSprite.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(2.0f, 1.0f, 1.5f),new DelayModifier(0.1f),new ScaleModifier( 3.1f, 1.5f, 1.0f)));
				bubbleSprite.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(18.0f, 1.0f, 2.3f)));
			}
			else if (fishSprite.getY()<Constants.CAMERA_HEIGHT*0.6f)
			{
				fishSprite.setPosition(Constants.CAMERA_WIDTH*0.475f,Constants.CAMERA_HEIGHT*0.848f);
			}
			else if (bubbleSprite.getY()<Constants.CAMERA_HEIGHT*0.395f)
			{
				// The bubble gets no PhysicsHandler in this method; this branch puts it back at
				// 0.475 of the width, the same column as the fish's start.
				bubbleSprite.setPosition(Constants.CAMERA_WIDTH*0.475f,Constants.CAMERA_HEIGHT*0.625f);
			}
			physicsHandler.setVelocityY(VelocityY);
		}
	}));

}
	// yellow fish move from right to left and downward using PhysicsHandler. It randomly generates Y position value for all the fishes
	public static void yellowFishAnimation( Scene mainScene, final Sprite yellowFish1,final Sprite yellowFish2,final Sprite yellowFish3,final Sprite yellowFish4)
	{
		// Only yellowFish1 is given a velocity; yellowFish2 to 4 are only repositioned in this
		// method.
		final PhysicsHandler yellowFishPhysicshandler = new PhysicsHandler(yellowFish1);
		yellowFish1.registerUpdateHandler(yellowFishPhysicshandler);

		mainScene.registerUpdateHandler(new TimerHandler(0.1f,true,new ITimerCallback() {
			int VelocityX = -30;
			int VelocityY = 30;
			@Override
			public void onTimePassed(TimerHandler pTimerHandler)
			{
				// A new value from 10 to 107 is drawn every tick, but it is read only in the wrap
				// branch below.
				int randomY = Utility.randomPosition();
				if(yellowFish1.getX() > Constants.CAMERA_WIDTH*0.78f)
				{
					// This writes back the starting values, so the velocity stays (-30, 30)
					// throughout.
					VelocityX = -30;
					VelocityY = 30;
				}
				else if(yellowFish1.getX() < -70.0f)
				{
					// Once fish1 is 70 units past the left edge, all four are placed just inside
					// the right edge. With an 800 wide camera, a large device and randomY 50,
					// fish1 goes to (776, 60) and fish2 to (852, 55). Small devices use about half
					// the spacing.
					if(AnimalFindActivity.isLargeDevice)
					{
						yellowFish1.setPosition(Constants.CAMERA_WIDTH*0.97f , randomY+10);
						yellowFish2.setPosition(Constants.CAMERA_WIDTH*0.97f+76.0f, randomY+5);
						yellowFish3.setPosition(Constants.CAMERA_WIDTH*0.97f+18.0f, randomY);
						yellowFish4.setPosition(Constants.CAMERA_WIDTH*0.97f+32.0f, randomY+40);
					}
					else
					{
						yellowFish1.setPosition(Constants.CAMERA_WIDTH*0.97f , randomY+ 12);
						yellowFish2.setPosition(Constants.CAMERA_WIDTH*0.97f+38.0f, randomY+6);
						yellowFish3.setPosition(Constants.CAMERA_WIDTH*0.97f+8.0f, randomY +6);
						yellowFish4.setPosition(Constants.CAMERA_WIDTH*0.97f+12.0f, randomY+27);
					}

				}
				yellowFishPhysicshandler.setVelocity(VelocityX, VelocityY);
			}
		}));
	}
}
