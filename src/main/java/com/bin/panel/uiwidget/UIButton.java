/*
 * Implements a tappable image button with a normal and a selected image, a top-left position, and
 * visible and disabled flags. A press in OnClick that lands inside the normal image's box switches
 * the button to selected. CancelClick drops it back to normal once the pointer leaves the selected
 * image's box, and ButtonUp or reset return it to normal. drawUI shows the disabled image if the
 * button is disabled, and otherwise shows the image for the current state when visible.
 */
package com.bin.panel.uiwidget;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bin.panel.GameGlobal;
import com.bin.wrap.Image2D;
import com.bin.wrap.ResourceManager;

/**
 * 该类为UI提供了一个按键类
 *
 */
public class UIButton implements GameGlobal {

	/**
	 * Indexed by BUTTON_NORMAL and BUTTON_SELECTED; state selects which one drawUI paints.
	 */
	Image2D[] uibutton;
	Image2D disableImg;
	
	/**
	 * Top-left corner of the button, matching the ANCHOR_LEFT | ANCHOR_TOP used when drawing and
	 * the hit test in isPointInRect.
	 */
	int x, y;
	/** 选中 */
	boolean isSelected;
	/**
	 * Hit-box sizes cached from the image sizes; only the constructors and replaceImage refresh
	 * them.
	 */
	int collisionNormalWidth,collisionNormalHeight,
	collisionSelectedWidth,collisionSelectedHeight;

	int state; // 0 normal 1 selected	
	int buttonID;	
	int extraData;	
	String text;
	int textColor;
	/**
	 * Visible and disabled are separate: disabled takes priority in drawUI, and both block clicks.
	 */
	boolean visible; // default are visible true
	boolean disable;
	
	
	// 定义按钮大小
	public UIButton(Activity _activity,int _buttonID,int _normalID,int _selectedID) {
		buttonID = _buttonID;
		uibutton = new Image2D[2];
		uibutton[BUTTON_NORMAL] = ResourceManager.getImage2D(_activity,_normalID);
		collisionNormalWidth = uibutton[BUTTON_NORMAL].getWidth();
		collisionNormalHeight = uibutton[BUTTON_NORMAL].getHeight();
		uibutton[BUTTON_SELECTED] = ResourceManager.getImage2D(_activity,_selectedID);
		collisionSelectedWidth = uibutton[BUTTON_SELECTED].getWidth();
		collisionSelectedHeight = uibutton[BUTTON_SELECTED].getHeight();
		state = BUTTON_NORMAL;
		
		text = "";
		textColor = 0xffffff;
		visible = true;
	
	}

	/**
	 * @param _buttonID
	 *            :按钮ID，同时作为普通状态下的图（选中状态使用同一张图）
	 */
	public UIButton(Activity _activity,int _buttonID,int _selectedID) {
		buttonID = _buttonID;		
		uibutton = new Image2D[2];
		uibutton[BUTTON_NORMAL] = ResourceManager.getImage2D(_activity,_buttonID);
		collisionNormalWidth = uibutton[BUTTON_NORMAL].getWidth();
		collisionNormalHeight = uibutton[BUTTON_NORMAL].getHeight();
		// The selected slot shares the normal image, so pressing changes state but not what is
		// drawn.
		uibutton[BUTTON_SELECTED] = uibutton[BUTTON_NORMAL];
		collisionSelectedWidth = uibutton[BUTTON_SELECTED].getWidth();
		collisionSelectedHeight = uibutton[BUTTON_SELECTED].getHeight();
		state = BUTTON_NORMAL;
		
		text = "";
		textColor = 0xffffff;
		visible = true;
	
	}
	
	/**
	 * Without this image, a disabled button draws nothing at all.
	 */
	public void setDisableImg(Activity _activity,int resID){
		disableImg = ResourceManager.getImage2D(_activity,resID);
	}
	
	
	public void setText(String _text,int _textColor){
		text = _text;
		textColor = _textColor;
	}
	
	public void setVisible(boolean _visible){
		visible = _visible;
	}
	
	public void setDisable(boolean _disable){
		disable = _disable;
	}
	
	public boolean isDisable(){
		return disable;
	}

