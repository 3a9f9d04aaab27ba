/*
 * Starts one Cocos charge on the UI thread. It clears the charging flag and reads the cached
 * charge entry for its key. For pay type 4 it pauses the trial timer. It then fills a new
 * ChargeProcess with game type 1 and the Cocos entry's Activity and starts it.
 */
package com.meltavex.games.sms;

import com.meltavex.games.sms.bean.ChargeMoneyBean;
import com.meltavex.games.sms.business.ChargeProcess;
import com.meltavex.games.sms.trygametime.TrialTimer;
import com.meltavex.games.sms.utils.ChargeCache;

final class CocosChargeTask implements Runnable {
	
	final String chargeKey;
	CocosChargeTask(final String levelNo){
		this.chargeKey = levelNo;
	}

	public final void run(){
		
		ChargeCache.setCharging(false);
		final ChargeProcess charge = new ChargeProcess();	
		final ChargeMoneyBean bean = ChargeCache.chargeMap.get(chargeKey);
		if(4 == Integer.valueOf(bean.getPayType())){
			TrialTimer.pause();//试玩计时器暂停
		}
    	charge.bean = bean;
    	charge.gameType = 1;
    	charge.activity = RenRenCocosGame.activity;
    	charge.levelNo = chargeKey;
    	charge.startCharge();

	}
}
