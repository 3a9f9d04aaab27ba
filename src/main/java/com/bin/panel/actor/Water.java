/*
 * Water blob that grows through shapes and finally explodes. expand plays the growth clip for the
 * current shape and moves to the next shape. update then puts the player back on the clip whose id
 * equals the shape and now and then plays an idle clip with a cooldown. Once broken, it dies when
 * its current clip ends.
 */
package com.bin.panel.actor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bin.jellyvspaul.GameActivity;

public class Water extends BaseActor
{
	int shape;

	boolean isBreak;
	boolean shineFlag;
	int shineCount;
	/**
	 * Cooldown per idle clip: a set flag blocks that clip until aniCount reaches 100 updates. Only
	 * slots 0 and 1 are used, and the middle and large shapes share slot 1.
	 */
	boolean aniSwitch[] = new boolean[WATER_SHAPE_COUNT];
	int[] aniCount = new int[WATER_SHAPE_COUNT];

	public Water(GameActivity _activity, Context context,int _type, int _row, int _column, int _debuffType)
	{
		super(_activity, context,_type, _row, _column, _debuffType);
		setOffsetX(38);
		setOffsetY(34);
	}

	public void setShape(int _shape)
	{
		shape = _shape;
	}

	public int getShape()
	{
		return shape;
	}

	@Override
	public void update()
	{
		player.update();
		if (!isBreak()) {
			switch (getShape())
			{
				case WATER_SMALL://未变色
				{
					if (!player.isPlaying())
					{
						int rd = getRandom(300);
						// 5 in 300 per idle frame, about one chance in sixty.
						if (rd < 5 && !aniSwitch[0])
						{
							setPlayerAnimation(8);
							aniSwitch[0] = true;
						}
					}

				} break;
				case WATER_MIDDLE:
				{
					if (!player.isPlaying())
					{
						int rd = getRandom(200);
						// When the small-to-middle growth clip ends, go to the middle shape's
						// resting clip instead of rolling for an idle one.
						if (getPlayerAnimationID() == WATER_ANI_SMALL_TO_MIDDLE)
						{
							setPlayerAnimation(getShape());
						}
						else
						{
							if (rd < 5 && !aniSwitch[1])
							{
								setPlayerAnimation(WATER_ANI_FREE1);
								aniSwitch[1] = true;
							}
						}
					}
				} break;
				case WATER_LARGE:
				{
					if (!player.isPlaying())
					{
						int rd = getRandom(200);
						if (getPlayerAnimationID() == WATER_ANI_MIDDLE_TO_LARGE)
						{
							setPlayerAnimation(getShape());
						}
						else
						{
							if (rd < 5 && !aniSwitch[1])
							{
								setPlayerAnimation(WATER_ANI_FREE2);
								aniSwitch[1] = true;
							}
						}
					}
				} break;
			}
			for (int i = 0; i < WATER_SHAPE_COUNT; i++) {
				if (aniSwitch[i]) {
					aniCount[i]++;
					if (aniCount[i] >= 100) {
						aniCount[i] = 0;
						aniSwitch[i] = false;
					}
				}
			}
			// Any finished clip with id 6 or more returns to the shape's resting clip.
			if (getPlayerAnimationID() >= 6 && !player.isPlaying())
			{
				setPlayerAnimation(getShape());
			}
		}
		else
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
		if (shineFlag)
		{
			shineCount = (shineCount + 1) % 12;
			if (shineCount <= 6)
				player.drawFrame(canvas,paint);
		}
		else
		{
			player.drawFrame(canvas,paint);
		}
	}

	public void setShine(boolean isShine)
	{
		shineFlag = isShine;
	}

	public boolean getShine()
	{
		return shineFlag;
	}

	public int expand()
	{
		int clip = 0;
		if (shape == WATER_EXPLODE) {
			System.out.println("爆炸");
			clip = WATER_ANI_EXPLODE;
			setPlayerAnimation(clip);
		} else {
			// The growth clip is three past the shape, e.g. shape 1 plays clip 4 and becomes 2;
			// the new shape is returned.
			clip = shape + 3;
			setPlayerAnimation(clip);
			shape++;
		}
		return shape;
	}

	public void setBreak(boolean _isBreak)
	{
		isBreak = _isBreak;
	}

	public boolean isBreak()
	{
		return isBreak;
	}

	public void playOverAni()
	{
		setBreak(true);
		player.setAnimation(WATER_ANI_EXPLODE);
	}

	@Override
	public void release()
	{
		player.clear();
	}
}