	/**替换图片
	 * @param _buttonID
	 * @param _selectedID
	 */
	public void replaceImage(Activity _activity,int _buttonID,int _selectedID){
		// Swaps both images and recomputes the hit boxes so that taps follow the new sizes; the
		// current state is kept.
		uibutton[BUTTON_NORMAL] = ResourceManager.getImage2D(_activity,_buttonID);
		uibutton[BUTTON_SELECTED] = ResourceManager.getImage2D(_activity,_selectedID);
		collisionNormalWidth = uibutton[BUTTON_NORMAL].getWidth();
		collisionNormalHeight = uibutton[BUTTON_NORMAL].getHeight();
		collisionSelectedWidth = uibutton[BUTTON_SELECTED].getWidth();
		collisionSelectedHeight = uibutton[BUTTON_SELECTED].getHeight();
	}
	
	/**是否被选中
	 * @return true if button is selected
	 */
	public boolean isSelected() {
		return isSelected;
	}

	/** 设置此Button是否被选中
	 * @param _isSelected 是否被选中值 
	 * 
	 */
	public void setSelected(boolean _isSelected) {
		isSelected = _isSelected;
	}

	/**获得ID 
	 * @return 返回button唯一ID
	 * 	
	 */
	public int getButtonID() {
		return buttonID;
	}
	
	/**设置Button座标 
	 * 
	 * @param _x 当前button的X座标
	 * @param _y 当前按钮的Y座标
	 */
	public void setPosition(int _x, int _y) {
		setX(_x);
		setY(_y);
	}

	/** 设置座标X
	 * @param _x X座标
	 * 
	 */
	public void setX(int _x) {
		x = _x;
	}

	/** 设置座标Y
	 * @param _y  Y座标
	 * 
	 */
	public void setY(int _y) {
		y = _y;
	}

	public void move(int _x, int _y) {
		x += _x;
		y += _y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	
	/**
	 * @return 扩展数据
	 */
	public int getExtraData() {
		return extraData;
	}

	/**
	 * @param _data 扩展数据
	 */
	public void setExtraData(int _data) {
		extraData = _data;
	}

	/** 获取当前按钮宽度
	 * @return 按钮宽度
	 */
	public int getWidth(int _state) {
		// _state indexes the two-slot image array, so any value other than BUTTON_NORMAL or
		// BUTTON_SELECTED throws ArrayIndexOutOfBoundsException.
		return uibutton[_state].getWidth();
	}

	/** 获取当前按钮高度
	 * @return 按钮高度
	 */
	public int getHeight(int _state) {
		return uibutton[_state].getHeight();
	}

	public void setState(int _state) { // 0 normal 1 selected
		state = _state;

	}

	/**
	 * Unlike CancelClick, this clears the pressed state whatever the pointer position.
	 */
	public void ButtonUp() {
		setState(BUTTON_NORMAL);
		setSelected(false);
	}

	public void drawUI(Canvas _canvas, Paint _paint) {
		
		// Returns early so that a disabled button never shows its normal or selected image, even
		// when visible is true.
		if(disable){
			if(disableImg!=null)
			disableImg.drawImageFrameAt(_canvas, _paint, 0,0, x, y, Image2D.ANCHOR_LEFT | Image2D.ANCHOR_TOP);
			return;
		}
		
		if(visible)
		uibutton[state].drawImageFrameAt(_canvas, _paint,0,0, x, y, Image2D.ANCHOR_LEFT | Image2D.ANCHOR_TOP);
		
		
		
	}

	public void reset() {
		setSelected(false);
		setState(BUTTON_NORMAL);
	}

	public void CancelClick(int _x, int _y) {
		if(visible&&!disable)
		if (state == BUTTON_SELECTED && ((!isPointInRect(_x, _y, collisionSelectedWidth, collisionSelectedHeight)))) {
			setSelected(false);
			setState(BUTTON_NORMAL); // 设置为正常状态
			
		}
	}

	public void OnClick(int _x, int _y) {
		if(visible&&!disable)
		switch (state) {
		case BUTTON_NORMAL: // 正常
			// Only a button in the normal state reacts; a press on an already selected button
			// changes nothing.
			if (isPointInRect(_x, _y, collisionNormalWidth, collisionNormalHeight)) {
				setSelected(true);
				System.out.println("YYYYYYYYYYYYYYYYYYYYYYYYYY");
				setState(BUTTON_SELECTED);
				
				
			}
			break;
		default:
			break;
		}
	}

	public boolean isPointInRect(int _x, int _y, int _width, int _height) {
		// Both edges are inclusive, so a box w wide accepts w + 1 pixel columns, from x to x + w.
		return _x >= x && _x <= (x + _width) && _y >= y
				&& _y <= (y + _height);
	}
	
	public void clear(){
	}
	
	
	

}
