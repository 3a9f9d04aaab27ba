/*
 * Runs a swipe carousel: draw places each image at bgStartX + itemSpace*i + scrollDisWidth, with a
 * row of small page squares below it, and getSelectID hit-tests the same rectangles. A finger drag
 * is shown live through setScrollDisWidth, and moveScrollItem then either commits a step to a
 * neighbour or asks for the drag to spring back. update must be called once per frame, since it
 * drives every animation: it grows or shrinks the scale ratios by a fixed step, slides bgStartX
 * toward targetBgStartX, and eases scrollDisWidth back to zero.
 */
package com.bin.panel.uiwidget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.bin.jellyvspaul.Global;
import com.bin.panel.GameGlobal;
import com.bin.wrap.Image2D;
import com.bin.wrap.ResourceManager;

/**
 * Horizontal carousel of images with one selected item shown at full size. Each ratio array index
 * tracks one neighbour's scale: 0 is the selected item, 1 is the item before it, 2 is the item
 * after it.
 */
public class ScrollItem implements GameGlobal{

	/**
	 * Images in display order; the array length sets both the carousel bounds and the number of
	 * page squares, so it must not be null.
	 */
	public Image2D[] itemImage;
	
	/**
	 * While true, update steps bgStartX toward targetBgStartX and then clears the flag on arrival.
	 */
	public boolean isMoveItem;
	/**
	 * While true, update walks scrollDisWidth back to 0 from either sign and then clears the flag.
	 */
	public boolean isMoveBackItem;
	
	
	/**
	 * Chooses which way update moves bgStartX: DIRECTION_LEFT decreases it and any other value
	 * increases it.
	 */
	public int direction;
	
	public static final float defaultIncreaseRatio = 0.125f;
	
	public float[] ratioWidthArrays = new float[3];
	public float[] ratioHeightArrays = new float[3];
	
	/**
	 * Base x of item 0. Item i's centre is bgStartX + itemSpace*i, so the selected item sits at
	 * screen centre when bgStartX = screenWidth/2 - selectedID*itemSpace.
	 */
	public int bgStartX;
	public int targetBgStartX;  //将要到达的X坐标
	
	public int itemSpace;
	
	public int scrollStartX;
	public int scrollStartY;
	
	/**
	 * Temporary drag offset added to every item's x and to the hit rectangles; moveScrollItem
	 * folds it into bgStartX so that committing a move causes no jump.
	 */
	public int scrollDisWidth;
	
	public int selectedID;   //当前选中的的ID号
	/**
	 * A drag shorter than this, in the units the caller passes to moveScrollItem, is treated as a
	 * cancelled swipe.
	 */
	public int minMoveDistance; //最小移动距离
	
	
	int count;
	
	int pointSpace;
	int pointX;
	int pointY;
	
	int interval;

	
	public ScrollItem(Image2D[] items,int _bgStartX,int _itemSpace,int _minMoveDistance){
		itemImage = items;
		bgStartX = _bgStartX;
		targetBgStartX = bgStartX;
		itemSpace = _itemSpace;
		ratioWidthArrays[0] = 0.5f;
		ratioHeightArrays[0] = 0.5f;
		ratioWidthArrays[1] = 0.5f;
		ratioHeightArrays[1] = 0.5f;
		ratioWidthArrays[2] = 1.0f;
		ratioHeightArrays[2] = 1.0f;	
		minMoveDistance = _minMoveDistance;
		
		interval = 30;
		
		
		pointSpace = 60;
		// Centres the indicator row, e.g. screen width 800 and 5 items: (800 - 5*60) >> 1 = 250,
		// so squares start at x 250, 310, 370 and so on.
		pointX = (Global.screenWidth_scr - itemImage.length*pointSpace) >> 1;
		pointY = Global.screenHeight_src - 40;
		
	}

	public void reset(){
		ratioWidthArrays[0] = 0.5f;
		ratioHeightArrays[0] = 0.5f;
		ratioWidthArrays[1] = 0.5f;
		ratioHeightArrays[1] = 0.5f;
		ratioWidthArrays[2] = 1.0f;
		ratioHeightArrays[2] = 1.0f;
		
		// With selectedID reset to 0, this puts item 0 at horizontal screen centre.
		bgStartX = Global.screenWidth_scr >> 1;
		
		selectedID = 0;
	}


