/*
 * Runs one charge step on the UI thread after the pay app check passes. It either offers the
 * one-time update dialog, or reports the charge UI, starts the pay activity and registers the
 * result receiver. Both paths mark the SDK as charging.
 */
package com.meltavex.games.sms.business;

import com.meltavex.games.sms.broadcast.BroadcastSender;
import com.meltavex.games.sms.broadcast.ReceiverRegistrar;
import com.meltavex.games.sms.utils.ChargeCache;
import com.meltavex.games.sms.utils.DeviceInfo;
import com.meltavex.games.sms.utils.PayAppUpdater;

final class ChargeTask implements Runnable {

	final ChargeProcess process;

	ChargeTask(final ChargeProcess process) {
		this.process = process;
	}

	public final void run() {

		BroadcastSender.init(process.activity).setChargeKey(process.levelNo);
		final PayAppUpdater updater = new PayAppUpdater(process.activity,
				process.isTryGame, process.levelNo);
		if (updater.startUpdateCheck()) {
			// The dialog shows only when app info exists, its update flag is not "false", and the
			// prompt has not been used since startGame.
			if (ChargeCache.appInfo != null
					&& !"false".equals(ChargeCache.appInfo.updateFlag.trim())
					&& ChargeFacade.updatePromptAllowed) {

				ChargeFacade.updatePromptAllowed = false;
				ChargeCache.setCharging(true);
				process.showUpdateDialog();

			} else {

				// 上报计费界面事件
				DeviceInfo.getOperatorType(process.activity);
				new ChargeFacade();
				ChargeFacade.reportPayUi(process.activity,
						Integer.valueOf(process.bean.getPayType()),
						process.bean.getMoney(), process.levelNo);
				// A trial charge sends code 2001 to the game before the pay activity opens.
				if (process.isTryGame) {
					// 向客户端发送计费失败的回调
					process.sendFailureCallback();
				}

				process.intent = process.buildIntent();
				process.activity.startActivity(process.intent);
				// The result receiver is registered after the pay activity starts, and repeated
				// register calls are ignored.
				ReceiverRegistrar.init(process.activity).register();
				ChargeCache.setCharging(true);// 设置计费状态
			}
		}
	}
}
