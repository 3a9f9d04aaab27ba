/*
 * Star in a grid cell whose state picks its clip: state 1 plays clip 1 and any other state plays
 * clip 0. update only advances the player.
 */
package com.bin.panel.actor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bin.jellyvspaul.GameActivity;

public class Star extends BaseActor
{
	public Star(GameActivity _activity, Context context,int _type, int _row, int _column, int _debuffType)
	{
		super(_activity, context,_type, _row, _column, _debuffType);
		setOffsetX(38);
		setOffsetY(32);
	}

	@Override
	public void initPlayerPosition()
	{
		setPlayerPosition(getOffsetX() + LOGIC_SRC_X + getColumn() * CELL_WIDTH - getColumn(), getOffsetY() + LOGIC_SRC_Y + getRow() * CELL_HEIGHT - (getRow() / 2));
	}

	@Override
	public void update()
	{
		player.update();
	}

	@Override
	public void draw(Canvas canvas, Paint paint)
	{
		player.drawFrame(canvas,paint);
	}

	@Override
	public void setState(int _state)
	{
		// Starts a clip, so the player must already exist; calling this before initPlayer fails.
		state = _state;
		setPlayerAnimation(state == 1 ? 1 : 0);
	}

	@Override
	public void release()
	{
		player.clear();
	}
}
