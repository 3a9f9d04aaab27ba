/*
 * Static entry points that a Cocos game calls to drive charging. startApp must run first, because
 * it stores the Activity that every other method reads and sets the global game type to 1.
 * chargeMoney branches on the cached charge state for a level, and the lifecycle calls go to
 * ChargeFacade.
 */
package com.meltavex.games.sms;

import android.app.Activity;

import com.meltavex.games.sms.business.ChargeFacade;
import com.meltavex.games.sms.business.ChargeProcess;
import com.meltavex.games.sms.trygametime.TrialTimer;
import com.meltavex.games.sms.utils.ChargeCache;
import com.meltavex.games.sms.utils.ErrorToaster;
import com.meltavex.games.sms.utils.GameConfig;

public class RenRenCocosGame {
	
	public static Activity activity = null;

    public static void startApp(Activity activity,final int eachPayNum){
    	RenRenCocosGame.activity = activity;
        GameConfig.gameType = 1;
        new ChargeFacade().startGame(RenRenCocosGame.activity,eachPayNum);
    }
    
    public static void exitApp(){
    	new ChargeFacade();
		ChargeFacade.exitGame(RenRenCocosGame.activity,true);
    }
    
    public static void changeToBackground(){
    	new ChargeFacade();
        ChargeFacade.onEnterBackground(RenRenCocosGame.activity);
    }

    public static void changeToForeground(){
        new ChargeFacade().onForeground(RenRenCocosGame.activity);
    }
    
    public static void setTryGameTime(final String levelNo){
    	TrialTimer.setChargeKey(levelNo);
    }
    
    public static void chargeMoney(String levelNo){
    	// A "true" or "false" state means a cached entry exists, so both states start the charge
    	// the same way, as a task on the UI thread.
    	if("true".equals(ChargeProcess.getChargeState(levelNo)) || "false".equals(ChargeProcess.getChargeState(levelNo))){
    		ChargeCache.setCharging(false);
    		RenRenCocosGame.activity.runOnUiThread(new CocosChargeTask(levelNo));  
    	}else if("null".equals(ChargeProcess.getChargeState(levelNo))){
    		ChargeMoneyCallBack.getMessageCallBack(1005, levelNo);
    		ErrorToaster.showErrorToast(RenRenCocosGame.activity, 1005);
    		ChargeCache.setCharging(true);
    	}else if("NoMessage".equals(ChargeProcess.getChargeState(levelNo))){
    		new ChargeFacade();
    		ChargeFacade.postChargeRequest(RenRenCocosGame.activity, true, levelNo.trim());
    	}
    }
    
    /**
     * Returns 9001, 9002 or 9003 from getChargeCode and also shows that code as a toast.
     */
    public static int isOpenLevel(String levelNo){
		new ChargeFacade();
    	int code = ChargeFacade.getChargeCode(levelNo);
    	ErrorToaster.showErrorToast(RenRenCocosGame.activity, code);
    	return code;
    }
}
