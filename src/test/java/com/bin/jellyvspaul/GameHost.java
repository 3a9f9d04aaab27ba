package com.bin.jellyvspaul;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.bin.panel.GamePlayPanel;
import com.bin.wrap.Sound;
import com.meltavex.games.sms.business.ChargeProcess;

import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts GameActivity as a device would: landscape from the manifest, the surface created with
 * an 800x480 screen behind it. Used by the start and the game's tests (with ScreenShadow).
 */
public class GameHost {
	public final ActivityController<GameActivity> controller;
	public final GameActivity activity;
	public final BaseSurfaceView view;
	final ScreenShadow.ScreenHolder holder;

	public GameHost() {
		// A new process: no music left playing, no flags or charge left over.
		Sound.stopBackground();
		GamePlayPanel.fullVersionFlag = false;
		GamePlayPanel.fullVersionCancelFlag = false;
		GamePlayPanel.feeFlag1 = false;
		noChargeYet();
		// The device decodes the raw sounds; here every clip is known as one minute long.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		controller = Robolectric.buildActivity(GameActivity.class);
		activity = controller.get();
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		controller.setup();
		view = (BaseSurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		holder = (ScreenShadow.ScreenHolder) view.getHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
			callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 800, 480);
		}
		idle();
	}

	/** Clears the SDK's 3-second guard between charges, as in a new process. */
	public static void noChargeYet() {
		try {
			Field last = ChargeProcess.class.getDeclaredField("lastChargeTime");
			last.setAccessible(true);
			last.setLong(null, 0L);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Ends the game's own thread, so that a test steps the loop's frames itself. */
	public GameHost stepped() {
		Thread thread = loopThread();
		view.stopThread();
		synchronized (view) {
			view.notifyAll();
		}
		try {
			if (thread != null) {
				thread.join(5000);
			}
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		view.elapse = Global.MAX_ELAPSE;
		return this;
	}

	public Thread loopThread() {
		try {
			Field field = BaseSurfaceView.class.getDeclaredField("gameThread");
			field.setAccessible(true);
			return (Thread) field.get(view);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** One pass of the game loop's body per frame, then the UI thread's queue. */
	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			view.currentPanel.update();
			view.draw();
			idle();
		}
	}

	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void drag(float x0, float y0, float x1, float y1) {
		touch(MotionEvent.ACTION_DOWN, x0, y0);
		for (int i = 1; i <= 4; i++) {
			touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4);
		}
		touch(MotionEvent.ACTION_UP, x1, y1);
	}

	public Bitmap screen() {
		return holder.screen();
	}

	public void savePng(String path) {
		try (FileOutputStream out = new FileOutputStream(path)) {
			screen().compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void close() {
		controller.pause().stop().destroy();
		idle();
		view.stopThread();
	}
}
