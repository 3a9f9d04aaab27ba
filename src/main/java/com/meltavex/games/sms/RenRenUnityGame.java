/*
 * Static entry points for a Unity game, with game type 2. Results go back to Unity through
 * UnitySendMessage as a "code-level" string. The string is addressed to the object and method
 * names that chargeMoney stores in UnityConfig. startApp must run first to set the shared
 * Activity.
 */
package com.meltavex.games.sms;

import android.app.Activity;

import com.meltavex.games.sms.business.ChargeFacade;
import com.meltavex.games.sms.business.ChargeProcess;
import com.meltavex.games.sms.utils.ChargeCache;
import com.meltavex.games.sms.utils.ErrorToaster;
import com.meltavex.games.sms.utils.GameConfig;
import com.meltavex.games.sms.utils.UnityConfig;
import com.unity3d.player.UnityPlayer;

public class RenRenUnityGame {

	public static Activity activity = null;

    public static void startApp(Activity activity,final int eachPayNum){
    	RenRenUnityGame.activity = activity;
        GameConfig.gameType = 2;
        new ChargeFacade().startGame(RenRenUnityGame.activity,eachPayNum);
    }

    public static void exitApp(){
		new ChargeFacade();
		ChargeFacade.exitGame(RenRenUnityGame.activity,true);
    }
 
    public static void changeToBackground(){
    	new ChargeFacade();
        ChargeFacade.onEnterBackground(RenRenUnityGame.activity);
    }


    public static void changeToForeground(){
        new ChargeFacade().onForeground(RenRenUnityGame.activity);
    }
    /**
     * Hands the Unity target names and the level to a TryGameTimeTask that runs on the UI thread.
     */
    public static void setTryGameTime(final String objectName,
  final String methodName,
  final String levelNo){
    	RenRenUnityGame.activity.runOnUiThread(
    	new TryGameTimeTask(objectName,methodName,levelNo)
	);
    }

    public static void chargeMoney(String objectName,String methodName,String levelNo){
    	
    	// The charging flag is cleared and the target names are saved before the state check, so
    	// every branch below reports to the names given in this call.
    	ChargeCache.setCharging(false);
    	UnityConfig.objectName = objectName;
    	UnityConfig.methodName = methodName;
    	
    	if("true".equals(ChargeProcess.getChargeState(levelNo)) || "false".equals(ChargeProcess.getChargeState(levelNo))){
    		RenRenUnityGame.activity.runOnUiThread(new UnityChargeTask(levelNo));
    	}else if("null".equals(ChargeProcess.getChargeState(levelNo))){
    		// Code and level are joined with a dash; for example, code 1005 and level "3" give the
    		// message "1005-3".
    		UnityPlayer.UnitySendMessage(UnityConfig.objectName, UnityConfig.methodName, 1005+"-"+levelNo);
    		ErrorToaster.showErrorToast(RenRenUnityGame.activity, 1005);
    		ChargeCache.setCharging(true);
    	}else if("NoMessage".equals(ChargeProcess.getChargeState(levelNo))){
    		new ChargeFacade();
    		ChargeFacade.postChargeRequest(RenRenUnityGame.activity, true, levelNo.trim());
    	}
    	
    }

    public static int isOpenLevel(String levelNo){
		new ChargeFacade();
    	int code = ChargeFacade.getChargeCode(levelNo);
    	ErrorToaster.showErrorToast(RenRenUnityGame.activity, code);
    	return code;
    }
}
