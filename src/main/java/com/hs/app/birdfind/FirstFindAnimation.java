/*
 * Builds an underwater decoration on a given scene, entirely in the constructor, so the object
 * keeps no state and the sprites live on in the scene. It loads the fish atlas, using the
 * large-device variant when needed, and assembles a four-part fish that CommonAnimation animates.
 * It also adds a second fish with a rocking fin, nine looping Bubble sprites and two fish bubbles.
 * Positions come from Constants' camera size, with part offsets that differ on large devices.
 */
package com.hs.app.birdfind;

import android.app.Activity;

import com.hs.app.common.CommonAnimation;
import com.hs.app.common.Constants;
import com.hs.app.common.Utility;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public class FirstFindAnimation {

    public FirstFindAnimation(Scene scene, Activity activity, Engine engine) {
        // One random vertical offset shared by all four parts of the first fish, so they stay
        // aligned.
        float constrainedY = Utility.randomPosition();
        
        String assetsPath = "gfx/fish";
        if (AnimalFindActivity.isLargeDevice) {
            assetsPath = "gfx/fish~ipad";
        }
        // An IOException is only printed; every region lookup below depends on a loaded atlas.
        TextureAtlas textureAtlas = null;
        try {
            textureAtlas = new TextureAtlas(activity.getBaseContext(), engine, assetsPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        // The body gets no physics handler, while the tail and both fins drift at (-30, 30) per
        // second, that is, left and down. All four parts go to yellowFishAnimation.
        Sprite firstFishBody = new Sprite(0, 0, textureAtlas.regionForKey("fish1.png"), AnimalFindActivity.activity.getVertexBufferObjectManager());
        scene.attachChild(firstFishBody);
        Sprite firstFishTail = new Sprite(0, 0, textureAtlas.regionForKey("tailFish1.png"), AnimalFindActivity.activity.getVertexBufferObjectManager());
        PhysicsHandler fishPhysicsHandler = new PhysicsHandler(firstFishTail);
        firstFishTail.registerUpdateHandler(fishPhysicsHandler);
        fishPhysicsHandler.setVelocity(-30, 30);
        scene.attachChild(firstFishTail);
        Sprite firstFishWing1 = new Sprite(0, 0, textureAtlas.regionForKey("upFish1.png"), AnimalFindActivity.activity.getVertexBufferObjectManager());
        PhysicsHandler fishPhysicsHandler1 = new PhysicsHandler(firstFishWing1);
        firstFishWing1.registerUpdateHandler(fishPhysicsHandler1);
        fishPhysicsHandler1.setVelocity(-30, 30);
        scene.attachChild(firstFishWing1);
        Sprite firstFishWing2 = new Sprite(0, 0, textureAtlas.regionForKey("downFish1.png"), AnimalFindActivity.activity.getVertexBufferObjectManager());
        PhysicsHandler fishPhysicsHandler2 = new PhysicsHandler(firstFishWing2);
        firstFishWing2.registerUpdateHandler(fishPhysicsHandler2);
        fishPhysicsHandler2.setVelocity(-30, 30);
        scene.attachChild(firstFishWing2);
        
        CommonAnimation.yellowFishAnimation(scene, firstFishBody, firstFishTail, firstFishWing1, firstFishWing2);


        // The fin rocks from 0 to -15 degrees and back in two seconds, forever. It is attached
        // before its body, so it is drawn beneath it.
        Sprite secondFishWing = new Sprite(0, 0, textureAtlas.regionForKey("downFish2.png"), AnimalFindActivity.activity.getVertexBufferObjectManager());
        secondFishWing.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(1, 0, -15), new RotationModifier(1, -15, 0))));
        scene.attachChild(secondFishWing);

        Sprite secondFishBody = new Sprite(Constants.CAMERA_WIDTH * 0.484f, Constants.CAMERA_HEIGHT * 0.833f, textureAtlas.regionForKey("fish2.png"), AnimalFindActivity.activity.getVertexBufferObjectManager());
        scene.attachChild(secondFishBody);
        
        // Large devices use bigger offsets between parts; for a width of 320, for example, the
        // small-layout body sits at x 268.8 and its tail at 306.8.
        if (AnimalFindActivity.isLargeDevice) {
            firstFishBody.setPosition(Constants.CAMERA_WIDTH * 0.84f, 10 + constrainedY);
            firstFishTail.setPosition(Constants.CAMERA_WIDTH * 0.84f + 76, 5 + constrainedY);
            firstFishWing1.setPosition(Constants.CAMERA_WIDTH * 0.84f + 18, constrainedY);
            firstFishWing2.setPosition(Constants.CAMERA_WIDTH * 0.84f + 32, 40 + constrainedY);
            secondFishWing.setPosition(Constants.CAMERA_WIDTH * 0.5f - 5, Constants.CAMERA_HEIGHT * 0.885f - 15);
        } else {
            firstFishBody.setPosition(Constants.CAMERA_WIDTH * 0.84f, 12 + constrainedY);
            firstFishTail.setPosition(Constants.CAMERA_WIDTH * 0.84f + 38, 6 + constrainedY);
            firstFishWing1.setPosition(Constants.CAMERA_WIDTH * 0.84f + 8, 6 + constrainedY);
            firstFishWing2.setPosition(Constants.CAMERA_WIDTH * 0.84f + 12, 27 + constrainedY);
            secondFishWing.setPosition(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.885f);
        }
        
        // Five opaque bubbles rising at 40 per second, each 50 further left and a quarter-height
        // higher. For a height of 480 they start at y 399.84, 279.84, 159.84, 39.84 and -80.16;
        // the last is already above -40, so the first timer tick moves it to the bottom.
        float bubbleStartX = Constants.CAMERA_WIDTH * 0.78f;
        float bubbleStartY = Constants.CAMERA_HEIGHT * 0.833f;
        for (int i = 0; i < 5; i++) {
            Bubble bubbleSprite = new Bubble(bubbleStartX, bubbleStartY, textureAtlas.regionForKey("waterBubble.png"), AnimalFindActivity.activity.getVertexBufferObjectManager(), scene);
            bubbleStartX -= 50;
            bubbleStartY -= Constants.CAMERA_HEIGHT * 0.25f;
            scene.attachChild(bubbleSprite);
            bubbleSprite.startMovingWithVelocity(0, -40);
        }
        
        // Four half-transparent, slower bubbles continue from where the first loop stopped (x 250
        // further left, y -200.16 for a height of 480), so the first of them also wraps at once.
        // Later ones step by random amounts.
        for (int i = 0; i < 4; i++) {
            Bubble bubbleSprite = new Bubble(bubbleStartX, bubbleStartY, textureAtlas.regionForKey("waterBubble.png"), AnimalFindActivity.activity.getVertexBufferObjectManager(), scene);
            bubbleSprite.setAlpha(0.5f);
            bubbleStartX -= Utility.randomPosition();
            bubbleStartY -= Utility.randomPosition();
            scene.attachChild(bubbleSprite);
            bubbleSprite.startMovingWithVelocity(0, -30);
        }
        
        // Two plain sprites from the same start point, rising at 30 per second without the Bubble
        // wrap; fishBubbleAnimation receives both.
        ArrayList<Sprite> fishBubbles = new ArrayList<Sprite>();
        for (int i = 0; i < 2; i++) {
            Sprite fishBubbleSprite = new Sprite(Constants.CAMERA_WIDTH * 0.475f, Constants.CAMERA_HEIGHT * 0.847f, textureAtlas.regionForKey("fishBubble.png"), AnimalFindActivity.activity.getVertexBufferObjectManager());
            PhysicsHandler physicsHandler = new PhysicsHandler(fishBubbleSprite);
            fishBubbleSprite.registerUpdateHandler(physicsHandler);
            physicsHandler.setVelocityY(-30);
            scene.attachChild(fishBubbleSprite);
            fishBubbles.add(fishBubbleSprite);
        }
        
        CommonAnimation.fishBubbleAnimation(scene, fishBubbles.get(0), fishBubbles.get(1));

    }
}
