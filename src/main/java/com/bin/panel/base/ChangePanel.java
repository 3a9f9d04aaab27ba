/*
 * Runs one screen transition as a temporary panel. The constructor picks a mode and disables touch
 * for the scale, dialog and fade modes. Each update then advances a scale or alpha value until it
 * calls setCurrentPanel with destPanel, which hands the screen back. Scale and fade modes draw
 * srcPanel up to the midpoint and destPanel after it, through currentPanel. Dialog and broadcast
 * modes draw destPanel underneath and srcPanel scaled about its own box. The modes that disabled
 * touch re-enable it when they finish.
 */
package com.bin.panel.base;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.bin.jellyvspaul.BaseSurfaceView;
import com.bin.jellyvspaul.Global;

public class ChangePanel extends BasePanel {

	/**
	 * scale out the source panel, then scale in the destination panel
	 */
	public static final byte TYPE_SCALE = 0;

	/**
	 * fadein or fadeout panel
	 */
	public static final byte TYPE_FADEINOUT = 3;

	// dialog部分
	public static final byte TYPE_SHOWDIALOG = 1;
	public static final byte TYPE_HIDEDIALOG = 2;
	public static final byte TYPE_SHOWBROADCAST = 4;
	public static final byte TYPE_HIDEBROADCAST = 5;

	public BasePanel destPanel;
	public BasePanel srcPanel;

	private float current_scale;
	/**
	 * Step applied on each update call by every scale mode, so going from 1 to 0 or from 0 to 1
	 * takes about five calls.
	 */
	private final float scale_var = 0.2f;

	private int currentAlpha;
	/**
	 * Alpha added or removed per unit of baseSurfaceView.elapse, derived from alphaInterval in the
	 * fade mode.
	 */
	private float alphaClip;
	/**
	 * 透明度渐变的时长
	 */
	private int alphaInterval = 600;

	private byte currentType;
	/**
	 * Panel drawn by the scale and fade modes. It starts as srcPanel and flips to destPanel at the
	 * midpoint.
	 */
	private BasePanel currentPanel;

	public ChangePanel(BaseSurfaceView baseSurfaceView, BasePanel srcPanel,
			BasePanel destPanel, byte type) {
		super(baseSurfaceView);
		currentType = type;
		this.srcPanel = srcPanel;
		this.destPanel = destPanel;
		switch (currentType) {
		case TYPE_SCALE:
		case TYPE_HIDEDIALOG:
			baseSurfaceView.setEnableTouch(false);
			current_scale = 1f;
			break;
		case TYPE_SHOWDIALOG:
			baseSurfaceView.setEnableTouch(false);
			current_scale = 0f;
			break;
		case TYPE_FADEINOUT:
			baseSurfaceView.setEnableTouch(false);
			currentAlpha = 0;
			// 255 / 600 = 0.425, so each half of the fade spans alphaInterval units of elapse.
			alphaClip = 255f / (float) alphaInterval;
			break;
		case TYPE_SHOWBROADCAST:
			current_scale = 0f;
			// Broadcast modes share destPanel's common event looper, so the panel underneath keeps
			// its event handling during the animation.
			eventLooper_common = destPanel.eventLooper_common;
			break;
		case TYPE_HIDEBROADCAST:// 从一开始就显示了
			current_scale = 1f;
			eventLooper_common = destPanel.eventLooper_common;
			break;
		default:
			break;
		}
		currentPanel = srcPanel;
	}

	@Override
	public void update() {
		switch (currentType) {
		case TYPE_SCALE:
			updateScale();
			break;
		case TYPE_SHOWDIALOG:
			updateShowDialog();
			break;
		case TYPE_HIDEDIALOG:
			updateHideDialog();
			break;
		case TYPE_FADEINOUT:
			updateFadeinout();
			break;
		case TYPE_SHOWBROADCAST:
			updateShowBroadcast();
			break;
		case TYPE_HIDEBROADCAST:
			updateHideBroadcast();
			break;
		default:
			// An unknown type does not animate; it switches to destPanel on the first update.
			baseSurfaceView.setCurrentPanel(destPanel);
			break;
		}
	}

	private void updateHideBroadcast() {
		destPanel.update();
		current_scale -= scale_var;
		if (current_scale <= 0f) {
			current_scale = 0;
			baseSurfaceView.setCurrentPanel(destPanel);
		}
	}

	private void updateShowBroadcast() {
		destPanel.update();
		current_scale += scale_var;
		if (current_scale >= 1f) {
			current_scale = 1.0f;
			// srcPanel must be a BroadcastPanel here, otherwise the cast throws. It is attached to
			// destPanel only once fully grown.
			destPanel.addBroadcast((BroadcastPanel) srcPanel);
			baseSurfaceView.setCurrentPanel(destPanel);
		}
	}

