/*
 * Runs the game on a SurfaceView. A background thread repeatedly updates the current panel, paints
 * it onto a canvas scaled from the design resolution to the device, and paces frames to at least
 * Global.MAX_ELAPSE milliseconds. Touch events arrive on the UI thread and go to the current
 * panel's common or dialog event looper, chosen by the suspend flag. Panels are swapped by
 * replacing currentPanel, either directly, through a ChangePanel transition or behind a
 * LoadingPanel. Drawing happens only between surfaceCreated and surfaceDestroyed.
 */
package com.bin.jellyvspaul;

import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.bin.panel.GameHelpPanel;
import com.bin.panel.GameInfoPanel;
import com.bin.panel.GamePlayPanel;
import com.bin.panel.LogoPanel;
import com.bin.panel.MainMenuPanel;
import com.bin.panel.SelectLevelPanel;
import com.bin.panel.SelectScenePanel;
import com.bin.panel.base.BaseDialogPanel;
import com.bin.panel.base.BasePanel;
import com.bin.panel.base.ChangePanel;
import com.bin.panel.base.LoadingPanel;
import com.bin.wrap.Sound;

public class BaseSurfaceView extends SurfaceView implements SurfaceHolder.Callback,View.OnTouchListener,Runnable{
	private boolean suspondTouchCommon;	//暂停一般触屏
	private boolean createOver; //创建完成
	private SurfaceHolder myholder;
	private Canvas canvas;
	public GameActivity activity;
	public BasePanel currentPanel;
	private int pointerIndex; //对于多点触控
	private long nextTick;	//得到下一次的更新间隔时间
	/**
	 * The loop in run keeps going only while this field still refers to the running thread.
	 * Volatile makes a reassignment from another thread visible to that loop.
	 */
	private volatile Thread gameThread;
	
	private boolean enableTouch;
	
	public long elapse;	//当前帧间隔，最小为 50 ms
	
	public BaseSurfaceView(GameActivity m) {
		super(m);
		activity = m;
		myholder = this.getHolder();
		myholder.addCallback(this);
		enableTouch = true;
		this.setOnTouchListener(this);
		// Sets currentPanel before any surface callback, touch or game thread can dereference it.
		this.switchView(Global.PANEL_MAIN_MENU);
		this.setFocusableInTouchMode(true);
		this.requestFocus();
	}


	public int getPlatform() {
		return 0;
	}


	public int getLanguage() {
		return 0;
	}


	public void draw() {
		// Frames are dropped while no surface exists. createOver is toggled by the surface
		// callbacks below.
		if(createOver){
			canvas = myholder.lockCanvas();	//lock canvas
			try{
				currentPanel.fillDeviceScreen(canvas,0);	//清屏
				if (Global.scaleHeight >= Global.scaleWidth) {
					canvas.scale(Global.scaleWidth, Global.scaleHeight);
				}else{
					canvas.scale(Global.scaleWidth, Global.scaleHeight);
				}
				synchronized (myholder) {
					currentPanel.paint(canvas);	//[*]绘画当前界面内容
				}
			}catch (Exception e){
				e.printStackTrace();
			}finally{
				// lockCanvas can return null, and then there is nothing to post. An exception
				// thrown from paint still leaves the locked canvas posted here.
				if(canvas != null){
					myholder.unlockCanvasAndPost(canvas);
				}
			}
		}
	}