	/**
	 * Draws every item, not only the visible ones; items more than one place from the selection
	 * always use a fixed half scale.
	 */
	public void draw(Canvas _canvas, Paint _paint) {

		for (int i = 0; i < itemImage.length; i++) {
			if(i == selectedID){
				_canvas.save();
				_paint.setAntiAlias(true);
				Image2D.drawImageScale(_canvas, _paint, itemImage[i].getBitmap(), bgStartX+itemSpace*i+scrollDisWidth, Global.screenHeight_src>>1, (int)(itemImage[i].getWidth()*ratioWidthArrays[0]), (int)(itemImage[i].getHeight()*ratioHeightArrays[0]), Image2D.ANCHOR_HCENTER | Image2D.ANCHOR_VCENTER, false);
				_canvas.restore();
			}else if (i == selectedID-1) {
				_canvas.save();
				_paint.setAntiAlias(true);
				Image2D.drawImageScale(_canvas, _paint, itemImage[i].getBitmap(),  bgStartX+itemSpace*i+scrollDisWidth, Global.screenHeight_src>>1, (int)(itemImage[i].getWidth()*ratioWidthArrays[1]), (int)(itemImage[i].getHeight()*ratioHeightArrays[1]), Image2D.ANCHOR_HCENTER | Image2D.ANCHOR_VCENTER, false);
				_canvas.restore();
			}else if (i == selectedID+1) {
				_canvas.save();
				_paint.setAntiAlias(true);
				Image2D.drawImageScale(_canvas, _paint, itemImage[i].getBitmap(),  bgStartX+itemSpace*i+scrollDisWidth, Global.screenHeight_src>>1, (int)(itemImage[i].getWidth()*ratioWidthArrays[2]), (int)(itemImage[i].getHeight()*ratioHeightArrays[2]), Image2D.ANCHOR_HCENTER | Image2D.ANCHOR_VCENTER, false);
				_canvas.restore();
			}else{
				_canvas.save();
				_paint.setAntiAlias(true);
				Image2D.drawImageScale(_canvas, _paint, itemImage[i].getBitmap(),  bgStartX+itemSpace*i+scrollDisWidth, Global.screenHeight_src>>1, (int)(itemImage[i].getWidth()*0.5f), (int)(itemImage[i].getHeight()*0.5f), Image2D.ANCHOR_HCENTER | Image2D.ANCHOR_VCENTER, false);
				_canvas.restore();
			}
		}
		
		
		
		// Page indicator: one 10x10 square per item, pointSpace apart, with the selected index in
		// gray and the rest in white.
		for (int i = 0; i < itemImage.length; i++) {
			if(i == selectedID){
				_paint.setColor(Color.GRAY);
				_paint.setStyle(Paint.Style.FILL);  
	            _canvas.drawRect(pointX+pointSpace*i, pointY, pointX+pointSpace*i+10, pointY+10, _paint);
			}else{
				_paint.setColor(Color.WHITE);
				_paint.setStyle(Paint.Style.FILL);  
	            _canvas.drawRect(pointX+pointSpace*i, pointY, pointX+pointSpace*i+10, pointY+10, _paint);
			}
		}
		
		
		_paint.setColor(Color.BLUE);
		_paint.setStyle(Paint.Style.FILL);
		

	}

	
	public void update(){
		count++;
		count %= 100;
		
		// 0.125 is exact in binary, so the selected item grows 0.5, 0.625, 0.75, 0.875, 1.0 over
		// four frames and stops exactly at full size.
		if(ratioWidthArrays[0]<1.0f || ratioHeightArrays[0]<1.0f){
			ratioWidthArrays[0] += defaultIncreaseRatio;
        	ratioHeightArrays[0] += defaultIncreaseRatio;
		}
		
		// The neighbours shrink in the same way, from 1.0 down to exactly 0.5 in four frames, so
		// they reach the fixed half scale of far items.
		if(ratioWidthArrays[1]>0.5f || ratioHeightArrays[1]>0.5f){
			ratioWidthArrays[1] -= defaultIncreaseRatio;
        	ratioHeightArrays[1] -= defaultIncreaseRatio;
		}
		
		
		if(ratioWidthArrays[2]>0.5f || ratioHeightArrays[2]>0.5f){
			ratioWidthArrays[2] -= defaultIncreaseRatio;
        	ratioHeightArrays[2] -= defaultIncreaseRatio;
		}
		
		if(isMoveItem){
			if(direction == DIRECTION_LEFT){
				bgStartX -= SCROLL_SCENE_SPEED;
				// The position is clamped to the target so that a speed that does not divide the
				// distance cannot overshoot.
				if(bgStartX<=targetBgStartX){
					bgStartX = targetBgStartX;
					isMoveItem = false;
				}
			}else{
				bgStartX += SCROLL_SCENE_SPEED;
				if(bgStartX>=targetBgStartX){
					bgStartX = targetBgStartX;
					targetBgStartX = bgStartX;
					isMoveItem = false;
				}
			}
		}
		
		if(isMoveBackItem){
			if(scrollDisWidth>0){
				scrollDisWidth -= SCROLL_SCENE_SPEED;
				if(scrollDisWidth<=0){
					scrollDisWidth = 0;
					isMoveBackItem = false;
				}
			}else{
				scrollDisWidth += SCROLL_SCENE_SPEED;
				if(scrollDisWidth>=0){
					scrollDisWidth = 0;
					isMoveBackItem = false;
				}
			}
		}
	}