	private void updateFadeinout() {
		if (currentPanel == srcPanel) {
			// The compound assignment truncates to int: with an elapse of 50, 0.425 * 50 = 21.25
			// adds 21.
			currentAlpha += alphaClip * baseSurfaceView.elapse;
			if (currentAlpha >= 255) {
				currentPanel = destPanel;
				currentAlpha = 255;
			}
		}

		// This is a second if, not an else, so in the same call that reaches 255 the fade back
		// already begins.
		if (currentPanel == destPanel) {
			currentAlpha -= alphaClip * baseSurfaceView.elapse;
			if (currentAlpha <= 0) {
				currentAlpha = 0;
				srcPanel.clear();
				baseSurfaceView.setEnableTouch(true);
				baseSurfaceView.setCurrentPanel(destPanel);
			}
		}
	}

	private void updateHideDialog() {
		destPanel.update();
		current_scale -= scale_var;
		if (current_scale <= 0f) {
			current_scale = 0;
			baseSurfaceView.setEnableTouch(true);
			baseSurfaceView.setCurrentPanel(destPanel);
		}
	}

	private void updateShowDialog() {
		destPanel.update();
		current_scale += scale_var;
		if (current_scale >= 1) {
			current_scale = 1.0f;
			// The dialog is attached to its parent only at full size; until then it is drawn by
			// this panel's drawDialog.
			destPanel.addGameDialog((GameDialogPanel) srcPanel);
			baseSurfaceView.setEnableTouch(true);
			baseSurfaceView.setCurrentPanel(destPanel);
		}
	}

	private void updateScale() {
		if (currentPanel == srcPanel) {
			current_scale -= scale_var;
			if (current_scale <= 0f) {
				currentPanel = destPanel;
				current_scale = 0;
			}
		}
		// Not an else: on the call where the source reaches 0, the destination already grows to
		// 0.2.
		if (currentPanel == destPanel) {
			current_scale += scale_var;
			if (current_scale >= 1) {
				current_scale = 1.0f;
				srcPanel.clear();
				baseSurfaceView.setEnableTouch(true);
				baseSurfaceView.setCurrentPanel(destPanel);
			}
		}
	}
	
	@Override
	public void draw(Canvas canvas) {
		switch (currentType) {
		case TYPE_SCALE:
			drawScale(canvas);
			break;
		case TYPE_FADEINOUT:
			drawFadeinout(canvas);
			break;
		case TYPE_SHOWBROADCAST:
		case TYPE_HIDEDIALOG:
		case TYPE_HIDEBROADCAST:
		case TYPE_SHOWDIALOG:
			drawDialog(canvas);
			break;
		default:
			break;
		}
	}

	private void drawFadeinout(Canvas canvas) {
		canvas.save();
		currentPanel.paint(canvas);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.BLACK);
		// A black overlay at alpha 0 leaves the panel visible and at 255 hides it, so srcPanel
		// darkens to black and destPanel then emerges.
		paint.setAlpha(currentAlpha);
		canvas.drawRect(0, 0, Global.screenWidth_scr, Global.screenHeight_src,
				paint);
		canvas.restore();
	}

	private void drawDialog(Canvas canvas) {
		destPanel.paint(canvas);
		canvas.save();

		// All four dialog and broadcast modes need srcPanel to be a BaseDialogPanel for these
		// fields.
		int tempx = ((BaseDialogPanel) srcPanel).posX_draw;
		int tempy = ((BaseDialogPanel) srcPanel).posY_draw;
		int tempw = ((BaseDialogPanel) srcPanel).back_size_width;
		int temph = ((BaseDialogPanel) srcPanel).back_size_height;

		// Keeps the box centred while it scales. For x = 100, width 200 and scale 0.5, the offset
		// is 150 and the later translate(-100) maps the box to 150..250, whose centre stays at
		// 200.
		canvas.translate(tempx + (tempw - tempw * current_scale) / 2.0f, tempy
				+ (temph - temph * current_scale) / 2.0f);
		canvas.scale(current_scale, current_scale);
		// 这里有背景方框，也有对称方式的经验，要片对坐标系进行矫正
		canvas.translate(-tempx, -tempy);

		// 再进行绘制
		srcPanel.paint(canvas);
		canvas.restore();
	}

	
	private void drawScale(Canvas canvas) {
		canvas.save();
		// Scales about the screen centre. For a width of 800 at scale 0.5, the x offset is (800 -
		// 400) / 2 = 200.
		canvas.translate(
				(Global.screenWidth_scr - Global.screenWidth_scr * current_scale) / 2.0f,
				(Global.screenHeight_src - Global.screenHeight_src
						* current_scale) / 2.0f);
		canvas.scale(current_scale, current_scale);
		currentPanel.paint(canvas);
		canvas.restore();
	}

	@Override
	public void clear() {
	}

	@Override
	public void back() {
		
	}
}
