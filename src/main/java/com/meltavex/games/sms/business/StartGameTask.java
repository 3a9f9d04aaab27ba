/*
 * Shows a full-screen startup dialog over the game and schedules its dismissal. The layout, the
 * view id and the picture are all looked up by name in the host app's package, and the picture is
 * picked by the current orientation. The host app must therefore provide the layout, the id and
 * both pictures. The dismissal is a LogoDismissTask posted to the main looper, which runs
 * LOGO_TIME later.
 */
package com.meltavex.games.sms.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

/**
 * 显示 SDK 的启动画面（全屏对话框，不替换游戏的界面），片刻后关闭
 */
final class StartGameTask implements Runnable {

	private static final long LOGO_TIME = 2000L;// 启动画面显示时长
	final ChargeFacade facade;
	final Activity activity;
	final int eachPayNum;

	StartGameTask(final ChargeFacade facade, final Activity activity,
			final int eachPayNum) {
		this.facade = facade;
		this.activity = activity;
		this.eachPayNum = eachPayNum;
	}

	public final void run() {
		final String packageName = activity.getPackageName();
		final int layout = activity.getResources().getIdentifier(
				"renren_logo", "layout", packageName);
		final int layoutId = activity.getResources().getIdentifier(
				"renren_logo_layout", "id", packageName);
		final boolean portrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		final int picture = activity.getResources().getIdentifier(
				portrait ? "renren_logo_pic_portrait"
						: "renren_logo_pic_landscape", "drawable",
				packageName);

		final Dialog dialog = new Dialog(activity,
				android.R.style.Theme_NoTitleBar_Fullscreen);
		// Not cancelable, so the back key can't close the screen early; only the posted dismissal
		// closes it.
		dialog.setCancelable(false);
		dialog.setContentView(layout);
		dialog.findViewById(layoutId).setBackgroundResource(picture);
		dialog.show();
		// A handler on the main looper makes the dismissal run on the UI thread, which owns the
		// dialog.
		new Handler(Looper.getMainLooper()).postDelayed(new LogoDismissTask(
				dialog), LOGO_TIME);
	}
}
