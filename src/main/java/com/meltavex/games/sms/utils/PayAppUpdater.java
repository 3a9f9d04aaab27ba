/*
 * Checks whether a pay service can take the charge. If none is installed, it tells the player,
 * restarts a paused trial countdown, and reports code 1002 for the level through the current game
 * type's callback. The caller uses the boolean from startUpdateCheck to decide whether to hand the
 * charge on.
 */
package com.meltavex.games.sms.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.meltavex.games.sms.ChargeMoneyCallBack;
import com.meltavex.games.sms.trygametime.TrialTimer;
import com.unity3d.player.UnityPlayer;

public final class PayAppUpdater {

	final Activity activity;
	final boolean isTryGame;
	final String levelNo;

	public PayAppUpdater(final Activity activity, final boolean isTryGame,
			final String levelNo) {
		this.activity = activity;
		this.isTryGame = isTryGame;
		this.levelNo = levelNo;
	}

	/**
	 * @return 是否有接收计费请求的支付服务
	 */
	public final boolean hasPayApp() {
		// An activity counts only if it answers the charge action and carries CATEGORY_DEFAULT;
		// MATCH_DEFAULT_ONLY leaves out activities without that category.
		return !activity.getPackageManager().queryIntentActivities(
				new Intent("com.meltavex.games.charge"),
				PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
	}

	/**
	 * @return true-计费可以交给支付服务；false-没有支付服务，提示玩家并回调 1002
	 */
	public final boolean startUpdateCheck() {
		if (hasPayApp()) {
			return true;
		}
		activity.runOnUiThread(new ToastTask(activity, "未检测到支付服务，请安装后再试"));
		// The charge won't go ahead, so a trial countdown paused for it starts again; resume does
		// nothing when no trial is paused.
		TrialTimer.resume();// 试玩计时器恢复
		// A game type outside 1 to 3 gets the toast but no callback.
		switch (GameConfig.gameType) {
		case 1:
			ChargeMoneyCallBack.getMessageCallBack(1002, levelNo);
			break;
		case 2:
			if (isTryGame) {
				// Unity receives one string made of the code and the level joined by a dash, so
				// level "5" gives "1002-5". A trial reports to the trial receiver; any other
				// charge reports to the normal receiver.
				UnityPlayer.UnitySendMessage(UnityConfig.tryObjectName,
						UnityConfig.tryMethodName, 1002 + "-" + levelNo);
			} else {
				UnityPlayer.UnitySendMessage(UnityConfig.objectName,
						UnityConfig.methodName, 1002 + "-" + levelNo);
			}
			break;
		case 3:
			CallbackHolder.callback.getMessageCallBack(1002, levelNo);
			break;
		}
		return false;
	}
}
