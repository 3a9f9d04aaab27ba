/*
 * Helpers that connect the game entries to server requests and to the receivers. Each server call
 * builds a PolyServerTask and runs it on a new Thread. startGame chains the startup steps, and
 * onForeground and exitGame bracket a session. reportPayUi turns charge UI details into a JSON
 * event. startGame sets updatePromptAllowed and ChargeTask clears it, so the update dialog appears
 * at most once per startGame.
 */
package com.meltavex.games.sms.business;

import android.app.Activity;
import android.content.Context;

import com.meltavex.games.sms.bean.ChargeMoneyBean;
import com.meltavex.games.sms.broadcast.BroadcastSender;
import com.meltavex.games.sms.broadcast.ReceiverRegistrar;
import com.meltavex.games.sms.server.PolyServerTask;
import com.meltavex.games.sms.trygametime.TrialTimer;
import com.meltavex.games.sms.utils.ChargeCache;
import com.meltavex.games.sms.utils.DeviceInfo;
import com.meltavex.games.sms.utils.EventReporter;
import com.meltavex.games.sms.utils.GameConfig;
import com.meltavex.games.sms.utils.LocationInfo;
import com.meltavex.games.sms.utils.PayAppUpdater;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class ChargeFacade {

	public static boolean updatePromptAllowed = false;
	
	/**
	 * 向服务器发送批价请求
	 * 
	 * @param activity
	 * @param chargeAfter
	 * @param levelNo
	 */
	public static void postChargeRequest(final Activity activity,
			final boolean chargeAfter, final String levelNo) {

		final PolyServerTask request = new PolyServerTask(activity, chargeAfter,
				levelNo);
		// Runs on its own thread so the request does not block the caller.
		new Thread(request).start();
	}

	/**
	 * 游戏进入后台
	 */
	public static void onEnterBackground(final Context context) {
		// Going to the background reuses exitGame with false, so the receivers stay registered and
		// only the server request is sent.
		ChargeFacade.exitGame(context, false);
	}

	/**
	 * 
	 * @param context
	 * @param mode
	 *            计费界面的模式
	 * @param money
	 *            计费界面的实际金额
	 */
	public static void reportPayUi(final Context context, final int mode,
			final String money, final String levelNo) {

		final int operatorType = DeviceInfo.getOperatorType(context);
		final HashMap<String, String> data = new HashMap<String, String>();

		// Operator types 1, 3 and 2 each get a label, and any other value falls back to the fourth
		// label.
		if (operatorType == 1) {
			data.put("operator", "移动");
		} else if (operatorType == 3) {
			data.put("operator", "电信");
		} else if (operatorType == 2) {
			data.put("operator", "联通");
		} else {
			data.put("operator", "支付宝");
		}

		// Modes 1 to 4 each get a label, any other mode gets the catch-all label, and money is
		// passed through unchanged.
		if (mode == 1) {
			data.put("mode", "激活");
		} else if (mode == 2) {
			data.put("mode", "金币");
		} else if (mode == 3) {
			data.put("mode", "道具");
		} else if (mode == 4) {
			data.put("mode", "试玩激活");
		} else {
			data.put("mode", "其他");
		}

		data.put("money", money);
		ChargeFacade.sendReport(data, context, "pay_ui_action", levelNo);
	}

	/**
	 * 
	 * @param context
	 * @param isExit
	 *            是否退出游戏，true 时注销监听器
	 */
	public static void exitGame(final Context context,final boolean isExit) {
		
		// Only a real exit ends the trial and unregisters both receivers; the casts require the
		// context to be an Activity.
		if(isExit){
			TrialTimer.trialEnded = true;
			//在关闭时，销毁监听器
			ReceiverRegistrar.init((Activity)context).unregister();
			BroadcastSender.init((Activity)context).unregister();
		}
		// This request is sent on a separate thread whether or not the game is exiting.
		final PolyServerTask request = new PolyServerTask((Activity) context,
				200,
				42);
		new Thread(request).start();
		
	}

	/**
	 * @param chargeKey
	 * @return 返回关卡的计费码，9001-可以计费；9002-不能计费；9003-其他
	 */
	public static int getChargeCode(final String chargeKey) {
		int code = 9003;

		if (ChargeCache.chargeMap != null) {
			final ChargeMoneyBean bean = ChargeCache.chargeMap
					.get(chargeKey);

			if (bean != null) {
				// State "true" gives 9001, "false" gives 9002, and "null" or any other state gives
				// 9003; for example, " true " is trimmed and gives 9001.
				code = "true".equals(bean.getState().trim()) ? 9001
						: "false".equals(bean.getState().trim()) ? 9002
								: "null".equals(bean.getState().trim()) ? 9003
										: 9003;
			}
		}

		return code;
	}

	private static void sendReport(final HashMap<String, String> data,
			final Context context, final String event, final String levelNo) {

		final JSONObject json = new JSONObject();
		try {
			// A null or empty map still sends an empty JSON object.
			if (data != null && data.size() > 0) {//组装Json传递给服务器
				HashMap.Entry<String, String> entry;
				Iterator<HashMap.Entry<String, String>> entries = data.entrySet().iterator();
				while (entries.hasNext()) {
					entry = entries.next();
					json.put(entry.getKey().toString(), entry.getValue());
				}
			}

			PolyServerTask request = new PolyServerTask((Activity) context,
					400, 43);
			request.eventData = json.toString();
			request.eventId = event;
			request.levelNo = levelNo;
			
			new Thread(request).start();

		} catch (Exception e) {
			// Failures while building the JSON or starting the request are only printed and are
			// not passed to the caller.
			e.printStackTrace();
		}
	}
    
	/**
	 * 界面从后台切换到前台
	 */
	public final void onForeground(final Activity activity) {

		// The ForegroundTask is posted to the UI thread, while the location lookup and server
		// request start from the calling thread.
		activity.runOnUiThread(new ForegroundTask(this));
		// 请求地理位置
		LocationInfo.requestLocation(activity);
		
		GameConfig.foregroundStartTime = System.currentTimeMillis();
		GameConfig.lastForegroundTime = GameConfig.foregroundStartTime;
		
		final PolyServerTask request = new PolyServerTask(activity,
				200, 41);
		new Thread(request).start();
	}

	/**
	 * 1、向服务器发送批价请求 2、上报上次事件记录
	 */
	public final void startGame(final Activity activity, final int eachPayNum) {

		ChargeFacade.updatePromptAllowed = true;

		final PayAppUpdater updater = new PayAppUpdater(activity, false, null);
		// BroadcastSender is registered only when the pay app is not found.
		if(!updater.hasPayApp()){//判断是否存在支付更新服务
			BroadcastSender.init(activity).register();
		}	
		onForeground(activity);
		new EventReporter(activity.getApplicationContext()).uploadRecords(activity);
		
		// Startup sends several independent server requests, each on its own thread, so their
		// completion order is not fixed.
		final PolyServerTask request  = new PolyServerTask(activity);
		new Thread(request).start();
		
		//			***********  向服务器发送批价请求   ***********    //
		ChargeFacade.postChargeRequest(activity, false, null);
		
		final String repoType = DeviceInfo.getRepoType(activity);
		// The extra request runs only for a repo type that is not empty, null or "false"; a null
		// value makes "".equals return false, and the null check then stops it.
		if (!"".equals(repoType) && repoType!=null  && !"false".equals(repoType)) {
			PolyServerTask repoRequest = new PolyServerTask(activity,repoType);
			new Thread(repoRequest).start();
		}
		
		// StartGameTask runs last on the UI thread with the per-payment count from the game.
		activity.runOnUiThread(new StartGameTask(this, activity,eachPayNum));
	}
}
