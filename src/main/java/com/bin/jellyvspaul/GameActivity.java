/*
 * Creates the game view after picking a design resolution from the requested orientation, and
 * forwards lifecycle and back-key events to that view. It also receives payment SDK results
 * through getMessageCallBack. A successful purchase sets static flags on GamePlayPanel and
 * persists them through Storage. A full-version purchase that fails, is cancelled, lacks payment
 * info or has no network sets fullVersionCancelFlag.
 */
package com.bin.jellyvspaul;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import com.bin.panel.GamePlayPanel;
import com.bin.wrap.Sound;
import com.bin.wrap.Storage;
import com.meltavex.games.sms.JavaGameCallBack;
import com.meltavex.games.sms.RenRenJavaGame;

public class GameActivity extends Activity implements JavaGameCallBack{
	/**
	 * Static so the lifecycle methods can reach the view. It is null until onCreate has run.
	 */
	private static BaseSurfaceView currentView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Sound.init(this);
		RenRenJavaGame.startApp(GameActivity.this, 0, GameActivity.this);
	        // The design size must be set before the view is created, because surfaceChanged
	        // divides the device size by it. Landscape uses 800x480; portrait uses the 480x800
	        // constants from Global.
	        int orientation = this.getRequestedOrientation();
	        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {	// widthscreen
	                Global.screenWidth_scr = 800;
	                Global.screenHeight_src = 480;
	        }
	        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
	                Global.screenWidth_scr = Global.SCREENWIDTH;
	                Global.screenHeight_src = Global.SCREENHEIGHT;
	        }
		currentView = new BaseSurfaceView(this);
		setContentView(currentView);
	}

	//activity 方法
	protected void onDestroy() {
		super.onDestroy();
		RenRenJavaGame.exitApp();
		finish();
		// Killing the process ends the game thread and discards all static state along with the
		// activity.
		android.os.Process.killProcess(android.os.Process.myPid());
		Log.i("DD", "onDestroy");
	}

	//activity 方法
	protected void onPause() {
		super.onPause();
		currentView.pause();
		Log.i("DD", "onPause");
	}

	//activity 方法
	protected void onRestart() {
		super.onRestart();
		Log.i("DD", "onRestart");
	}

	//activity 方法
	protected void onResume() {
		super.onResume();
		currentView.resume();	//判断是否后台运行
		RenRenJavaGame.changeToBackground();
		Log.i("DD", "onResume");
	}

	//activity 方法
	protected void onStart() {
		super.onStart();
		Log.i("DD", "onStart");
	}

	//activity 方法
	protected void onStop() {
		super.onStop();
		Log.i("DD", "onStop");
		RenRenJavaGame.changeToBackground();
	}

	
	//activity 方法
	@Override
	public void onBackPressed(){
		// super.onBackPressed is not called, so back never finishes the activity by default. The
		// current panel handles it instead.
		currentView.back();
		System.out.println("NNNNNN");
		Log.i("DD", "onBackPressed");
	}

	@Override
	public void getMessageCallBack(int code, String message) {
		switch (code) {
		//支付专用
		case 1001://支付成功
			Log.d("com.sdk.demo", "支付成功");
			
			// Each persisted flag first selects a preference by name with Storage.getPreference,
			// then writes its key through putCurrentPreferenceBoolean.
			if (message.equals(GamePlayPanel.FEE_CODE_1)) { //Full Version
				Storage.getPreference(this, "FullVersion");
				GamePlayPanel.fullVersionFlag = true;
				Storage.putCurrentPreferenceBoolean("fullVersion", true);
			}
			if (message.equals(GamePlayPanel.FEE_CODE_2)) { // Tutorial Level
				// The tutorial unlock is stored per level, under "tutorial" plus the current level
				// number, for example tutorial3.
				GamePlayPanel.tutorialSwitch[GamePlayPanel.currentLevel] = true;
				Storage.getPreference(this, "Tutorial");
				Storage.putCurrentPreferenceBoolean("tutorial" + GamePlayPanel.currentLevel, true);
				GamePlayPanel.feeFlag1 = true;		
			}
			break;
		case 1002://支付失败
			Log.d("com.sdk.demo", "支付失败");
			// Only the full-version purchase reacts here. The same flag is set for failure, cancel
			// (1003), missing payment info (1005) and no network (1006).
			if (message.equals(GamePlayPanel.FEE_CODE_1)) { //full version
				GamePlayPanel.fullVersionCancelFlag = true;		
			}
			break;
		case 1003://支付取消
			Log.d("com.sdk.demo", "支付取消"+message);
			if (message.equals(GamePlayPanel.FEE_CODE_1)) { //full version
				GamePlayPanel.fullVersionCancelFlag = true;		
			}
			break;
		case 1004://关卡关闭
			Log.d("com.sdk.demo", "关卡关闭");
			break;
		case 1005://支付信息获取失败
			Log.d("com.sdk.demo", "支付信息获取失败");
			if (message.equals(GamePlayPanel.FEE_CODE_1)) { //full version
				GamePlayPanel.fullVersionCancelFlag = true;		
			}
			break;
		case 1006://支付无网络提示
			Log.d("com.sdk.demo", "支付无网络提示");
			if (message.equals(GamePlayPanel.FEE_CODE_1)) { //full version
				GamePlayPanel.fullVersionCancelFlag = true;		
			}
			break;	
			
			//试玩专用
		case 2001://试玩游戏窗口弹出返回码
			Log.d("com.sdk.demo", "试玩游戏窗口弹出返回码");
			 	break;	
		case 2002://试玩取消
			Log.d("com.sdk.demo", "试玩取消");
			break;	
			//免费点 统一
		case 9001://游戏关卡或计费点开通
			Log.d("com.sdk.demo", "游戏关卡或计费点开通");
			break;	
		case 9002://游戏关卡或计费点未开通
			Log.d("com.sdk.demo", "游戏关卡或计费点未开通");
			break;	
		case 9003://游戏关卡或计费点未获取到数据
			Log.d("com.sdk.demo", "游戏关卡或计费点未获取到数据");
			break;	
		}
	}
	

}
