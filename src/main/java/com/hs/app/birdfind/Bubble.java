/*
 * A sprite that rises and loops: startMovingWithVelocity adds a physics handler for vertical
 * motion and a repeating scene timer that moves the bubble back below the screen once it has
 * passed the top.
 */
package com.hs.app.birdfind;

import com.hs.app.common.Constants;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Bubble extends Sprite {

    Scene scene; 
    Bubble bubble;
    /**
     * Spawn coordinates kept so each wrap returns the bubble to its original x.
     */
    float x,y;
    public Bubble(float pX, float pY, ITextureRegion pTextureRegion,
                  VertexBufferObjectManager vertexBufferObjectManager, Scene scene) {
        super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, vertexBufferObjectManager);
        x = pX;
        y = pY;
        bubble = this;
        this.scene = scene;
    }
    
    public void startMovingWithVelocity(float velX, float velY) {
        PhysicsHandler physicsHandler = new PhysicsHandler(this);
        registerUpdateHandler(physicsHandler);
        physicsHandler.setVelocityY(velY);
        
        // Every 0.1 s the timer checks whether the bubble is above y -40 and, if so, moves it to
        // 1.1 times Constants.CAMERA_HEIGHT, e.g. 528 for a height of 480.
        scene.registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                if (bubble.getY() < -40) {
                    bubble.setPosition(x, Constants.CAMERA_HEIGHT * 1.1f);
                }
            }
        }));
    }
}
