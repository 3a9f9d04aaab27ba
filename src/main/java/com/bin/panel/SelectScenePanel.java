/*
 * Shows a horizontally scrolling row of scene pictures, marks each scene closed, open or finished
 * from saved progress, and moves to the level panel when an open scene is tapped. The constructor
 * reads the saved highest level and star counts through SelectLevelPanel's static helpers, so it
 * depends on the same "Level" store. During a gesture, UIEventWrap's onScroll presses buttons and
 * passes half the drag distance to the scroll item. ScreenEventWrap's onUp then decides between a
 * tap, a swipe and a back press, and resets the shared gesture state.
 */
package com.bin.panel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.bin.jellyvspaul.BaseSurfaceView;
import com.bin.jellyvspaul.Global;
import com.bin.panel.base.BasePanel;
import com.bin.panel.base.ChangePanel;
import com.bin.panel.uiwidget.UIButton;
import com.bin.wrap.Image2D;
import com.bin.wrap.ResourceManager;
import com.bin.wrap.Sound;
import com.bin.wrap.touch.event.ColisionWrap;
import com.game.chinamobile.jelly.R;

import java.util.Vector;

public class SelectScenePanel extends BasePanel implements GameGlobal {
	Image2D backgroundImage;// 场景信息
	Vector<UIButton> buttons;
	UIButton buttonBack;// 后退按钮

	boolean isOnClick;
	int scrollStartX;// 开始滑动的点
	int scrollStartY;
	int scrollDisWidth;// 滑动距离

	Image2D[] scenesImage;
	int selectedID;
	SceneScrollItem sceneItem;
	
	/**
	 * Cleared while the back button is held so the scene row stays still. onUp sets it back to
	 * true.
	 */
	boolean isAllowItemMove = true;
	
	public SelectScenePanel(BaseSurfaceView baseSurfaceView) {
		super(baseSurfaceView);
		ScreenEventWrap screenEventWrap = new ScreenEventWrap(new int[][] { {
				0, 0, Global.screenWidth_scr, Global.screenHeight_src } },
				ColisionWrap.CLICK_UP);
		eventLooper_common.bindEvent(screenEventWrap);
		UIEventWrap uiEventWrap = new UIEventWrap(new int[][] { { 0, 0,
				Global.screenWidth_scr, Global.screenHeight_src } },
				ColisionWrap.DOWN);
		eventLooper_common.bindEvent(uiEventWrap);
		backgroundImage = ResourceManager.getImage2D(
				baseSurfaceView.activity, R.drawable.bgscene1);
		// 创建ui
		scenesImage = new Image2D[SCENE_COUNT];
		scenesImage[0] = ResourceManager.getImage2D(baseSurfaceView.activity, R.drawable.screen_bg01);
		scenesImage[1] = ResourceManager.getImage2D(baseSurfaceView.activity, R.drawable.screen_bg02);
		scenesImage[2] = ResourceManager.getImage2D(baseSurfaceView.activity, R.drawable.screen_bg03);
		scenesImage[3] = ResourceManager.getImage2D(baseSurfaceView.activity, R.drawable.screen_bg04);
		scenesImage[4] = ResourceManager.getImage2D(baseSurfaceView.activity, R.drawable.screen_bg05);
		// Passes half the screen width, one and a quarter of the first image's width, and 140.
		// Image 0 must already be loaded at this point.
		sceneItem = new SceneScrollItem(baseSurfaceView.activity, scenesImage, Global.screenWidth_scr >> 1, 
				scenesImage[0].getWidth() + scenesImage[0].getWidth() / 4, 140);
		int maxLevel = SelectLevelPanel.getMaxLevel(baseSurfaceView.activity);
		System.out.println("maxLevel:" + maxLevel);
		// Opens every scene up to the one holding maxLevel. If maxLevel is 2 *
		// SCENE_LEVEL_MAX_COUNT + 3, the loop opens scenes 0, 1 and 2.
		for (int i = 0; i < maxLevel / SCENE_LEVEL_MAX_COUNT + 1; i++) {
			sceneItem.setStates(i, SCENE_ITEM_OPEN);
		}
		// Scene 0 is opened again so it is open even when the loop runs zero times.
		sceneItem.setStates(0, SCENE_ITEM_OPEN);

		// Runs after the opening loop, so a scene with full stars on every level ends up FINISHED
		// rather than OPEN. The first level below STAR_MAX_COUNT stops the inner check.
		for (int i = 0; i < SCENE_COUNT; i++) {
			boolean isAllStar = true;
			for (int j = 0; j < SCENE_LEVEL_MAX_COUNT; j++) {
				if(SelectLevelPanel.getStarCount(baseSurfaceView.activity, i, j) < STAR_MAX_COUNT) {
					isAllStar = false;
					break;
				}
				System.out.println("star!!!!!:" + SelectLevelPanel.getStarCount(baseSurfaceView.activity, i, j));
			}
			if(isAllStar) {
				sceneItem.setStates(i, SCENE_ITEM_FINISHED);
			}
		}
		buttons = new Vector<UIButton>();
		// 后退按钮
		buttonBack = new UIButton(baseSurfaceView.activity, BUTTONID_BACK,R.drawable.button_back0, R.drawable.button_back1);
		buttonBack.setPosition(10, Global.screenHeight_src- buttonBack.getHeight(0) - 10);
		buttons.add(buttonBack);

	}

