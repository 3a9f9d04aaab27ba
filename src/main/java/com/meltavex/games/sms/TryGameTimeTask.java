/*
 * Runnable that starts a trial for one level: it stores which Unity object and method receive
 * trial results in UnityConfig, then starts TrialTimer's countdown for that level.
 */
package com.meltavex.games.sms;

import com.meltavex.games.sms.trygametime.TrialTimer;
import com.meltavex.games.sms.utils.UnityConfig;

final class TryGameTimeTask implements Runnable {

	final String objectName;
	final String methodName;
	final String levelNo;

	TryGameTimeTask(final String objectName, final String methodName,
			final String levelNo) {
		this.objectName = objectName;
		this.methodName = methodName;
		this.levelNo = levelNo;
	}

	public final void run() {
		// 试玩结果的接收者
		UnityConfig.tryObjectName = objectName;
		UnityConfig.tryMethodName = methodName;
		TrialTimer.setChargeKey(levelNo);// 开始试玩计时
	}
}
