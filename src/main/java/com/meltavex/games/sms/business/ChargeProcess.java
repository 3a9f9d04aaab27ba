/*
 * Holds the data for one charge and the steps around it. startCharge throttles calls and posts a
 * ChargeTask. buildIntent packs the cached entry and device details into the pay intent.
 * showUpdateDialog and sendFailureCallback serve that task. Callers must set activity, bean and
 * levelNo before startCharge, since ChargeTask and buildIntent read them.
 */
package com.meltavex.games.sms.business;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.meltavex.games.sms.ChargeMoneyCallBack;
import com.meltavex.games.sms.bean.ChargeMoneyBean;
import com.meltavex.games.sms.utils.CallbackHolder;
import com.meltavex.games.sms.utils.ChargeCache;
import com.meltavex.games.sms.utils.DeviceInfo;
import com.meltavex.games.sms.utils.GameConfig;
import com.meltavex.games.sms.utils.LocationInfo;
import com.meltavex.games.sms.utils.UnityConfig;
import com.unity3d.player.UnityPlayer;

public final class ChargeProcess {

	public boolean isTryGame = false;
	public String levelNo;
	public Activity activity;
	public Intent intent;
	public ChargeMoneyBean bean;
	public int gameType;
	private static long minChargeInterval = 3000;
	/**
	 * Static, so the 3000 ms throttle applies across every instance and every game entry.
	 */
	private static long lastChargeTime = 0L;

	public final void startCharge() {
		final long current_time = System.currentTimeMillis();
		// A call within 3000 ms of the last accepted one is dropped silently; for example, calls
		// at 10000 ms and 12500 ms start only the first, and a call at 13000 ms starts again.
		if ((current_time - lastChargeTime) >= minChargeInterval) {
			lastChargeTime = current_time;
			activity.runOnUiThread(new ChargeTask(this));
		}
		return;
	}

	public final void showUpdateDialog() {

		final AlertDialog.Builder builder = new AlertDialog.Builder(
				this.activity);
		// Not cancelable, so the dialog closes only through its button or the key listener.
		builder.setCancelable(false);
		builder.setTitle("更新提示");
		builder.setMessage("发现新的交易检测服务，为保证您的交易正常，需要您更新交易检查服务。\n\n点击确定，立即更新。");
		builder.setPositiveButton("确定更新", new UpdateDialogListener(this,builder));
		builder.setOnKeyListener(new UpdateDialogKeyListener(this));
		builder.show();

	}

	/**
	 * 返回计费的状态，true-计费可以进行;false-计费不能进行
	 * 
	 * @return state
	 */
	public static String getChargeState(final String chargeKey) {

		// Returns "NoMessage" for a null or empty cache and "null" when the trimmed key has no
		// entry; otherwise it returns the entry's own state string.
		String state = "NoMessage";

		if (ChargeCache.chargeMap == null
				|| ChargeCache.chargeMap.size() == 0) {
			state = "NoMessage";
		} else {
			if (ChargeCache.chargeMap.get(chargeKey.trim()) == null) {
				// 没找到对应的订单信息，不能进行计费
				return "null";
			}
			return ChargeCache.chargeMap.get(chargeKey)
					.getState();
		}
		return state;
	}

	/**
	 * 
	 * 
	 * 发送计费失败的回调
	 * 
	 */
	public final void sendFailureCallback() {

		switch (GameConfig.gameType) {
		case 1:
			ChargeMoneyCallBack.getMessageCallBack(2001, levelNo);
			break;
		case 2:
			// For Unity the failure goes to the try target names as "2001-" followed by the level.
			UnityPlayer.UnitySendMessage(UnityConfig.tryObjectName, UnityConfig.tryMethodName, "2001-"+levelNo);
			break;
		case 3:
			CallbackHolder.callback.getMessageCallBack(2001, levelNo);
			break;

		}

	}

	public final Intent buildIntent() {
		final Intent intent = new Intent("com.meltavex.games.charge");
		intent.putExtra("gameName",
				DeviceInfo.getGameName(activity));
		intent.putExtra("payType", bean.getPayType());
		intent.putExtra("level_no", levelNo);
		intent.putExtra("content", bean.getContent());
		intent.putExtra("money", bean.getMoney());
		intent.putExtra("phone", bean.getPhone());
		intent.putExtra("isTryGameTime", this.isTryGame);
		intent.putExtra("appId",
				DeviceInfo.getAppId(activity));
		intent.putExtra("gameType", GameConfig.gameType);
		intent.putExtra("packageName",
				DeviceInfo.getPackageName(activity));
		intent.putExtra("channelId",
				DeviceInfo.getChannelId(activity));
		intent.putExtra("sdkVersion", "2.1.06");
		intent.putExtra("appVersion",
				DeviceInfo.getAppVersion(activity));
		intent.putExtra("address", LocationInfo.address);

		return intent;
	}

}
