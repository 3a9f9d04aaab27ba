/*
 * Shows the level grid for the scene held in the static sceneID, loads each level's open flag and
 * star count from the "Level" preference store, and starts gameplay when an open level is tapped.
 * Two full-screen event wrappers split the touch work. UIEventWrap presses and cancels buttons as
 * scroll events arrive, while ScreenEventWrap acts on the selected button when the finger lifts
 * and picks a level on click. Both share isOnClick and scrollStartX, and onUp resets them for the
 * next gesture. The static helpers let other panels read and write the same store, and each one
 * selects that store before touching keys.
 */
package com.bin.panel;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bin.jellyvspaul.BaseSurfaceView;
import com.bin.jellyvspaul.Global;
import com.bin.panel.base.BasePanel;
import com.bin.panel.base.ChangePanel;
import com.bin.panel.uiwidget.UIButton;
import com.bin.wrap.Image2D;
import com.bin.wrap.ResourceManager;
import com.bin.wrap.Sound;
import com.bin.wrap.Storage;
import com.bin.wrap.touch.event.ColisionWrap;
import com.game.chinamobile.jelly.R;
import com.meltavex.games.sms.RenRenJavaGame;

import java.util.Vector;

public class SelectLevelPanel extends BasePanel implements GameGlobal {
	Image2D backgroundImage;// 场景信息
	Vector<UIButton> buttons;
	UIButton buttonBack;// 后退按钮

	Vector<LevelItem> levelItems;
	public static boolean[] currentlevelActivitonFlag = new boolean[MAX_LEVELS_COUNT];
	/**
	 * Cached highest level. getMaxLevel fills it and saveMaxLevel writes it back, so load or
	 * assign it before saving.
	 */
	static int maxLevel;
	public static boolean[] sceneActivitionFlag = new boolean[SCENE_COUNT];
	public static boolean allSceneActivitionFlag;
	
	/**
	 * Scene whose levels are shown. It must be set before the panel is built, because the
	 * constructor uses it to form the preference keys.
	 */
	public static int sceneID;
	/**
	 * True once the first scroll event of a gesture has pressed the buttons. onUp clears it so the
	 * next gesture presses them again.
	 */
	boolean isOnClick;
	int scrollStartX;// 开始滑动的点
	int scrollDisWidth;// 滑动距离

	boolean isActivited;

	static final int STATE_SELECT_LEVEL = 0;
	static final int STATE_HELP = 1;
	/**
	 * STATE_HELP dims the screen in draw, and it makes the back button return to
	 * STATE_SELECT_LEVEL instead of leaving the panel.
	 */
	int state = STATE_SELECT_LEVEL;

	public SelectLevelPanel(BaseSurfaceView baseSurfaceView) {
		super(baseSurfaceView);
		// Both wrappers cover the whole screen. This one fires on CLICK_UP and the next on DOWN,
		// so release handling and press handling run through separate callbacks.
		ScreenEventWrap screenEventWrap = new ScreenEventWrap(new int[][] { {
				0, 0, Global.screenWidth_scr, Global.screenHeight_src } },
				ColisionWrap.CLICK_UP);
		eventLooper_common.bindEvent(screenEventWrap);
		UIEventWrap uiEventWrap = new UIEventWrap(new int[][] { { 0, 0,
				Global.screenWidth_scr, Global.screenHeight_src } },
				ColisionWrap.DOWN);
		eventLooper_common.bindEvent(uiEventWrap);
		backgroundImage = ResourceManager.getImage2D(
				baseSurfaceView.activity, R.drawable.bgscene2);
		// 创建ui
		buttons = new Vector<UIButton>();
		// 后退按钮
		buttonBack = new UIButton(baseSurfaceView.activity, BUTTONID_BACK, R.drawable.back0,R.drawable.back1);
		buttonBack = new UIButton(baseSurfaceView.activity, BUTTONID_BACK,R.drawable.button_back0, R.drawable.button_back1);
		// Places the button 15 pixels from the left and 10 above the bottom edge, using the height
		// of frame 0.
		buttonBack.setPosition(15, Global.screenHeight_src
				- buttonBack.getHeight(0) - 10);
		buttons.add(buttonBack);
		levelItems = new Vector<LevelItem>();
		for (int i = 0; i < SCENE_LEVEL_MAX_COUNT; i++) {
			// Lays items out five per row, 153 pixels apart, with rows half the screen height
			// minus 25 apart. On a 480-pixel-high screen, item 7 lands at column 2, row 1, which
			// is LEVEL_START_X + 306 and LEVEL_START_Y + 215.
			LevelItem item = new LevelItem(baseSurfaceView.activity, i, 2,
					LEVEL_START_X + i % 5 * 153, LEVEL_START_Y + i / 5
							* ((Global.screenHeight_src >> 1) - 25));
			levelItems.add(item);
		}
		
		//获取当前场景的关卡信息
		Storage.getPreference(baseSurfaceView.activity, "Level");
		// Keys join the prefix, scene and index as plain text, so scene 2, level 3 reads
		// "openflag23" and "level23". These are the same keys openLevel writes.
		for (int i = 0; i < levelItems.size(); i++) {
			boolean isOpen = Storage.getCurrentPreferenceBoolean("openflag" + sceneID + i);
			int starValue = Storage.getCurrentPreferenceInt("level" + sceneID + i);
			System.out.println("strValue:" + starValue);
			levelItems.elementAt(i).setStar(starValue);
			levelItems.elementAt(i).setOpen(isOpen);
		}
		// The first level is forced open after loading, so a scene with no saved flags still has a
		// playable entry.
		levelItems.elementAt(0).setOpen(true);
	}