	//surfaceview 方法
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Log.i("DD", "surfaceChanged");
	    DisplayMetrics dm_dest = new DisplayMetrics();  
	    activity.getWindowManager().getDefaultDisplay().getMetrics(dm_dest);  
	    Global.screenHeight_dest = dm_dest.heightPixels;
	    Global.screenWidth_dest = dm_dest.widthPixels;    
	    System.out.println("device Size:" + Global.screenWidth_dest + ",height:" + Global.screenHeight_dest);
	    // The scale factors map design coordinates to device pixels. For example, a 480x800 design
	    // on a 720x1280 display gives scaleWidth 1.5 and scaleHeight 1.6. The design size comes
	    // from GameActivity.onCreate.
	    Global.scaleHeight = (float) Global.screenHeight_dest / Global.screenHeight_src;
	    Global.scaleWidth = (float) Global.screenWidth_dest / Global.screenWidth_scr;
	}


	//surfaceview 方法
	public void surfaceCreated(SurfaceHolder holder) {
		Log.i("DD", "surfaceCreated");
		createOver = true;
	}


	//surfaceview 方法
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.i("DD", "surfaceDestroyed");
		createOver = false;
	}
	
	
	
	public boolean onTouch(View v,MotionEvent event){
		if(enableTouch){
			int count = event.getPointerCount();
			// For pointer down and up this is the index of the finger that changed. It is 0 for a
			// plain down or up.
			pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			// Modulo 5 folds ACTION_POINTER_DOWN (5) into ACTION_DOWN (0) and ACTION_POINTER_UP
			// (6) into ACTION_UP (1), so extra fingers take the same paths as the first. Cancel
			// (3) and outside (4) match no case and are ignored.
			switch((event.getAction() & MotionEvent.ACTION_MASK) % 5){
				case MotionEvent.ACTION_DOWN:
					System.out.println("MotionEvent.ACTION_DOWN:" + event.getX());
					if(!suspondTouchCommon){
						currentPanel.eventLooper_common.loopOnDown(event, pointerIndex,currentPanel.currentPhase);
					}else{
						currentPanel.eventLooper_dialog.loopOnDown(event, pointerIndex,currentPanel.currentPhase);
					}
					break;
				case MotionEvent.ACTION_MOVE:
					// Move events carry every active pointer, so each index is forwarded, not just
					// pointerIndex.
					for(int i = 0; i < count; i++){
						if(!suspondTouchCommon){
							currentPanel.eventLooper_common.loopOnMove(event, i,currentPanel.currentPhase);
						}else{
							currentPanel.eventLooper_dialog.loopOnMove(event, i, currentPanel.currentPhase);
						}
					}
					break;
				case MotionEvent.ACTION_UP:
					System.out.println("MotionEvent.ACTION_UP:" + event.getX());
					// Releases go to both loopers whatever the suspend flag is.
					currentPanel.eventLooper_common.loopOnUp(event, pointerIndex,currentPanel.currentPhase);
					currentPanel.eventLooper_dialog.loopOnUp(event, pointerIndex,currentPanel.currentPhase);
					break;
			}	
		}
		// The event is always consumed, even when touch is disabled, so the view keeps receiving
		// the later events of the gesture.
		return true;
	}
	
	
	
	//暂停触屏
	public void suspondTouch(){
		suspondTouchCommon = true;
	}
	//解除暂停触屏
	public void resumeTouch(){
		suspondTouchCommon = false;
	}	
	
	public boolean isEnableTouch() {
		return enableTouch;
	}


	public void setEnableTouch(boolean enableTouchFlag) {
		this.enableTouch = enableTouchFlag;
	}
	
	public void back() {
		currentPanel.back();
	}
	
	//切换界面 直接切换，不带过渡
	public void switchView(int viewID){
		// The outgoing panel is cleared before it is replaced. The transition variants below do
		// not clear it; they hand it to ChangePanel instead.
		if(currentPanel != null){
			currentPanel.clear();
		}
		currentPanel = getBasePanel(viewID);
	}

	/** 根据ID获得对应的BasePanel,用于直接切换或alpha渐变切换
	 * @param viewID
	 * @return
	 */
	private BasePanel getBasePanel(int viewID) {
		BasePanel panel = null;
		switch(viewID){
			case Global.PANEL_LOGO:
				panel = new LogoPanel(this);
				break;
			case Global.PANEL_MAIN_MENU:
				panel = new MainMenuPanel(this);
				break;
			case Global.PANEL_GAMEPLAY:
				panel = new GamePlayPanel(this);
				break;
			case Global.PANEL_GAME_HELP:
				panel = new GameHelpPanel(this);
				break;
			case Global.PANEL_SELECT_SCENE:
				panel = new SelectScenePanel(this);
				break;
			case Global.PANEL_SELECT_LEVEL:
				panel = new SelectLevelPanel(this);
				break;
			case Global.PANEL_GAME_ABOUT:
				panel = new GameInfoPanel(this);
				break;
		}
		return panel;
	}
	
	/** 切换渐变界面,enter shrink alpha efect
	 * @param viewID
	 */
	public void switchChangeView(BasePanel currentPanelSrc,int viewID,byte changeType){
		currentPanel = new ChangePanel(this,currentPanelSrc,getBasePanel(viewID),changeType);
	}
	
	/** 切换渐变弹出框界面,enter alpha efect
	 * @param dialogPanelSrc
	 * @param parent 
	 */
	public void switchChangeView(BaseDialogPanel dialogPanelSrc, BasePanel parent,byte changeType){
		currentPanel =  new ChangePanel(this,dialogPanelSrc,parent,changeType);
	}
	
	
	public void switchLoadingView(int viewID){
		if(currentPanel != null){
			currentPanel.clear();
		}
		// The target panel is constructed now and wrapped, so its constructor runs before the
		// loading panel is first drawn.
		currentPanel = new LoadingPanel(this,getBasePanel(viewID));
	}
	
	
	public void run() {
		final Thread currentThread = Thread.currentThread();
		// Each startThread creates a new thread, and stopThread sets the field to null. Either
		// way, an older loop ends after its current frame.
		while(currentThread == gameThread){
			try{
				nextTick = System.currentTimeMillis();	//记录当前帧开始时间
				currentPanel.update();
				draw();	//绘画
				nextTick = System.currentTimeMillis() - nextTick;	// 当前帧花费的时间
				elapse = nextTick;
				//不足 MAX_ELAPSE 时等待剩余时间
				if(nextTick < Global.MAX_ELAPSE){
					elapse = Global.MAX_ELAPSE;
					// wait needs the monitor of this. Waiting rather than sleeping lets a notify
					// on this end the pause early.
					synchronized (this) {
						this.wait(Global.MAX_ELAPSE - nextTick);
					}
				}else{
					synchronized (this){
						this.notify();	//通知其他线程又处理机了，但是接着还是此线程运行
					}
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}


	public void startThread() {
		Log.i("DD", "startThread");
		gameThread = new Thread(this);
		gameThread.start();
	}


	public void stopThread() {
		Log.i("DD","stopThread");
		gameThread = null;
	}
	
	public void pause(){
		currentPanel.pause();
	}

	public void resume(){
		currentPanel.resume();		
	}

	public void handlePause(){
		Sound.pauseBackground();
		System.out.println("close sound");
		this.stopThread();
	}

	public void handleStart(){
		Sound.resumeBackground();
		this.startThread();
	}

	public void setCurrentPanel(BasePanel loadPanel) {
		currentPanel = loadPanel;
	}
}