	/**
	 * Direction 2 moves to the next item; any other value moves to the previous one. A move is
	 * refused at either end of the list or when _distance is below minMoveDistance. In that case the
	 * drag offset springs back and false is returned.
	 */
	public boolean moveScrollItem(int _direction,int _distance){
		if(_direction == DIRECTION_LEFT){
			// At the last item or on a short drag, nothing is committed; only the spring-back
			// starts.
			if(selectedID<itemImage.length-1&&_distance>=minMoveDistance){
			    System.out.println("selectedID:"+selectedID);
				direction = DIRECTION_LEFT;
				selectedID++;
				
				// Example: width 800, itemSpace 300, new selectedID 2 gives 400 - 600 = -200, and
				// item 2 then centres at -200 + 600 = 400.
				targetBgStartX = Global.screenWidth_scr/2 - selectedID*itemSpace;
				
				// The current drag is moved into the base position before the slide, so the
				// carousel animates from where the finger left it.
				bgStartX += scrollDisWidth;
				scrollDisWidth = 0;
				// The new selection starts at half size and grows, and both neighbours start at
				// full size and shrink, so the old selection appears to shrink away.
				ratioWidthArrays[0] = 0.5f;
	        	ratioHeightArrays[0] = 0.5f;
				ratioWidthArrays[1] = 1.0f;
	        	ratioHeightArrays[1] = 1.0f;
	        	
				ratioWidthArrays[2] = 1.0f;
	        	ratioHeightArrays[2] = 1.0f;	
	        	
	        	isMoveItem = true;
			}else{
				isMoveBackItem = true;
				return false;
			}
		}else{
			if(selectedID>0&&_distance>=minMoveDistance){
			    System.out.println("selectedID:"+selectedID);
				direction = DIRECTION_RIGHT;
				selectedID--;
				// Same centring formula as the forward case; the smaller selectedID gives a larger
				// target, so update increases bgStartX toward it.
				targetBgStartX = Global.screenWidth_scr/2 - selectedID*itemSpace;
				bgStartX += scrollDisWidth;
				scrollDisWidth = 0;
				ratioWidthArrays[0] = 0.5f;
	        	ratioHeightArrays[0] = 0.5f;
				ratioWidthArrays[1] = 1.0f;
	        	ratioHeightArrays[1] = 1.0f;
	        	
				ratioWidthArrays[2] = 1.0f;
	        	ratioHeightArrays[2] = 1.0f;	
	        	isMoveItem = true;
				
			}else{
				isMoveBackItem = true;
				return false;
			}
		}
		return true;
	}
	
	
	/**
	 * Mirrors draw's geometry and scales, so taps match what is on screen mid-animation. It
	 * returns the lowest index whose centred rectangle contains the point, edges included, or -1
	 * when none does.
	 */
	public int getSelectID(int _x,int _y){
		for (int i = 0; i < itemImage.length; i++) {
			if(i == selectedID){
				int xx = bgStartX+itemSpace*i+scrollDisWidth;
				int yy = Global.screenHeight_src >> 1;
				int width = (int)(itemImage[i].getWidth()*ratioWidthArrays[0]);
				int height = (int)(itemImage[i].getHeight()*ratioHeightArrays[0]);
				
				if(isPointInRect(_x, _y, 
						xx-width/2, 
						yy-height/2, 
						width, height)){
					return i;
				}
			}else if (i == selectedID-1) {
				int xx = bgStartX+itemSpace*i+scrollDisWidth;
				int yy = Global.screenHeight_src >> 1;
				int width = (int)(itemImage[i].getWidth()*ratioWidthArrays[1]);
				int height = (int)(itemImage[i].getHeight()*ratioHeightArrays[1]);
				
				if(isPointInRect(_x, _y, 
						xx-width/2, 
						yy-height/2, 
						width, height)){
					return i;
				}
			}else if (i == selectedID+1) {
				int xx = bgStartX+itemSpace*i+scrollDisWidth;
				int yy = Global.screenHeight_src >> 1;
				int width = (int)(itemImage[i].getWidth()*ratioWidthArrays[2]);
				int height = (int)(itemImage[i].getHeight()*ratioHeightArrays[2]);
				
				if(isPointInRect(_x, _y, 
						xx-width/2, 
						yy-height/2, 
						width, height)){
					return i;
				}
			}else{
				int xx = bgStartX+itemSpace*i+scrollDisWidth;
				int yy = Global.screenHeight_src >> 1;
				int width = (int)(itemImage[i].getWidth()*0.5f);
				int height = (int)(itemImage[i].getHeight()*0.5f);
				
				if(isPointInRect(_x, _y, 
						xx-width/2, 
						yy-height/2, 
						width, height)){
					return i;
				}
			}
		}
		return -1;
	}
	
	
	
	/**
	 * Sets the live drag offset; the caller keeps the value up to date while dragging, until
	 * moveScrollItem commits it or springs it back.
	 */
	public void setScrollDisWidth(int _scrollDisWidth){
		scrollDisWidth = _scrollDisWidth;
	}
	
	public boolean isPointInRect(int _sx,int _sy,int _x,int _y,int _width,int _height){
		return _sx>=_x&&_sx<=(_x+_width)&&_sy>=_y&&_sy<=(_y+_height);
	}
	
	/**
	 * Hands each image to ResourceManager.clearImage2D; draw and getSelectID read image sizes, so
	 * they should not run afterwards.
	 */
	public void clear(){
		for (int i = 0; i < itemImage.length; i++) {
			ResourceManager.clearImage2D(itemImage[i]);
		}
	}
	
}
