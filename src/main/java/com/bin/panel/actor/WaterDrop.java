/*
 * Water drop that starts in a cell, remembers that cell, and then moves WATERDROP_SPEED pixels per
 * update in its direction, shifting both its logical x/y and its sprite. Row and column are worked
 * out from x/y. playOverAni stops the movement and plays a finishing clip chosen by direction,
 * after which the drop marks itself dead.
 */
package com.bin.panel.actor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bin.jellyvspaul.GameActivity;

public class WaterDrop extends BaseActor
{
	boolean isBreak;

	int defaultRow;
	int defaultColumn;

	public WaterDrop(GameActivity _activity, Context context, int _type, int _row, int _column, int _debuffType)
	{
		super(_activity, context, _type, _row, _column, _debuffType);
		setOffsetX(38);
		setOffsetY(30);

		// Kept apart from row and column, which follow x/y as the drop moves.
		defaultRow = _row;
		defaultColumn = _column;
	}

	public int getDefaultRow()
	{
		return defaultRow;
	}

	public int getDefaultColumn()
	{
		return defaultColumn;
	}

	public int getRow()
	{
		row = y / CELL_HEIGHT;
		return row;
	}

	public int getColumn()
	{
		column = x / CELL_WIDTH;
		return column;
	}


	public void setBreak(boolean _isBreak)
	{
		isBreak = _isBreak;
	}

	public boolean isBreak()
	{
		return isBreak;
	}

	@Override
	public void update()
	{
		player.update();
		if (isBreak())
		{
			if (!player.isPlaying())
			{
				setLive(false);
			}
		}
		else
		{
			// Direction -1 or any other value leaves the drop where it is.
			switch (direction)
			{
				case DIRECTION_UP:
				{
					y -= WATERDROP_SPEED;
					player.setSpriteY(player.getSpriteDrawY() - WATERDROP_SPEED);
				}
				break;
				case DIRECTION_DOWN:
				{
					y += WATERDROP_SPEED;
					player.setSpriteY(player.getSpriteDrawY() + WATERDROP_SPEED);
				}
				break;
				case DIRECTION_LEFT:
				{
					x -= WATERDROP_SPEED;
					player.setSpriteX(player.getSpriteDrawX() - WATERDROP_SPEED);
				}
				break;
				case DIRECTION_RIGHT:
				{
					x += WATERDROP_SPEED;
					player.setSpriteX(player.getSpriteDrawX() + WATERDROP_SPEED);
				}
				break;
			}
		}
	}

	@Override
	public void draw(Canvas canvas, Paint paint)
	{
		player.drawFrame(canvas,paint);
	}

	public void playOverAni()
	{
		setBreak(true);
		// Loop offset -1 is set before the clip starts; the clip id is direction + 4, e.g.
		// direction 2 plays clip 6.
		player.setLoopOffset(-1);
		player.setAnimation(getDirection() + 4);
	}

	@Override
	public void release()
	{
		player.clear();
	}

}
