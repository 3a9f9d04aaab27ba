/*
 * Animates an arrow in a grid cell with clips chosen from its direction: a base clip in 0–3, a
 * shake clip at direction + 8 and a finishing clip at direction + a caller's offset. When a shake
 * ends the arrow goes back to its base clip. When a clip in 4–7 ends the arrow dies and clears its
 * player.
 */
package com.bin.panel.actor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bin.jellyvspaul.GameActivity;

public class Arrow extends BaseActor
{
	/**
	 * Turned off for good by playOverAni; nothing in this class sets it back to true.
	 */
	boolean isAllowShake;

	int extraData;

	public Arrow(GameActivity _activity, Context context,int _type, int _row, int _column, int _debuffType)
	{
		super(_activity,context,_type, _row, _column, _debuffType);
		setOffsetX(38);
		setOffsetY(34);
		isAllowShake = true;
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
		if (!player.isPlaying())
		{
			if (player.getAnimation() >= 8 && player.getAnimation() < 12)
			{
				player.setAnimation(getDirection());
				System.out.println("YES:" + player.getAnimation());
			}
			else if (player.getAnimation() > 3 && player.getAnimation() < 8)
			{
				setLive(false);
				extraData = 0;
				player.clear();
			}
		}
	}

	@Override
	public void draw(Canvas canvas, Paint paint)
	{
		player.drawFrame(canvas,paint);
	}

	public void Shake()
	{
		if (isAllowShake && player.getAnimation() < 4)
		{
			player.setAnimation(getDirection() + 8);
		}
	}

	public boolean isAllowShake()
	{
		return isAllowShake;
	}

	public void playOverAni(int _offset, int _extraData)
	{
		isAllowShake = false;
		// Keeps the first non-zero value it is given, until update resets it to 0 when the arrow
		// dies.
		if (extraData == 0)
		{
			extraData = _extraData;
		}
		System.out.println("extraData:" + extraData);
		player.setAnimation(getDirection() + _offset);
	}

	@Override
	public void release()
	{
		player.clear();
	}
}