	@Override
	public void draw(Canvas canvas) {
		this.fillDeviceScreen(canvas, 0xffffff);
		backgroundImage.drawImageFrameAt(canvas, paint, 0, 0,Global.screenWidth_scr >> 1, Global.screenHeight_src >> 1,18);
		buttonBack.drawUI(canvas, paint);
		sceneItem.draw(canvas, paint);
	}

	@Override
	public void update() {
		sceneItem.update();
	}

	@Override
	public void clear() {
		super.clear();
		buttons.clear();
		sceneItem.clear();
		ResourceManager.clearImage2D(backgroundImage);
	}

	/**
	 * Takes height before width. Each axis is scaled on its own, so a 200 by 100 bitmap asked for
	 * width 100 and height 50 gets factors 0.5 and 0.5. Falls back to the source bitmap if
	 * createBitmap returns null.
	 */
	public static Bitmap scaleBitmap(Bitmap map, int height, int width) {
		int w = map.getWidth();
		int h = map.getHeight();
		float scaleWidth = ((float) width / w);
		float scaleHeight = ((float) height / h);
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap bitmap = Bitmap.createBitmap(map, 0, 0, w, h, matrix, true);
		if (bitmap == null)
			bitmap = map;
		return bitmap;
	}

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
			if (!isOnClick) {
				isOnClick = true;
				for (int i = 0; i < buttons.size(); i++) {
					UIButton button = buttons.elementAt(i);
					button.OnClick((int) x, (int) y);
				}
			} else {
				for (int i = 0; i < buttons.size(); i++) {
					UIButton button = buttons.elementAt(i);
					button.CancelClick((int) x, (int) y);
				}
			}
			// Once the back button is pressed, movement stays blocked for the rest of the gesture,
			// since only onUp turns it back on.
			if(buttonBack.isSelected()) {
				isAllowItemMove = false;
			}
			//未按下后退按钮时 滑动场景子项
			if(isAllowItemMove) {
				// The anchor is set on the first allowed scroll. The offset passed on is half the
				// drag, so moving from 100 to 160 gives 30.
				if(scrollStartX == 0) {
					scrollStartX = (int) x;
				}
				scrollDisWidth = (int) ((x - scrollStartX) / 2.0f);
				sceneItem.setScrollDisWidth(scrollDisWidth);
				
			}
		}

		@Override
		public void onClick(float x, float y, int id) {
			super.onClick(x, y, id);
		}
	}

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
			isAllowItemMove = true;
			// 释放触屏事件时 处理ui信息
			int dragDistance = (int) Math.abs(x - scrollStartX);
			System.out.println("x:" + x + ",scroll:" + scrollStartX + ",min_:" + dragDistance);
			// A release within 10 pixels of the anchor counts as a tap. Anything farther is a
			// swipe, passed to the scroll item with the full, unhalved distance.
			if(dragDistance <= 10) {
				System.out.println("SELECTION___");
				int sceneID = sceneItem.getSelectID((int) x, (int) y);
				
				// A return of -1 means no scene is under the finger. Closed scenes are ignored,
				// but finished ones can still be entered.
				if(sceneID != -1 && sceneItem.getStates(sceneID) != SCENE_ITEM_CLOSE) {
					// Set before the switch because SelectLevelPanel's constructor reads it to
					// load that scene's levels.
					SelectLevelPanel.sceneID = sceneID;
					Sound.playAudio(R.raw.button);
					baseSurfaceView.switchChangeView(SelectScenePanel.this, Global.PANEL_SELECT_LEVEL, ChangePanel.TYPE_FADEINOUT);
				}
			} else {
				if(x >= scrollStartX) {
					sceneItem.moveScrollItem(DIRECTION_RIGHT, dragDistance);
					 System.out.println("DIRECTION_RIGHT");
				} else {
					sceneItem.moveScrollItem(DIRECTION_LEFT, dragDistance);
					System.out.println("DIRECTION_RIGHT");
				}
			}
			System.out.println("-min:" + dragDistance);
			// Cleared so the next gesture's first scroll presses the buttons again. ButtonUp below
			// releases every button.
			isOnClick = false;
			for (int i = 0; i < buttons.size(); i++) {
				UIButton button = buttons.elementAt(i);
				if (button.isSelected()) {
					// 处理相应事件
					switch (button.getButtonID()) {
					case BUTTONID_BACK:
						Sound.playAudio(R.raw.button);
						baseSurfaceView.switchChangeView(SelectScenePanel.this,	Global.PANEL_MAIN_MENU, ChangePanel.TYPE_FADEINOUT);
						break;
					default:
						break;
					}
				}
				button.ButtonUp();
			}
			// Resetting the anchor lets the next gesture record a fresh start point.
			scrollStartX = 0;
		}

		@Override
		public void onClick(float x, float y, int id) {
			super.onClick(x, y, id);
			System.out.println("onDown--------");
		}
	}
}
