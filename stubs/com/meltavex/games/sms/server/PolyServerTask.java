/*
 * STAND-IN for the billing server. The real SDK talks to its maker's server
 * here; this program cannot, so the charge-point list comes from the small
 * list below and every other request or report is only logged.
 */
package com.meltavex.games.sms.server;

import java.util.HashMap;

import android.app.Activity;
import android.util.Log;

import com.meltavex.games.sms.RenRenCocosGame;
import com.meltavex.games.sms.RenRenJavaGame;
import com.meltavex.games.sms.RenRenUnityGame;
import com.meltavex.games.sms.bean.ChargeMoneyBean;
import com.meltavex.games.sms.utils.ChargeCache;
import com.meltavex.games.sms.utils.GameConfig;
import com.meltavex.games.sms.utils.UnityConfig;

public final class PolyServerTask implements Runnable {

	static final String TAG = "PolyServerTask";
	public String eventData;
	public String eventId;
	public String levelNo;
	final Activity activity;
	final String request;
	boolean chargeAfter;
	String repoType;
	int type;
	int id;

	/** 启动请求（更新信息：本替身没有更新，appInfo 不变） */
	public PolyServerTask(final Activity activity) {
		this.activity = activity;
		this.request = "start";
	}

	/** repoType 上报 */
	public PolyServerTask(final Activity activity, final String repoType) {
		this.activity = activity;
		this.request = "repo";
		this.repoType = repoType;
	}

	/** 计费点请求；chargeAfter 时随后继续等待中的 levelNo 计费 */
	public PolyServerTask(final Activity activity, final boolean chargeAfter,
			final String levelNo) {
		this.activity = activity;
		this.request = "charge";
		this.chargeAfter = chargeAfter;
		this.levelNo = levelNo;
	}

	/** 事件上报：200/41 前台，200/42 后台或退出，400/43 计费界面 */
	public PolyServerTask(final Activity activity, final int type, final int id) {
		this.activity = activity;
		this.request = "report";
		this.type = type;
		this.id = id;
	}

	public final void run() {
		if ("charge".equals(request)) {
			final HashMap<String, ChargeMoneyBean> map = new HashMap<String, ChargeMoneyBean>();
			map.put("001", new ChargeMoneyBean("true", "1", "6", "开启完整版游戏", "4000000000"));
			map.put("002", new ChargeMoneyBean("true", "3", "2", "关卡提示", "4000000000"));
			map.put("003", new ChargeMoneyBean("true", "4", "4", "试玩激活", "4000000000"));
			ChargeCache.chargeMap = map;
			Log.i(TAG, "charge points " + map.keySet());
			if (chargeAfter) {
				if (GameConfig.gameType == 3) {
					RenRenJavaGame.chargeMoney(activity, levelNo);
				} else if (GameConfig.gameType == 1) {
					RenRenCocosGame.chargeMoney(levelNo);
				} else if (GameConfig.gameType == 2) {
					RenRenUnityGame.chargeMoney(UnityConfig.objectName, UnityConfig.methodName, levelNo);
				}
			}
		} else if ("report".equals(request)) {
			Log.i(TAG, "report " + type + "/" + id + " " + eventId + " " + levelNo + " " + eventData);
		} else if ("repo".equals(request)) {
			Log.i(TAG, "repo " + repoType);
		} else {
			Log.i(TAG, "start " + activity.getPackageName());
		}
	}
}
