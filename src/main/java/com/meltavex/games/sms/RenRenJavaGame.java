/*
 * Static entry points for a plain Java game, with game type 3. startApp stores the Activity, the
 * JavaGameCallBack in CallbackHolder, and the game type. The receivers and ChargeProcess read all
 * three later. Unlike the Cocos and Unity entries, chargeMoney builds and starts the ChargeProcess
 * directly on the calling thread instead of posting a task.
 */
package com.meltavex.games.sms;

import android.app.Activity;

import com.meltavex.games.sms.bean.ChargeMoneyBean;
import com.meltavex.games.sms.business.ChargeFacade;
import com.meltavex.games.sms.business.ChargeProcess;
import com.meltavex.games.sms.trygametime.TrialTimer;
import com.meltavex.games.sms.utils.CallbackHolder;
import com.meltavex.games.sms.utils.ChargeCache;
import com.meltavex.games.sms.utils.ErrorToaster;
import com.meltavex.games.sms.utils.GameConfig;

public class RenRenJavaGame {

	public static Activity activity = null;
    
    /**
     * Must be called before the other methods, since the callback it stores is what the failure
     * and result paths invoke for game type 3.
     */
    public static void startApp(Activity activity,final int eachPayNum,final JavaGameCallBack javaGameCallBack){
    	RenRenJavaGame.activity = activity;
    	CallbackHolder.callback = javaGameCallBack;
        GameConfig.gameType = 3;
        new ChargeFacade().startGame(RenRenJavaGame.activity,eachPayNum);
    }

    public static void exitApp(){
		new ChargeFacade();
		ChargeFacade.exitGame(RenRenJavaGame.activity,true);
    }
 
    public static void changeToBackground(){
    	new ChargeFacade();
        ChargeFacade.onEnterBackground(RenRenJavaGame.activity);
    }

    public static void changeToForeground(){
        new ChargeFacade().onForeground(RenRenJavaGame.activity);
    }
    
    public static void setTryGameTime(final String levelNo){
    	TrialTimer.setChargeKey(levelNo);
    }
    
    public static void chargeMoney(Activity activity,final String levelNo){
    	
    	if("true".equals(ChargeProcess.getChargeState(levelNo)) || "false".equals(ChargeProcess.getChargeState(levelNo))){
    		ChargeCache.setCharging(false);
    		final ChargeProcess charge = new ChargeProcess();	
    		final ChargeMoneyBean bean = ChargeCache.chargeMap.get(levelNo);
    		// Pay type 4 pauses the trial timer; RegistrarReceiver resumes it when a result
    		// broadcast with pay type 4 arrives.
    		if(4 == Integer.valueOf(bean.getPayType())){
    			TrialTimer.pause();//试玩计时器暂停
    		}
    		// Replaces the Activity saved by startApp, so later toasts and the charge UI use the
    		// one passed to this call.
    		RenRenJavaGame.activity = activity;
    		charge.bean = bean;
    		charge.gameType = 3;
    		charge.activity = RenRenJavaGame.activity;
    		charge.levelNo = levelNo;
    		charge.startCharge();
    	}else if("null".equals(ChargeProcess.getChargeState(levelNo))){
    		// No cached entry for this level, so code 1005 goes to the stored game callback; this
    		// needs startApp to have set that callback.
    		CallbackHolder.callback.getMessageCallBack(1005, levelNo);
    		ErrorToaster.showErrorToast(RenRenJavaGame.activity, 1005);
    		ChargeCache.setCharging(true);
    	}else if("NoMessage".equals(ChargeProcess.getChargeState(levelNo))){
    		new ChargeFacade();
    		ChargeFacade.postChargeRequest(RenRenJavaGame.activity, true, levelNo.trim());
    	}

    }
    
    public static int isOpenLevel(String levelNo){
		new ChargeFacade();
    	int code = ChargeFacade.getChargeCode(levelNo);
    	ErrorToaster.showErrorToast(RenRenJavaGame.activity, code);
    	return code;
    }
}
