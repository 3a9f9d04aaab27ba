/*
 * Holds the registered touch wraps and fans each pointer event out to them. A down reaches every
 * wrap active in the current phase whose beTouched reports a hit, and that wrap stores the pointer
 * id in saveID. Later moves and the up for that pointer reach only wraps whose saveID matches, so
 * a drag stays with the wrap it started on. After each up, the three-argument onUp runs, and the
 * base class uses it to clear saveID.
 */
package com.bin.wrap.touch.event;

import android.util.Log;
import android.view.MotionEvent;

import com.bin.jellyvspaul.Global;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EventLooper {

    /**
     * Keyed by each wrap's toString(), which none of the shown wraps override, so binding the same
     * object again replaces its entry and removeBind needs that same string. HashMap order is
     * unspecified, so the order in which wraps receive an event is not defined.
     */
    private HashMap<String, EventWrap> events = new HashMap<String, EventWrap>();

    public void bindEvent(EventWrap eventWrap) {
        events.put(eventWrap.toString(), eventWrap);
    }

    /**
     * Sets the phase the wrap listens in before storing it; EventWrap.EVERY_TIME makes it respond
     * whatever phase the loop methods are given. The one-argument form leaves currentPhase as it
     * is, which is 0 for a new wrap.
     */
    public void bindEvent(EventWrap eventWrap, int phase) {
        eventWrap.currentPhase = phase;
        events.put(eventWrap.toString(), eventWrap);
    }

    private void list() {
        Log.i("DD", events.toString());
    }

    public void removeBind(String bindname) {
        events.remove(bindname);
    }

    public void clear() {
        events.clear();
    }

    public void loopOnDown(MotionEvent event, int pointIndex, int currentPhase) {
        try {
            Iterator<Map.Entry<String, EventWrap>> iter = events.entrySet().iterator();
            Map.Entry<String, EventWrap> entry;
            EventWrap eventWrap;
            while (iter.hasNext()) {
                entry = iter.next();
                eventWrap = entry.getValue();
                // Only wraps bound to this phase or to EVERY_TIME take part.
                if (eventWrap.currentPhase == currentPhase
                        || eventWrap.currentPhase == EventWrap.EVERY_TIME) {
                    // Screen pixels are divided by the global scale factors before hit testing, so
                    // a raw x of 960 with scaleWidth 1.5 becomes 640.
                    float x = event.getX(pointIndex) / Global.scaleWidth;
                    float y = event.getY(pointIndex) / Global.scaleHeight;
                    int pointID = event.getPointerId(pointIndex);
                    // A negative id means no hit, so the wrap does not claim the pointer and will
                    // ignore its later moves.
                    int id = eventWrap.beTouched(x, y);
                    if (id >= 0) {
                        eventWrap.onDown(x, y, id, pointID);
                    }
                }
            }
        } catch (Exception e) {
            // An exception thrown from any wrap's callback ends this pass, so wraps later in the
            // map get no call for this event.
            e.printStackTrace();
        }
    }

    public void loopOnMove(MotionEvent event, int pointIndex, int currentPhase) {
        try {
            Iterator<Map.Entry<String, EventWrap>> iter = events.entrySet().iterator();
            Map.Entry<String, EventWrap> entry;
            EventWrap eventWrap;
            while (iter.hasNext()) {
                entry = iter.next();
                eventWrap = entry.getValue();
                if (eventWrap.currentPhase == currentPhase
                        || eventWrap.currentPhase == EventWrap.EVERY_TIME) {
                    float x = event.getX(pointIndex) / Global.scaleWidth;
                    float y = event.getY(pointIndex) / Global.scaleHeight;
                    int pointID = event.getPointerId(pointIndex);
                    // Only the wrap that claimed this pointer on down follows it.
                    if (pointID == eventWrap.saveID) {
                        int id = eventWrap.beTouched(x, y);
                        if (id >= 0) {
                            eventWrap.onMove(x, y, id, pointID);
                        } else {
                            // The pointer is outside every area of the wrap, and id is -1 here.
                            eventWrap.onLose(x, y, id, pointID);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loopOnUp(MotionEvent event, int pointIndex, int currentPhase) {
        try {
            Iterator<Map.Entry<String, EventWrap>> iter = events.entrySet().iterator();
            Map.Entry<String, EventWrap> entry;
            EventWrap eventWrap;
            while (iter.hasNext()) {
                entry = iter.next();
                eventWrap = entry.getValue();
                if (eventWrap.currentPhase == currentPhase
                        || eventWrap.currentPhase == EventWrap.EVERY_TIME) {
                    float x = event.getX(pointIndex) / Global.scaleWidth;
                    float y = event.getY(pointIndex) / Global.scaleHeight;
                    int pointID = event.getPointerId(pointIndex);
                    if (pointID == eventWrap.saveID) {
                        int id = eventWrap.beTouched(x, y);
                        if (id >= 0) {
                            eventWrap.onUp(x, y, id, pointID);
                        } else {
                            eventWrap.onLose(x, y, id, pointID);
                        }
                        // Runs after either branch; the base implementation resets saveID to -1,
                        // releasing the pointer.
                        eventWrap.onUp(x, y, id);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
