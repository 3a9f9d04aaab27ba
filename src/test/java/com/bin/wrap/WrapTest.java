/*
 * Exercises the drawing helpers on real bitmaps; NATIVE graphics mode makes pixels readable, so
 * cases draw onto small screens and check colour, alpha and position. ResourceManager caches
 * Image2D objects across calls, and the @Before clear gives every case an empty cache. Several
 * cases pass only by finishing without throwing, such as the FrameAnimation draws and the reload
 * after clearAll.
 */
package com.bin.wrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.game.chinamobile.jelly.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The drawing, animation, text and image cache helpers the panels are built on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WrapTest {
	/**
	 * A 100 by 100 target for the cases that only need drawing not to throw.
	 */
	Context context = RuntimeEnvironment.getApplication();
	Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));

	/** Each case starts with no image cached, as in a new process. */
	@Before
	public void noImagesCached() {
		ResourceManager.clearAll();
	}

	/**
	 * Fully red and opaque, so drawn areas stand apart from the transparent screen by colour.
	 */
	static Bitmap solid(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		return bitmap;
	}

	@Test
	public void animationWhoseLoopFrameIsPastItsRowGoesOnAtTheFirstFrame() {
		FrameAnimation animation = new FrameAnimation(context, R.drawable.icon, 2, 1,
				new int[][] {{0, 1}}, new int[][] {{1, 1}}, new Rect(0, 0, 24, 48));
		// With a loop count of 2 and four updates, the animation steps past the last frame of its
		// one row and must go on at frame 0.
		animation.setLoopNum(2);
		for (int i = 0; i < 4; i++) {
			animation.update();
			animation.draw(canvas, new Paint(), Image2D.ANCHOR_LEFT | Image2D.ANCHOR_TOP);
		}
	}

	@Test
	public void animationOfASingleFrameDraws() {
		new FrameAnimation(context, R.drawable.icon, 1, 1, new int[][] {{0}}, new int[][] {{1}},
				new Rect(0, 0, 48, 48)).draw(canvas, new Paint(), Image2D.ANCHOR_LEFT | Image2D.ANCHOR_TOP);
	}

	/** A dialog releases its images by their toString(); the last release empties the cache. */
	@Test
	public void lastReleaseByNameTakesTheImageOutOfTheCache() {
		// The counter is set to 0 before the image is made; releasing by the name from toString()
		// must drop the cached entry, so the next request builds a new Image2D.
		Image2D.counter = 0;
		Image2D lock = ResourceManager.getImage2D(context, R.drawable.lock);
		ResourceManager.clearImage2D(lock.toString());
		assertNotSame(lock, ResourceManager.getImage2D(context, R.drawable.lock));
	}

	@Test
	public void imagesAreLoadedAnewAfterClearAll() {
		ResourceManager.getImage2D(context, R.drawable.star0);
		ResourceManager.clearAll();
		ResourceManager.getImage2D(context, R.drawable.star0).drawImageFrameAt(canvas, new Paint(), 0,
				0, 0, 0, Image2D.ANCHOR_LEFT | Image2D.ANCHOR_TOP);
	}

	/** Large text in a narrow box: a character wider than the box gets a line to itself. */
	@Test
	public void charactersWiderThanTheBoxEachGetALine() {
		Paint paint = new Paint();
		paint.setTextSize(30);
		// At text size 30 one W is wider than 10 px, so "WW" splits into two one-character lines.
		assertEquals(Arrays.asList("W", "W"), Tools.split("WW", 10, paint));
	}

	@Test
	public void drawingUsesAndKeepsTheCallersTranslucentPaint() {
		Bitmap screen = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setColor(0x80ffffff);
		Image2D.drawRegion(new Canvas(screen), paint, solid(10, 10), 0, 0, 10, 10, Image2D.TRANS_NONE,
				0, 0, Image2D.ANCHOR_LEFT | Image2D.ANCHOR_TOP);
		// Paint alpha 0x80 over the opaque red source gives a pixel alpha of 0x80, within 1 for
		// rounding, and the paint's colour must be unchanged afterwards.
		assertEquals(0x80, Color.alpha(screen.getPixel(5, 5)), 1);
		assertEquals(0x80ffffff, paint.getColor());
	}

	/** Turned by mirror-rot270, a 40x10 frame stands 10 wide and 40 high above or about y. */
	@Test
	public void mirrorRot270FrameIsPlacedByItsTurnedHeight() {
		Bitmap screen = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		Canvas onScreen = new Canvas(screen);
		Image2D.drawRegion(onScreen, new Paint(), solid(40, 10), 0, 0, 40, 10, Image2D.TRANS_MIRROR_ROT270,
				50, 100, Image2D.ANCHOR_LEFT | Image2D.ANCHOR_BOTTOM);
		Image2D.drawRegion(onScreen, new Paint(), solid(40, 10), 0, 0, 40, 10, Image2D.TRANS_MIRROR_ROT270,
				150, 100, Image2D.ANCHOR_LEFT | Image2D.ANCHOR_VCENTER);
		// The bottom anchor at y = 100 puts the 40 px turned height on rows 60 to 100, so (55, 62)
		// is red and (55, 102) empty; the vertical centre at y = 100 spans rows 80 to 120, so
		// (155, 82) is red and (155, 122) empty.
		assertEquals(Color.RED, screen.getPixel(55, 62));
		assertEquals(0, screen.getPixel(55, 102));
		assertEquals(Color.RED, screen.getPixel(155, 82));
		assertEquals(0, screen.getPixel(155, 122));
	}
}
