/*
 * Makes a FrameAnimation touchable, with hit testing delegated to the animation. With CLICK_DOWN,
 * it shows animation 1 while pressed, goes back to animation 0 on release or when the pointer
 * slides off, and fires onClick on release. With DOWN, every press and move inside the area calls
 * onScroll.
 */
package com.bin.wrap.touch.event;

import com.bin.wrap.FrameAnimation;

public class FrameAnimationWrap extends EventWrap {
    public FrameAnimation frameAnimation;

    public FrameAnimationWrap(FrameAnimation frameAnimation, int trigger) {
        super(trigger);
        this.frameAnimation = frameAnimation;
    }

    @Override
    public int beTouched(float x, float y) {
        return frameAnimation.isBeTouched(x, y);
    }

    @Override
    protected void onDown(float x, float y, int id, int pointID) {
        saveID = pointID;
        if ((trigger & CLICK_DOWN) != 0) {
            // Switches only when a second animation exists, so a sprite with a single animation
            // stays on index 0.
            if (frameAnimation.getAnimationCount() > 1) {
                if (frameAnimation.getAnimationID() != 1) {
                    frameAnimation.setAnimation(1);
                }
            }
        }
        if ((trigger & DOWN) != 0) {
            onScroll(x, y, id);
        }
    }

    public void onMove(float x, float y, int id, int pointID) {
        if ((trigger & DOWN) != 0) {
            onScroll(x, y, id);
        }
    }

    public void onUp(float x, float y, int id, int pointID) {
        // Animation 0 is restored before onClick is called, so the sprite is already back at index
        // 0 when the handler runs.
        if ((trigger & CLICK_DOWN) != 0) {
            if (frameAnimation.getAnimationID() != 0) {
                frameAnimation.setAnimation(0);
            }
            onClick(x, y, id);
        }
        if ((trigger & CLICK_UP) != 0) {
            onClick(x, y, id);
        }
        saveID = -1;
    }

    public void onClick(float x, float y, int id) {
    }

    public void onScroll(float x, float y, int id) {
    }

    @Override
    protected void onLose(float x, float y, int id, int pointID) {
        // Clearing saveID drops a pointer that slides off, so its later moves and its up no longer
        // reach this wrap.
        onLose(x, y, id);
        if ((trigger & CLICK_DOWN) != 0) {
            if (frameAnimation.getAnimationID() != 0) {
                frameAnimation.setAnimation(0);
            }
        }
        saveID = -1;
    }

}
