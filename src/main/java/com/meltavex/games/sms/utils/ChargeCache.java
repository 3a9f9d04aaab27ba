/*
 * Static cache of what the server sends for charging: the charge points by key and the pay
 * service's update info, both null until set, plus a charging flag written through setCharging.
 */
package com.meltavex.games.sms.utils;

import java.util.HashMap;

import com.meltavex.games.sms.bean.ChargeMoneyBean;

public final class ChargeCache {

	/** 计费点：计费码 -> 计费信息，服务器下发前为 null */
	public static HashMap<String, ChargeMoneyBean> chargeMap = null;
	/** 支付服务的更新信息，服务器下发前为 null */
	public static AppInfo appInfo = null;
	private static boolean charging = false;

	/**
	 * 设置计费状态，true-本次计费请求已处理
	 */
	public static void setCharging(final boolean charging) {
		ChargeCache.charging = charging;
	}

	/**
	 * Update info for the pay service; updateFlag starts as "false", the no-update value, until it
	 * is overwritten.
	 */
	public static final class AppInfo {
		/** "false"-无需更新 */
		public String updateFlag = "false";
		public String downloadUrl;
		public String version;
	}
}
