/*
 * Makes an MPlayer animation touchable, with the player doing the hit test. With CLICK_DOWN, a
 * press switches to animation 1 when more than one exists, and release or loss switches back to 0.
 * With DOWN, presses and moves go to onScroll.
 */
package com.bin.wrap.touch.event;

import com.studio.motionwelder.MPlayer;

public class MotionPlayerWrap extends EventWrap {
    public MPlayer mPlayer;

    public MotionPlayerWrap(MPlayer mPlayer, int trigger) {
        super(trigger);
        this.mPlayer = mPlayer;
    }

    public int beTouched(float x, float y) {
        // The returned index reaches the callbacks as id, and a negative value means the point
        // missed.
        return mPlayer.isBeTouched(x, y);
    }

    protected void onDown(float x, float y, int id, int pointID) {
        saveID = pointID;
        if ((trigger & CLICK_DOWN) != 0) {
            if (mPlayer.getAnimationCount() > 1) {
                if (mPlayer.getAnimation() != 1) {
                    mPlayer.setAnimation(1);
                }
            }
        }
        if ((trigger & DOWN) != 0) {
            onScroll(x, y, id);
        }
    }

    public void onClick(float x, float y, int id) {

    }

    public void onScroll(float x, float y, int id) {
    }

    public void onMove(float x, float y, int id, int pointID) {
        if ((trigger & DOWN) != 0) {
            onScroll(x, y, id);
        }
    }

    public void onUp(float x, float y, int id, int pointID) {
        if ((trigger & CLICK_DOWN) != 0) {
            if (mPlayer.getAnimation() != 0) {
                mPlayer.setAnimation(0);
            }
            onClick(x, y, id);
        }
        if ((trigger & CLICK_UP) != 0) {
            onClick(x, y, id);
        }
        saveID = -1;
    }

    @Override
    protected void onLose(float x, float y, int id, int pointID) {
        // saveID is left set here, so this pointer's later moves still reach the wrap and onMove
        // resumes if it re-enters the area; the final up clears saveID through the base onUp.
        onLose(x, y, id);
        if ((trigger & CLICK_DOWN) != 0) {
            if (mPlayer.getAnimation() != 0) {
                mPlayer.setAnimation(0);
            }
        }
    }

}
