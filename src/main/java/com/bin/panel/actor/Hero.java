/*
 * Player character that moves in pixels rather than whole cells. setDirection picks a walking
 * clip, then update moves both the logical x/y and the sprite by HERO_SPEED each frame; row and
 * column are worked out from x/y when asked for. While idle it now and then plays a random idle
 * clip, it can blink when shine is on, and after setSuccessAni draw skips it.
 */
package com.bin.panel.actor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bin.jellyvspaul.GameActivity;
import com.bin.wrap.Sound;
import com.game.chinamobile.jelly.R;

public class Hero extends BaseActor
{
	int count;
	int shineCount;
	boolean shineFlag;
	boolean isSuccess;
	/**
	 * True between moves, so the footstep sound plays once at the start of a move and not on every
	 * setDirection call.
	 */
	boolean moveEnd = true;

	public Hero(GameActivity _activity, Context context, int _type, int _row, int _column, int _debuffType)
	{
		super(_activity, context, _type, _row, _column, _debuffType);
		setOffsetX(38);
		setOffsetY(34);
	}

	public boolean isSuccess()
	{
		return isSuccess;
	}

	/**
	 * Stores the cell only as x/y; getRow and getColumn refresh the row and column fields from
	 * them.
	 */
	@Override
	public void setPosition(int _row, int _col)
	{
		setX(_col);
		setY(_row);
	}
	@Override
	public int getRow(){
		// Integer division picks the cell the top edge is in, e.g. y one pixel short of 2 *
		// CELL_HEIGHT gives row 1.
		row = y / CELL_HEIGHT;
		return row;
	}

	@Override
	public int getColumn(){
		column = x / CELL_WIDTH;
		return column;
	}

	@Override
	public void setDirection(int _direction)
	{
		if (_direction != -1)
		{
			if (moveEnd)
			{
				Sound.playAudio(R.raw.paul);
				moveEnd = false;
			}
		}
		else
		{
			moveEnd = true;
		}
		// Any other value keeps the current clip but is still stored as the direction.
		switch (_direction)
		{
			case DIRECTION_UP:
			{
				setPlayerAnimation(HERO_ANI_HERO_MOVEUP, 0);
			} break;
			case DIRECTION_DOWN:
			{
				setPlayerAnimation(HERO_ANI_HERO_MOVEDOWN, 0);
			} break;
			case DIRECTION_LEFT:
			{
				setPlayerAnimation(HERO_ANI_HERO_MOVELEFT, 0);
			} break;
			case DIRECTION_RIGHT:
			{
				setPlayerAnimation(HERO_ANI_HERO_MOVERIGHT, 0);
			} break;
			case -1:
			{
				setPlayerAnimation(HERO_ANI_HERO_NORMAL, -1);
			} break;
		}
		direction = _direction;
	}
	@Override
	public void update()
	{
		switch(direction){
			case DIRECTION_UP:
			{
				y -= HERO_SPEED;
				player.setSpriteY(player.getSpriteDrawY() - HERO_SPEED );
			}
			break;
			case DIRECTION_DOWN:
			{
				y += HERO_SPEED;
				player.setSpriteY(player.getSpriteDrawY() + HERO_SPEED);
			}
			break;
			case DIRECTION_LEFT:
			{
				x -= HERO_SPEED;
				player.setSpriteX(player.getSpriteDrawX() - HERO_SPEED);
			}
			break;
			case DIRECTION_RIGHT:
			{
				x += HERO_SPEED;
				player.setSpriteX(player.getSpriteDrawX() + HERO_SPEED);
			}
			break;
		}
		// count runs 0..99. While idle with no clip playing, a random idle clip starts at 0 or 80,
		// and setRandomAnimation restarts count at 1.
		count = (count + 1) % 100;
		if (getDirection() == -1 && !player.isPlaying())
		{
			if (count % 80 == 0) {
				setRandomAnimation();
			} else {
				if (getPlayerAnimationID() != 0)
				{
					setPlayerAnimation(HERO_ANI_HERO_NORMAL);
				}
			}
		}
		player.update();
	}


	/**
	 * Moves only the sprite by 8 pixels; the logical x/y, and so row and column, stay the same.
	 */
	public void setPlayerMoveUp()
	{
		player.setSpriteY(player.getSpriteDrawY() - 8);
	}

	public void setPlayerMoveDown()
	{
		player.setSpriteY(player.getSpriteDrawY() + 8);
	}

	public void setPlayerMoveLeft()
	{
		player.setSpriteX(player.getSpriteDrawX() - 8);
	}

	public void setPlayerMoveRight()
	{
		player.setSpriteX(player.getSpriteDrawX() + 8);
	}

	public void setSuccessAni()
	{
		player.setSpriteX(player.getSpriteDrawX() - 8);
		setPlayerAnimation(HERO_ANI_HERO_SUCCESS);
		isSuccess = true;
	}

	public void removeHero(){

	}

	public void setRandomAnimation()
	{
		if (getDirection() == -1)
		{
			count = 1;
			// Picks one of three consecutive idle clips starting at HERO_ANI_HERO_FREE.
			setPlayerAnimation(getRandom(3)+HERO_ANI_HERO_FREE);
		}
	}

	@Override
	public void draw(Canvas canvas, Paint paint)
	{
		if (!isSuccess)
		{
			if (shineFlag)
			{
				// Cycles 0..11 and draws on 0..6, so the hero shows for 7 frames and hides for 5.
				shineCount = (shineCount + 1) % 12;
				if (shineCount <= 6)
					player.drawFrame(canvas,paint);
			}
			else
			{
				player.drawFrame(canvas,paint);
			}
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

	@Override
	public void release(){
		player.clear();
	}
}
