/*
 * Watches for package installs. When the installed package is the pay app, it retries the pending
 * charge whose key the BroadcastSender holds, through the chargeMoney entry that matches the
 * global game type.
 */
package com.meltavex.games.sms.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meltavex.games.sms.RenRenCocosGame;
import com.meltavex.games.sms.RenRenJavaGame;
import com.meltavex.games.sms.RenRenUnityGame;
import com.meltavex.games.sms.utils.GameConfig;
import com.meltavex.games.sms.utils.UnityConfig;

final class ChargeBroadcastReceiver extends BroadcastReceiver {
	
	final BroadcastSender sender;

	ChargeBroadcastReceiver(final BroadcastSender sender) {
		this.sender = sender;
	}

	public final void onReceive(Context context, Intent intent) {
		
		if("android.intent.action.PACKAGE_ADDED".equals(intent.getAction())){
			// The data string has the form "package:<name>", and substring(8) drops the
			// 8-character "package:" prefix.
			final String addedPackage = intent.getDataString().substring(8);
			if("com.meltavex.games.pay".equals(addedPackage)){
				
				// Nothing is retried unless a non-empty charge key was recorded before the
				// install.
				if(sender.chargeKey!=null && !("".equals(sender.chargeKey))){
					if(GameConfig.gameType == 3){
						RenRenJavaGame.chargeMoney(BroadcastSender.activity,sender.chargeKey);
					}else if(GameConfig.gameType == 1){
						RenRenCocosGame.chargeMoney(sender.chargeKey);
					}else if(GameConfig.gameType == 2){
						// Unity retries report to the trial target names instead of the normal
						// ones.
						RenRenUnityGame.chargeMoney(UnityConfig.tryObjectName, UnityConfig.tryMethodName, sender.chargeKey);
					}
				}
			}
		}
	}
}
