/*
 * Extends the scrolling scene list with a per-scene overlay, a padlock for locked scenes and a
 * gold cup for finished ones. Each overlay is scaled by the item's position relative to the
 * selected one, so it follows the scaled scene image under it. The owner sets each scene's state
 * through setStates before drawing.
 */
package com.bin.panel;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bin.jellyvspaul.Global;
import com.bin.panel.uiwidget.ScrollItem;
import com.bin.wrap.Image2D;
import com.bin.wrap.ResourceManager;
import com.game.chinamobile.jelly.R;

public class SceneScrollItem extends ScrollItem implements GameGlobal{
	
	/**
	 * Index 0 holds the lock icon and index 1 the gold cup; drawStates picks between them by
	 * state.
	 */
	Image2D[] stateImages = new Image2D[2];
	int itemCount;
	
	public SceneScrollItem(Activity _activity,Image2D []items, int _bgStartX, int _itemSpace, int _minMoveDistance) {
		super(items, _bgStartX,  _itemSpace, _minMoveDistance);
		stateImages[0] = ResourceManager.getImage2D(_activity, R.drawable.lock);
		stateImages[1] = ResourceManager.getImage2D(_activity, R.drawable.goldcup);
		
		// Every scene starts locked until the owner sets another state.
		states = new int[SCENE_COUNT];
		for(int i =0; i<states.length; i++){
			states[i] = SCENE_ITEM_CLOSE;
		}
		
		// Slot 0 (selected item) draws at full size. Slot 2 (the next item) draws at half size,
		// and slot 1 is not set here.
		ratioWidthArrays[0] = 1.0f;
		ratioHeightArrays[0] = 1.0f;
		
		ratioWidthArrays[2] = 0.5f;
		ratioHeightArrays[2] = 0.5f;
		
		// Holds the number of state icons (2), which getItemCount returns.
		itemCount = stateImages.length;
	}

	 
	
	public int getItemCount(){
		return itemCount;
	}
	
	int states[];
	
	
	/**
	 * No bounds check: _index must lie within 0 to SCENE_COUNT - 1.
	 */
	public void setStates(int _index, int _state){
		
		states[_index] = _state;
	}
	
	public int  getStates(int _index){
		
		return states[_index];
	}
	
	public void update() {
		super.update();
	}
	
	/**
	 * Draws the base list first so the overlays land on top of the scene images.
	 */
	public void draw(Canvas _canvas, Paint _paint){
		super.draw(_canvas, _paint);
		
		
		// The selected item is overlaid at scale 1.0, the next one at ratioWidthArrays[2] (0.5),
		// the previous one at ratioWidthArrays[1], and the rest at 0.5.
		for (int i = 0; i < itemImage.length; i++) {
 
			if (i == selectedID) {
				_canvas.save();
				_paint.setAntiAlias(true);
				drawStates(states[selectedID],i,ratioWidthArrays[0],ratioHeightArrays[0],_canvas, _paint);
				_canvas.restore();
			}else if(i== (selectedID-1)){
				_canvas.save();
				_paint.setAntiAlias(true);
				drawStates(states[selectedID-1],i,ratioWidthArrays[1],ratioHeightArrays[1],_canvas, _paint);
				_canvas.restore();
			}
			else if(i== (selectedID+1)){
				_canvas.save();
				_paint.setAntiAlias(true);

				drawStates(states[selectedID+1],i,ratioWidthArrays[2],ratioHeightArrays[2],_canvas, _paint);
				
				_canvas.restore();
			}
			else {
				_canvas.save();
				_paint.setAntiAlias(true);
				drawStates(states[i], i, 0.5f,0.5f,_canvas, _paint);
				_canvas.restore();
			}

		}
	}
	
	/**
	 * States other than locked and finished draw no overlay.
	 */
	public void drawStates(int _state, int _i, float _ratioWidth, float _ratioHeight,Canvas _canvas, Paint _paint){
		
		switch (_state) {
		case SCENE_ITEM_CLOSE: // locked
				// Offsets scale with the ratio: at 1.0 the lock sits 100 px right and 75 px below
				// the screen's vertical centre, and at 0.5 it sits 50 px right and 37 px down,
				// since the int cast truncates 37.5.
				Image2D.drawImageScale(_canvas, _paint, stateImages[0].getBitmap(), (int)(bgStartX + itemSpace * _i + scrollDisWidth+100*_ratioWidth), (int)((Global.screenHeight_src >> 1)+75*_ratioHeight), (int)(stateImages[0].getWidth()*_ratioWidth), (int)(stateImages[0].getHeight()*_ratioHeight), Image2D.ANCHOR_HCENTER | Image2D.ANCHOR_VCENTER, false); 
			break;
			
		case SCENE_ITEM_FINISHED: // gold cup
			
				// The cup sits 120 × ratio px right and 95 × ratio px above the vertical centre,
				// placing it near the item's top.
				Image2D.drawImageScale(_canvas, _paint, stateImages[1].getBitmap(), (int)(bgStartX + itemSpace * _i + scrollDisWidth+120 * _ratioWidth), (int)((Global.screenHeight_src >> 1)-95*_ratioHeight), (int)(stateImages[1].getWidth()*_ratioWidth), (int)(stateImages[1].getHeight()*_ratioHeight), Image2D.ANCHOR_HCENTER | Image2D.ANCHOR_VCENTER, false); 
			break;
		}
	} 
	
	/**
	 * Releases both icons after the base cleanup.
	 */
	public void clear(){
		super.clear();
		for(int i =0; i<stateImages.length; i++)
			ResourceManager.clearImage2D(stateImages[i]);
		
	}
}
