/*
 * A timed message panel built on the dialog base. Its setters narrow the return type so chained
 * calls keep the subclass. show(time) runs the layout, starts the countdown and hands the panel to
 * the surface view's show transition. When the countdown ends, the base update() calls hide(),
 * which removes the panel from the parent's broadcast list and runs the hide transition.
 */
package com.bin.panel.base;

import android.graphics.Canvas;

public class BroadcastPanel extends BaseDialogPanel {

	protected BroadcastPanel(BasePanel parent, int str_width, int lineNum) {
		super(parent, str_width, lineNum);
	}

	/**
	 * Returns a panel with no layout yet. Options must be set, and init() or show() called, before
	 * it is drawn.
	 */
	public static BroadcastPanel getUninitGameBroadcast(BasePanel parentView,
			int str_width, int lineNum) {
		return new BroadcastPanel(parentView,
				str_width, lineNum);
	}

	public void draw(Canvas canvas) {
		super.draw(canvas);
	}

	public void update() {
		super.update();
	}

	public BroadcastPanel setBackColor(int back_color) {
		return (BroadcastPanel) super.setBackColor(back_color);
	}

	public BroadcastPanel setPosition(int x, int y, int anchor) {
		return (BroadcastPanel) super.setPosition(x, y, anchor);
	}

	public BroadcastPanel setContentFontSize(int size) {
		return (BroadcastPanel) super.setContentFontSize(size);
	}

	public BroadcastPanel setTitle(int title_image_id, String title_text) {
		return (BroadcastPanel) super.setTitle(title_image_id, title_text);
	}

	public BroadcastPanel setTitleWrap(boolean b) {
		return (BroadcastPanel) super.setTitleWrap(b);
	}

	public BroadcastPanel setTitleFontSize(int fontsize) {
		return (BroadcastPanel) super.setTitleFontSize(fontsize);
	}

	public BroadcastPanel setTitleColor(int color) {
		return (BroadcastPanel) super.setTitleColor(color);
	}

	public BroadcastPanel setMargin(int frame_margin, int component_margin) {
		return (BroadcastPanel) super.setMargin(frame_margin, component_margin);
	}

	public BroadcastPanel setContent(String str) {
		return (BroadcastPanel) super.setContent(str);
	}
	
	/**
	 * Returns the base type, so a chain that continues after this call has only the base setters.
	 */
	public BaseDialogPanel setContentColor(int color) {
		return super.setContentColor(color);
	}
	
	public BroadcastPanel init() {

		return (BroadcastPanel) super.init();
	}

	/**
	 * Calls init() itself, so every setter must be called before show(). The time is counted down
	 * with the surface view's elapse.
	 */
	public void show(int time) {
		this.init();
		this.waitTime = time;
		this.waitSwitch = true;
		baseSurfaceView.switchChangeView(this, parentPanel,
				ChangePanel.TYPE_SHOWBROADCAST);
	}

	public void hide() {
		// Removes the panel from the parent first, so it is no longer painted in the parent's
		// broadcast pass.
		parentPanel.removeBroadcast(this);
		baseSurfaceView.switchChangeView(this, parentPanel,
				ChangePanel.TYPE_HIDEBROADCAST);
	}

	public void clear() {
		super.clear();
	}

}
