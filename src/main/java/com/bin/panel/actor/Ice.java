/*
 * Ice block in a grid cell that plays clip 1 when broken and marks itself dead once that clip
 * ends; until then update only advances the player.
 */
package com.bin.panel.actor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bin.jellyvspaul.GameActivity;

public class Ice extends BaseActor
{
	boolean isBreak;

	public Ice(GameActivity _activity, Context context,int _type, int _row, int _column, int _debuffType)
	{
		super(_activity,context, _type, _row, _column, _debuffType);
		setOffsetX(39);
		setOffsetY(34);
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
	}

	@Override
	public void draw(Canvas canvas, Paint paint)
	{
		player.drawFrame(canvas,paint);
	}

	public void setBreak(boolean _isBreak)
	{
		isBreak = _isBreak;
	}

	public boolean isBreak()
	{
		return isBreak;
	}

	public void playAniBreaking()
	{
		// The flag is set first so update starts waiting for the break clip to end.
		setBreak(true);
		setPlayerAnimation(1);
	}

	@Override
	public void release()
	{
		player.clear();
	}

}
