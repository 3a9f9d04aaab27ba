/*
 * Base contract for a touchable element: the looper asks beTouched for an area index, then drives
 * the down, move, up and lose callbacks. Subclasses map those callbacks onto the public onClick
 * and onScroll hooks according to the trigger bits.
 */
package com.bin.wrap.touch.event;

public abstract class EventWrap {
    // Phase value that makes an event active in every phase
    public static final int EVERY_TIME = -100;

    /**
     * Trigger flags are bits combined with OR, for example 3 = CLICK_DOWN | DOWN.
     */
    public static final int CLICK_DOWN = 1;
    public static final int CLICK_UP = 4;
    public static final int DOWN = 2;

    public int trigger;
    /**
     * Pointer id captured on down, or -1 when no pointer is held; the looper sends moves and ups
     * only to the wrap whose saveID matches.
     */
    public int saveID = -1;
    public int currentPhase;

    public abstract int beTouched(float x, float y);

    public EventWrap(int trigger) {
        this.trigger = trigger;
    }

    protected abstract void onDown(float x, float y, int id, int pointID);

    public abstract void onClick(float x, float y, int id);

    public abstract void onScroll(float x, float y, int id);

    protected abstract void onUp(float x, float y, int id, int pointID);

    /**
     * The looper calls this after every up for the held pointer, so overrides need to keep the
     * reset.
     */
    public void onUp(float x, float y, int id) {
        saveID = -1;
    }

    public void onLose(float x, float y, int id) {
    }

    protected abstract void onMove(float x, float y, int id, int pointID);

    protected abstract void onLose(float x, float y, int id, int pointID);
}