	@Override
	public void draw(Canvas canvas) {
		this.fillDeviceScreen(canvas, 0xffffff);
		backgroundImage.drawImageFrameAt(canvas, paint, 0, 0,
				Global.screenWidth_scr >> 1, Global.screenHeight_src >> 1,
				18);
		for (int i = 0; i < levelItems.size(); i++) {
			levelItems.elementAt(i).draw(canvas, paint);
		}
		buttonBack.drawUI(canvas, paint);
		switch (state) {
		case STATE_SELECT_LEVEL:

			break;
		case STATE_HELP:
			// 说明
			drawAlphaScreen(ALPHA_VALUE, canvas);
			// Drawn again after the overlay so the back button stays undimmed in help mode.
			buttonBack.drawUI(canvas, paint);
			break;
		}

	}

	@Override
	public void update() {
	}
	
	public void tutorialFee() {
		
	}
	
	@Override
	public void clear() {
		super.clear();
		buttons.clear();
		for (int i = 0; i < levelItems.size(); i++) {
			levelItems.elementAt(i).clear();
		}
		levelItems.clear();
		ResourceManager.clearImage2D(backgroundImage);
	}

	/**
	 * Fills the screen with black at the given alpha. It then restores full alpha because later
	 * draws use the same shared paint.
	 */
	private void drawAlphaScreen(int _alpha, Canvas canvas) {
		paint.setColor(0xff000000);
		paint.setAlpha(_alpha);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(0, 0, Global.screenWidth_scr, Global.screenHeight_src,
				paint);
		paint.setAlpha(Global.ALPHA_MAX);
	}
	
	/**
	 * 判断当前版本是否是全版本
	 */
	public boolean isActivityFullVersion() {
		return true;
	}
	/**
	 * 显示日志对话框
	 * @param message
	 */
	public void showLogDialog(String message) {
		AlertDialog dialog = new AlertDialog.Builder(this.baseSurfaceView.activity)
		.setIcon(R.drawable.icon).setTitle("log")
				.setMessage(message).setNegativeButton("OK", null).create();
		dialog.show();
	}
	
	/**
	 * 保存指定场景和小关的星数 并开启该关
	 * @param _activity
	 * @param _sceneID
	 * @param _level
	 * @param _star
	 */

	public static void openLevel(Activity _activity, int _sceneID, int _level, int _star) {
		// The "Level" store must be selected first, because the put calls write to whichever store
		// is current. The star count and open flag use the keys the constructor reads.
		Storage.getPreference(_activity, "Level");
		Storage.putCurrentPreference("level" + _sceneID + _level, _star);
		Storage.putCurrentPreference("openflag" + _sceneID + _level, true);
	}
	
	/**
	 * 关卡是否被开启
	 * 
	 * @param _activity
	 * @param sceneID
	 * @param _level
	 * @return
	 */
	
	public static boolean isOpen(Activity _activity, int sceneID, int _level) {
		Storage.getPreference(_activity, "Level");
		return Storage.getCurrentPreferenceBoolean("openflag" + sceneID + _level);
	}
	/**
	 * 正对当前的场景 获取小关的星总数 
	 * @param _activity
	 * @param _sceneID
	 * @param _level
	 * @return
	 */
	public static int getStarCount(Activity _activity, int _sceneID, int _level) {
		Storage.getPreference(_activity, "Level");
		return Storage.getCurrentPreferenceInt("level" + _sceneID + _level);
	}
	
	/**
	 * Writes the cached static maxLevel, which holds whatever the last getMaxLevel call or
	 * assignment left in it.
	 */
	public static void saveMaxLevel(Activity _activity) {
		Storage.getPreference(_activity, "Level");
		Storage.putCurrentPreference("maxlevel", maxLevel);
		System.out.println("---------------saveMaxLevel:" + maxLevel);
	}
	
	public static int getMaxLevel(Activity _activity) {
		Storage.getPreference(_activity, "Level");
		// Also refreshes the static cache, so a later saveMaxLevel writes back this same value.
		return maxLevel = Storage.getCurrentPreferenceInt("maxlevel");

	}

	/**
	 * Bound for DOWN events. Only onScroll does work: it presses buttons on the first call of a
	 * gesture and lets later calls cancel them.
	 */
	public class UIEventWrap extends ColisionWrap {

		public UIEventWrap(int[][] colosionRects, int trigger_event_flag) {
			super(colosionRects, trigger_event_flag);
		}

		@Override
		public void onUp(float x, float y, int id) {
			super.onUp(x, y, id);

		}

