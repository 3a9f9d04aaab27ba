/*
 * Counts down one level's trial on the main looper and, when the time runs out, starts the trial
 * charge for that level. setChargeKey starts a fresh countdown. pause and resume stop and restart
 * it around a running charge, carrying the time still left in leftTime. The posted task calls
 * timeUp. The public methods, and the first part of timeUp, work under the class lock.
 * GameConfig.gameType picks the entry class that supplies the activity or starts the charge.
 */
package com.meltavex.games.sms.trygametime;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.meltavex.games.sms.RenRenCocosGame;
import com.meltavex.games.sms.RenRenJavaGame;
import com.meltavex.games.sms.RenRenUnityGame;
import com.meltavex.games.sms.bean.ChargeMoneyBean;
import com.meltavex.games.sms.business.ChargeProcess;
import com.meltavex.games.sms.utils.ChargeCache;
import com.meltavex.games.sms.utils.GameConfig;
import com.meltavex.games.sms.utils.UnityConfig;

/**
 * 试玩计时器：试玩时间用完时发起该计费点的试玩计费
 */
public final class TrialTimer {

	/** 试玩结束（退出游戏或时间用完），计时器停止 */
	public static boolean trialEnded = false;
	/**
	 * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
	 */
	private static final long TRIAL_TIME = 5 * 60 * 1000L;// 试玩时长
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static final Runnable timeUpTask = new TrialTimeUpTask();
	private static String chargeKey = null;
	private static long leftTime = 0L;
	/**
	 * Uptime at the last start. Uptime doesn't advance during deep sleep, so time asleep isn't
	 * taken off the trial.
	 */
	private static long startTime = 0L;
	private static boolean paused = false;

	/**
	 * 开始 levelNo 的试玩计时
	 */
	public static synchronized void setChargeKey(final String chargeKey) {
		TrialTimer.chargeKey = chargeKey;
		trialEnded = false;
		paused = false;
		leftTime = TRIAL_TIME;
		start();
	}

	/**
	 * 暂停计时（试玩计费进行中）
	 */
	public static synchronized void pause() {
		// Nothing to pause once the trial has ended, while already paused, or before any trial has
		// started.
		if (trialEnded || paused || chargeKey == null) {
			return;
		}
		handler.removeCallbacks(timeUpTask);
		// Only the time run since the last start is taken off. Started at uptime 10000 and paused
		// at 70000, a full trial leaves 300000 - 60000 = 240000.
		leftTime -= SystemClock.uptimeMillis() - startTime;
		paused = true;
	}

	/**
	 * 恢复计时（试玩计费有了结果）
	 */
	public static synchronized void resume() {
		// Resume only undoes a pause; a countdown that was never paused keeps running as it is.
		if (trialEnded || !paused) {
			return;
		}
		paused = false;
		start();
	}

	private static void start() {
		// Removing the task first keeps at most one time-up task pending, so a restart during a
		// running countdown doesn't fire twice.
		handler.removeCallbacks(timeUpTask);
		startTime = SystemClock.uptimeMillis();
		handler.postDelayed(timeUpTask, leftTime);
	}

	/**
	 * 试玩时间用完，通过游戏类型的入口发起试玩计费
	 */
	static void timeUp() {
		final String key;
		// The checks and the key are read under the lock, so a pause that comes first stops this
		// run, and a new setChargeKey can't change the key partway through. Setting trialEnded
		// makes any second run return at once.
		synchronized (TrialTimer.class) {
			if (trialEnded || paused) {
				return;
			}
			trialEnded = true;
			leftTime = 0L;
			key = chargeKey;
		}

		// Types 1 and 2 take their own entry's activity. Any other value, including 3 or an unset
		// 0, falls back to the Java entry.
		final Activity activity = GameConfig.gameType == 1 ? RenRenCocosGame.activity
				: GameConfig.gameType == 2 ? RenRenUnityGame.activity
						: RenRenJavaGame.activity;
		final String state = ChargeProcess.getChargeState(key);
		// For a state of "true" or "false", a trial ChargeProcess is built from ChargeCache's bean
		// for the key and started here. Any other state sends the key through the game type's
		// chargeMoney entry instead.
		if ("true".equals(state) || "false".equals(state)) {
			ChargeCache.setCharging(false);
			final ChargeProcess charge = new ChargeProcess();
			charge.isTryGame = true;
			charge.bean = ChargeCache.chargeMap.get(key);
			charge.gameType = GameConfig.gameType;
			charge.activity = activity;
			charge.levelNo = key;
			charge.startCharge();
		} else if (GameConfig.gameType == 1) {// 没有计费信息：1005 或先请求计费点
			RenRenCocosGame.chargeMoney(key);
		} else if (GameConfig.gameType == 2) {
			RenRenUnityGame.chargeMoney(UnityConfig.tryObjectName,
					UnityConfig.tryMethodName, key);
		} else {
			RenRenJavaGame.chargeMoney(activity, key);
		}
	}
}
