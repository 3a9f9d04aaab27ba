// A small stand-in for the animation library, written from the game's calls.
package com.studio.motionwelder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bin.wrap.ResourceManager;

/**
 * Plays the clips of one animation named in the xml asset. One update() is one tick; a frame
 * lasts its duration in ticks. At a clip's end the loop offset decides: -1 stops on the last
 * frame, n >= 0 goes on at frame n (0 when n is out of range).
 */
public class MSimpleAnimationPlayer extends MPlayer {
	private String animationName;
	private MSpriteData data;
	private Bitmap[] images;
	private int x;
	private int y;
	private int animation;
	private int frame;
	private int tick;
	private int loopOffset;
	private boolean playing;
	private boolean cleared;
	private Rect src = new Rect();
	private Rect dst = new Rect();

	public MSimpleAnimationPlayer(Context context, String animationName, String xmlAsset, int x, int y) {
		this.animationName = animationName;
		this.x = x;
		this.y = y;
		MotionAnimation motionAnimation = ResourceManager.getAnimation(context, animationName, xmlAsset);
		data = ResourceManager.getAnuSpriteData(context, motionAnimation.anu);
		images = ResourceManager.loadSpriteImage(context, motionAnimation.bitmapIDs);
		setAnimation(0);
	}

	private int[][] clip() {
		if (cleared || data == null) return null;
		int[][] frames = data.getClip(animation);
		if (frames == null || frames.length == 0) return null;
		return frames;
	}

	public void setLoopOffset(int n) {
		loopOffset = n;
	}

	public void setAnimation(int id) {
		animation = id;
		frame = 0;
		tick = 0;
		playing = clip() != null;
	}

	public int getAnimation() {
		return animation;
	}

	public int getAnimationCount() {
		return cleared || data == null ? 0 : data.clips.length;
	}

	public void update() {
		int[][] frames = clip();
		if (!playing || frames == null) return;
		if (++tick < frames[frame][0]) return;
		tick = 0;
		if (++frame < frames.length) return;
		if (loopOffset < 0) {
			frame = frames.length - 1;
			playing = false;
		} else {
			frame = loopOffset < frames.length ? loopOffset : 0;
		}
	}

	public boolean isPlaying() {
		return playing;
	}

	/** Puts the current frame's rectangles in src and dst; false when there is nothing to draw. */
	private boolean place() {
		int[][] frames = clip();
		if (frames == null) return false;
		int[] f = frames[frame];
		src.set(f[2], f[3], f[2] + f[4], f[3] + f[5]);
		dst.set(x + f[6], y + f[7], x + f[6] + f[4], y + f[7] + f[5]);
		return true;
	}

	public void drawFrame(Canvas canvas, Paint paint) {
		if (!place()) return;
		int image = clip()[frame][1];
		if (images == null || image < 0 || image >= images.length) return;
		Bitmap bitmap = images[image];
		if (bitmap == null || bitmap.isRecycled()) return;
		canvas.drawBitmap(bitmap, src, dst, paint);
	}

	public int isBeTouched(float touchX, float touchY) {
		if (place() && dst.contains((int) touchX, (int) touchY)) return animation;
		return -1;
	}

	public int getSpriteDrawX() {
		return x;
	}

	public int getSpriteDrawY() {
		return y;
	}

	public void setSpriteX(int x) {
		this.x = x;
	}

	public void setSpriteY(int y) {
		this.y = y;
	}

	/** Gives the animation back to ResourceManager once; later calls do nothing. */
	public void clear() {
		if (cleared) return;
		cleared = true;
		playing = false;
		data = null;
		images = null;
		ResourceManager.clearAnimation(animationName);
	}
}
