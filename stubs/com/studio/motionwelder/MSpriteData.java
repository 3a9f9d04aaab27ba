// A small stand-in for the animation library, written from the game's calls.
package com.studio.motionwelder;

/**
 * The clips of one .anu file. clips[id][frame] = {duration, image, srcX, srcY, width, height,
 * offsetX, offsetY}; a clip id with no line in the file is null.
 */
public class MSpriteData {
	int[][][] clips;

	MSpriteData(int[][][] clips) {
		this.clips = clips;
	}

	int[][] getClip(int id) {
		if (id < 0 || id >= clips.length) return null;
		return clips[id];
	}
}
