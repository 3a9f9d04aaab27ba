/*
 * Draws a fixed power image in its grid cell and uses no animation player. The image is loaded
 * once in the constructor and freed in release.
 */
package com.bin.panel.actor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bin.jellyvspaul.GameActivity;
import com.bin.wrap.Image2D;
import com.bin.wrap.ResourceManager;

public class Power extends BaseActor
{
	Image2D powerImage;

	public Power(GameActivity _activity, Context context, int _type,int _row, int _column, int _debuffType, int _resID)
	{
		super(_activity, context,_type, _row, _column, _debuffType);
		powerImage = ResourceManager.getImage2D(_activity,_resID);
	}

	@Override
	public void update()
	{

	}

	@Override
	public void draw(Canvas canvas, Paint paint)
	{
		// Anchored top-left, with a 1-pixel overlap per column and a fixed 1-pixel lift, the same
		// placement as Exit.
		powerImage.drawImageFrameAt(canvas,paint,0,0,getColumn() * CELL_WIDTH + LOGIC_SRC_X - getColumn(), getRow() * CELL_HEIGHT + LOGIC_SRC_Y - 1,Image2D.ANCHOR_LEFT | Image2D.ANCHOR_TOP);
	}

	@Override
	public void release()
	{
		ResourceManager.clearImage2D(powerImage);
	}
}
