// A small stand-in for the animation library, written from the game's calls.
package com.studio.motionwelder;

/**
 * What the touch wrap needs of a player.
 */
public abstract class MPlayer {
	/** The current clip id when (x,y) is inside the drawn frame, -1 otherwise. */
	public abstract int isBeTouched(float x, float y);

	public abstract int getAnimationCount();

	public abstract int getAnimation();

	public abstract void setAnimation(int id);
}
