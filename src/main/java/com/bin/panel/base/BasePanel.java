/*
 * Base for game screens. It holds the surface view, a shared paint, two event loopers and the
 * lists of overlay dialogs and broadcasts. paint() draws the subclass's screen first, then updates
 * and paints each game dialog and each broadcast in list order, so entries later in the list
 * appear on top. Adding a game dialog suspends touch on the surface view. Removing one either
 * resumes touch, when none are left, or rebinds events to the newest remaining dialog. The back
 * action pauses the view and asks whether to quit.
 */
package com.bin.panel.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bin.jellyvspaul.BaseSurfaceView;
import com.bin.jellyvspaul.Global;
import com.bin.wrap.touch.event.EventLooper;
import com.game.chinamobile.jelly.R;
import com.meltavex.games.sms.RenRenJavaGame;

import java.util.Iterator;
import java.util.Vector;

public abstract class BasePanel {
	public static final byte PHASE_ALL = -100;
	public boolean debug_print = true;
	public BaseSurfaceView baseSurfaceView;
	public Vector<GameDialogPanel> gameDialogs;
	public Vector<BroadcastPanel> broadcasts;
	public EventLooper eventLooper_common;
	public EventLooper eventLooper_dialog;
	public Paint paint;
	public int loadingProgress;
	public int currentPhase;

	public BasePanel(BaseSurfaceView baseSurfaceView) {
		this.baseSurfaceView = baseSurfaceView;
		paint = new Paint();
		paint.setAntiAlias(true);
		eventLooper_common = new EventLooper();
		gameDialogs = new Vector<GameDialogPanel>();
		broadcasts = new Vector<BroadcastPanel>();
		eventLooper_dialog = new EventLooper();
	}

	/**
	 * The overlays are updated and drawn in the same pass, after the screen itself, so they cover
	 * it.
	 */
	public void paint(Canvas canvas) {
		paint.setAntiAlias(true);
		draw(canvas);
		Iterator<GameDialogPanel> iterator_dialog = gameDialogs.iterator();
		while (iterator_dialog.hasNext()) {
			GameDialogPanel gameDialogView = iterator_dialog.next();
			gameDialogView.update();
			gameDialogView.paint(canvas);
		}
		Iterator<BroadcastPanel> iterator_broadcast = broadcasts.iterator();
		while (iterator_broadcast.hasNext()) {
			BroadcastPanel broadcastPanel = iterator_broadcast.next();
			broadcastPanel.update();
			broadcastPanel.paint(canvas);
		}
	}

	public abstract void update();

	public abstract void draw(Canvas canvas);

	public boolean loadres() {
		return false;
	}

	/**
	 * True when at least one game dialog is open.
	 */
	public boolean hasDialog() {
		Iterator<GameDialogPanel> iterator = gameDialogs.iterator();
		return iterator.hasNext();
	}

	/**
	 * Covers the source-resolution area, unlike fillDeviceScreen, which uses the destination
	 * dimensions.
	 */
	public void fillFullScreen(Canvas canvas, int viewColor) {
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(viewColor);
		paint.setAlpha(255);
		canvas.drawRect(0, 0, Global.screenWidth_scr,
				Global.screenHeight_src, paint);
	}

	public void fillDeviceScreen(Canvas canvas, int viewColor) {
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(viewColor);
		paint.setAlpha(255);
		canvas.drawRect(0, 0, Global.screenWidth_dest,
				Global.screenHeight_dest, paint);
	}

	public void fillScreen(Canvas canvas, int viewColor) {
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(viewColor);
		paint.setAlpha(255);
		canvas.drawRect(0, 0, Global.screenWidth_scr,
				Global.screenHeight_src, paint);
	}

	public void clear() {
		eventLooper_common.clear();
	}

	/**
	 * The view stays paused until the quit dialog's "no" button resumes it.
	 */
	public void back() {
		baseSurfaceView.handlePause();
		showQuitDialog();
	}

	/**
	 * Not cancelable, so only a button closes it. "Yes" finishes the activity and exits the app,
	 * and "no" restarts the paused surface view.
	 */
	public void showQuitDialog() {
		DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					baseSurfaceView.activity.finish();
					RenRenJavaGame.exitApp();
					break;
				case DialogInterface.BUTTON_NEGATIVE:
					baseSurfaceView.handleStart();
					break;
				default:
					break;
				}
			}
		}; 
		AlertDialog.Builder builder = new AlertDialog.Builder(
				baseSurfaceView.activity);
		AlertDialog dialog;
		builder.setCancelable(false);
		dialog = builder.setIcon(R.drawable.icon)
				.setTitle(R.string.ask_quit)
				.setPositiveButton(R.string.yes, onClickListener)
				.setNegativeButton(R.string.no, onClickListener)
				.setInverseBackgroundForced(false).create();
		dialog.show();
	}

	public void addGameDialog(GameDialogPanel gameDialogPanel) {
		// A dialog already in the list is moved to the end instead of added twice, which puts it
		// on top.
		for (int i = 0; i < gameDialogs.size(); i++) {
			if (gameDialogs.get(i) == gameDialogPanel) {
				gameDialogs.remove(i);
				break;
			}
		}
		gameDialogs.add(gameDialogPanel);
		// Touch is suspended for every added dialog, including one that was only moved.
		baseSurfaceView.suspondTouch();
	}

	public void removeGameDialog(GameDialogPanel gameDialogPanel) {
		gameDialogs.remove(gameDialogPanel);
		// When dialogs remain, the last one, which is drawn on top, takes the dialog events back.
		if (!hasModeDialog()) {
			baseSurfaceView.resumeTouch();
		} else {
			gameDialogs.get(gameDialogs.size() - 1).bindDialogEvent();
		}
	}

	public void addBroadcast(BroadcastPanel broadcastPanel) {
		// Same move-to-end rule as for game dialogs, so each broadcast appears at most once.
		for (int i = 0; i < broadcasts.size(); i++) {
			if (broadcasts.get(i) == broadcastPanel) {
				broadcasts.remove(i);
				break;
			}
		}
		broadcasts.add(broadcastPanel);

	}

	public void removeBroadcast(BroadcastPanel broadcastPanel) {
		broadcasts.remove(broadcastPanel);
	}

	/**
	 * True when any game dialog remains in the list.
	 */
	private boolean hasModeDialog() {
		Iterator<GameDialogPanel> iterator = gameDialogs.iterator();
		return iterator.hasNext();
	}

	public void resume() {
		baseSurfaceView.handleStart();
	}

	public void pause() {
		baseSurfaceView.handlePause();
	}

	public void print(String s) {
		if (debug_print) {
			System.out.println(s);
		}
	}

	public void setCurrentPhase(int s) {
		currentPhase = s;
	}

}
