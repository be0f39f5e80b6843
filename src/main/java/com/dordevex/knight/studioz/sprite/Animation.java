/*
 * Turns elapsed time into a frame: index = (int)(stateTime / frameDuration), then mode 1 clamps it
 * to the last frame and any other mode wraps it with modulo. getKeyFrame takes the time from the
 * caller, while updateAndGetFrame first adds Gdx.graphics.getDeltaTime() to its own stateTime, so
 * calling it twice per rendered frame doubles the speed.
 */
package com.dordevex.knight.studioz.sprite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class Animation {
    final float frameDuration;
    final TextureRegion[] frames;
    public int frameIndex;
    public float stateTime;

    public Animation(float frameDuration, TextureRegion... frames) {
        this.frameDuration = frameDuration;
        this.frames = frames;
        stateTime = 0;
    }
    /**
     * Shares the other animation's frame array but starts its own clock at zero.
     */
    public Animation(Animation ani){
        frameDuration=ani.frameDuration;
        frames=ani.frames;
        stateTime=0;
    }

    public final TextureRegion getKeyFrame(float stateTime, int mode) {
        // With 0.1 s frames and 3 frames, time 0.35 gives index 3; mode 1 clamps it to 2 and other
        // modes wrap it to 0.
        frameIndex = (int) (stateTime / frameDuration);
        if (mode == 1)
            frameIndex = Math.min(frames.length - 1, frameIndex);
        else
            frameIndex = frameIndex % frames.length;
        return frames[frameIndex];
    }
    public final TextureRegion updateAndGetFrame(int mode) {
        stateTime+=Gdx.graphics.getDeltaTime();
        frameIndex = (int) (stateTime / frameDuration);
        if (mode == 1)
            frameIndex = Math.min(frames.length - 1, frameIndex);
        else
            frameIndex = frameIndex % frames.length;
        return frames[frameIndex];
    }
}