		@Override
		public void onScroll(float x, float y, int id) {
			super.onScroll(x, y, id);
			System.out.println("scroll-------------------");
			// A scrollStartX of 0 means no anchor has been set yet. The first scroll records it
			// and onUp resets it. The distance is halved, so a drag from x 100 to 160 gives 30.
			if (scrollStartX == 0) {
				scrollStartX = (int) x;
			}
			scrollDisWidth = (int) ((x - scrollStartX) / 2.0f);
			// The first scroll event presses buttons under the finger. Later ones give each button
			// the chance to cancel. BUTTONID_HELP reacts only in the level-select state.
			if (!isOnClick) {
				isOnClick = true;
				for (int i = 0; i < buttons.size(); i++) {
					UIButton button = buttons.elementAt(i);
					if(button.getButtonID() == BUTTONID_HELP) {
						if(state == STATE_SELECT_LEVEL) {
							button.OnClick((int) x, (int) y);
						}
					} else {
						button.OnClick((int) x, (int) y);
					}
				}
			} else {
				for (int i = 0; i < buttons.size(); i++) {
					UIButton button = buttons.elementAt(i);
					if(button.getButtonID() == BUTTONID_HELP) {
						if(state == STATE_SELECT_LEVEL) {
							button.CancelClick((int) x, (int) y);
						}
					} else {
						button.CancelClick((int) x, (int) y);
					}
				}
			}
		}

		@Override
		public void onClick(float x, float y, int id) {
			super.onClick(x, y, id);
		}
	}

	/**
	 * Bound for CLICK_UP events. onUp settles the buttons and onClick picks a level.
	 */
	public class ScreenEventWrap extends ColisionWrap {

		public ScreenEventWrap(int[][] colosionRects, int trigger_event_flag) {
			super(colosionRects, trigger_event_flag);
		}

		@Override
		public void onScroll(float x, float y, int id) {
			super.onScroll(x, y, id);
		}

		@Override
		public void onUp(float x, float y, int id) {
			super.onUp(x, y, id);
			// Cleared first so the next gesture's first scroll presses the buttons again.
			isOnClick = false;
			// 释放触屏事件时 处理ui信息
			int min = (int) Math.abs(x - scrollStartX);
			if (state == STATE_HELP) {
				
			}
			for (int i = 0; i < buttons.size(); i++) {
				UIButton button = buttons.elementAt(i);
				if (button.isSelected()) {
					// 处理相应事件
					switch (button.getButtonID()) {
					case BUTTONID_BACK:
						// In help mode, back only leaves the overlay. Otherwise it fades to the
						// scene selection panel.
						if (state == STATE_HELP) {
							state = STATE_SELECT_LEVEL;
						} else {
							baseSurfaceView.switchChangeView(SelectLevelPanel.this, Global.PANEL_SELECT_SCENE, ChangePanel.TYPE_FADEINOUT);
						}
						Sound.playAudio(R.raw.button);
						break;
					case BUTTONID_HELP:
						state = STATE_HELP;
						Sound.playAudio(R.raw.button);
						break;
					default:
						break;
					}
				}
				// Runs on every button, selected or not, so no button stays pressed into the next
				// gesture.
				button.ButtonUp();
			}
			// Resetting the anchor lets the next gesture's first scroll record a new start point.
			scrollStartX = 0;
		}

		@Override
		public void onClick(float x, float y, int id) {
			super.onClick(x, y, id);
			System.out.println("onDown--------");
			switch (state) {
			case STATE_SELECT_LEVEL:
				for (int i = 0; i < levelItems.size(); i++) {
					LevelItem item = levelItems.elementAt(i);
					if (item.isSelected((int) x, (int) y)) {
						System.out.println("itemID:" + item.getLevelNumber());
						// Taps on closed items are ignored.
						if(item.isOpen()) {
							// Reset on every tap of an open level, before the charge check.
							GamePlayPanel.fullVersionCancelFlag = false;
							// In scene 0, items after index 3 (the fifth onward) need the full
							// version. Without it the charge request is made and the method
							// returns, so no later item is checked and no level starts.
							if(sceneID == 0 && i > 3 && (!GamePlayPanel.fullVersionFlag) ) {
								//非全版
								RenRenJavaGame.chargeMoney(SelectLevelPanel.this.baseSurfaceView.activity, GamePlayPanel.FEE_CODE_1);
								return;
							}
							Sound.playAudio(R.raw.button);
							System.out.println("Load:sceneID:" + sceneID);
							// Turns the item into a game-wide index: scene 2, item 3 gives 2 *
							// SCENE_LEVEL_MAX_COUNT + 3.
							GamePlayPanel.currentLevel = sceneID * SCENE_LEVEL_MAX_COUNT + item.getLevelNumber();
							System.out.println("GamePlayPanel.currentLevel:" + GamePlayPanel.currentLevel );
							baseSurfaceView.switchChangeView(SelectLevelPanel.this,	Global.PANEL_GAMEPLAY, ChangePanel.TYPE_FADEINOUT);
						}
					}
				}
				break;
			case STATE_HELP:
				break;
			}
		}
	}
}
