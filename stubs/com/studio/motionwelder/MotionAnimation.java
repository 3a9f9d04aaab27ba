// A small stand-in for the animation library, written from the game's calls.
package com.studio.motionwelder;

import java.util.Vector;

public class MotionAnimation {
	public static int counter;
	public String animationName;
	public String anu;
	public Vector<Integer> bitmapIDs = new Vector<Integer>();
}
