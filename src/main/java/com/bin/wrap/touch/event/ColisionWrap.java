/*
 * Hit-tests a touch against a list of rectangles and turns the looper's down, move and up calls
 * into the onScroll and onClick hooks, which do nothing here and are meant to be overridden. The
 * index of the rectangle that was hit is passed on as id, so one handler can tell several areas
 * apart.
 */
package com.bin.wrap.touch.event;

public class ColisionWrap extends EventWrap {
    /**
     * Each row is {left, top, width, height} in the same unscaled coordinates the looper passes
     * in.
     */
    public int[][] colisionRects;

    public ColisionWrap(int[][] colosionRects, int trigger) {
        super(trigger);
        this.colisionRects = colosionRects;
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

    /**
     * Returns the index of the first rectangle containing the point, edges included, or -1 when
     * none does. With the row {10, 20, 100, 50}, x = 110 still hits and x = 111 misses, and where
     * rows overlap the lower index wins.
     */
    public int beTouched(float x, float y) {
        int i;
        for (i = 0; i < colisionRects.length; i++) {
            if (x < colisionRects[i][0] || x > colisionRects[i][0] + colisionRects[i][2]
                    || y < colisionRects[i][1] || y > colisionRects[i][1] + colisionRects[i][3]) {

            } else {
                return i;
            }
        }
        return -1;
    }

}
