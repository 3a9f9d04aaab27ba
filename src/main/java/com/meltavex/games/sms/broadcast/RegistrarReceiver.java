/*
 * Handles the charge result broadcast addressed to the app's package name. It shows a toast for
 * the result code and resumes the trial timer for pay type 4. It then forwards code and level to
 * the game: by the stored callback for type 3, by the static callback for type 1, and by
 * UnitySendMessage for type 2.
 */
package com.meltavex.games.sms.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meltavex.games.sms.ChargeMoneyCallBack;
import com.meltavex.games.sms.trygametime.TrialTimer;
import com.meltavex.games.sms.utils.CallbackHolder;
import com.meltavex.games.sms.utils.ErrorToaster;
import com.meltavex.games.sms.utils.UnityConfig;
import com.unity3d.player.UnityPlayer;

final class RegistrarReceiver extends BroadcastReceiver {
	
	final ReceiverRegistrar registrar;
	
	RegistrarReceiver(final ReceiverRegistrar registrar){
		this.registrar = registrar;
	}

	public final void onReceive(Context context, Intent intent) {

		if (ReceiverRegistrar.packageName.equals(intent.getAction().trim())) {
			
			final String levelNo = intent.getStringExtra("level_no");
			final int gameType = intent.getIntExtra("gameType", -1);
			// A missing code defaults to 4000 and a missing gameType to -1; -1 matches no case, so
			// only the toast is shown.
			final int callBackCode = intent.getIntExtra("callBackCode", 4000);
			ErrorToaster.showErrorToast(ReceiverRegistrar.activity, callBackCode);
			
			int payType = intent.getIntExtra("payType",0);
			if(4 == payType){
				TrialTimer.resume();//试玩计时器恢复
			}

			switch (gameType) {
			case 3:
				CallbackHolder.callback.getMessageCallBack(callBackCode, levelNo);
				break;
			case 1:
				ChargeMoneyCallBack.getMessageCallBack(callBackCode, levelNo);
				break;
			case 2:
				
				// Trial results go to the try target names, and normal payments go to the names
				// saved by chargeMoney.
				if(4 == payType){//试玩
					UnityPlayer.UnitySendMessage(UnityConfig.tryObjectName, UnityConfig.tryMethodName, callBackCode+"-"+levelNo);
				}else{//正常支付
					UnityPlayer.UnitySendMessage(UnityConfig.objectName, UnityConfig.methodName, callBackCode+"-"+levelNo);
				}
				
				break;

			default:
				break;
			}
		}
	}

}
