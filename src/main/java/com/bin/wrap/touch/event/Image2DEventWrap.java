/*
 * Wraps an Image2D for touch handling, but beTouched ignores the coordinates and always returns 0.
 * Every press in a matching phase therefore claims the pointer with area id 0. With DOWN set, the
 * press and every move after it call onScroll, and on up either CLICK_DOWN or CLICK_UP fires
 * onClick.
 */
package com.bin.wrap.touch.event;

import com.bin.wrap.Image2D;

public class Image2DEventWrap extends EventWrap {
    public Image2D image2d;

    public Image2DEventWrap(Image2D image2d, int trigger) {
        super(trigger);
        this.image2d = image2d;
    }

    @Override
    protected void onDown(float x, float y, int id, int pointID) {
        saveID = pointID;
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
        if ((trigger & CLICK_DOWN) != 0) {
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
        onLose(x, y, id);
    }

    @Override
    public int beTouched(float x, float y) {
        // Since this never returns -1, the looper never sends this wrap to onLose.
        return 0;
    }

}
