package com.bin.jellyvspaul;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The device's part of a SurfaceView: a surface of 800x480 behind the holder. The game draws
 * into the back bitmap; a posted frame is copied to the front one, which is what the screen shows.
 */
@Implements(SurfaceView.class)
public class ScreenShadow extends ShadowSurfaceView {

	private final ScreenHolder holder = new ScreenHolder();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	public static class ScreenHolder extends FakeSurfaceHolder {
		final Bitmap back = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		final Bitmap front = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);

		@Override
		public Canvas lockCanvas() {
			return new Canvas(back);
		}

		@Override
		public synchronized void unlockCanvasAndPost(Canvas canvas) {
			new Canvas(front).drawBitmap(back, 0, 0, null);
		}

		public synchronized Bitmap screen() {
			return front.copy(Bitmap.Config.ARGB_8888, false);
		}
	}
}
