/*
 * Shared state and helpers for the grid actors: type, cell row and column, a cell-aligned x/y,
 * sprite offsets, direction, state, debuff and a live flag, plus an animation player. The player
 * stays null until initPlayer runs, so call that before update, draw, release or any player
 * helper. Subclasses advance and draw the player and free it in release.
 */
package com.bin.panel.actor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bin.jellyvspaul.GameActivity;
import com.bin.panel.GameGlobal;
import com.studio.motionwelder.MSimpleAnimationPlayer;

import java.util.Random;

public abstract class BaseActor implements GameGlobal
{
	public MSimpleAnimationPlayer player;
	int type;
	int row;
	int column;
	int x;
	int y;

	int offsetX;
	int offsetY;

	int direction;
	int state;
	int debuffType;
	boolean isLive;

	public BaseActor(GameActivity _activity, Context context, int _type, int _row, int _column, int _debuffType)
	{
		type = _type;
		// A subclass's setPosition override runs here, before the subclass's own fields are set
		// up; Hero's override stores x and y instead of row and column.
		setPosition(_row, _column);
		debuffType = _debuffType;
		x = _column * CELL_WIDTH;
		y = _row * CELL_HEIGHT;
		// -1 means no direction; Hero treats it as standing still.
		direction = -1;
		state = 0;
		setLive(true);
	}

	public abstract void update();

	public abstract void draw(Canvas canvas, Paint paint);

	public abstract void release();

	public void initPlayer(GameActivity _activity, String _name, int _x, int _y, int _loopOffset)
	{
		player = new MSimpleAnimationPlayer(_activity, _name, "animation.xml", _x, _y);
		player.setLoopOffset(_loopOffset);
	}

	public int getSpriteX(){
		return player.getSpriteDrawX();
	}
	public int getSpriteY(){
		return player.getSpriteDrawY();
	}

	/**
	 * Each column shifts the sprite 1 pixel left and every two rows shift it 1 pixel up, so column
	 * 3, row 5 lands 3 pixels left and 2 pixels up of the plain CELL_WIDTH by CELL_HEIGHT grid.
	 */
	public void initPlayerPosition()
	{
		setPlayerPosition(getOffsetX() + LOGIC_SRC_X + getColumn() * CELL_WIDTH - getColumn(), getOffsetY() + LOGIC_SRC_Y + getRow() * CELL_HEIGHT - (getRow() / 2));
	}
	public void setPlayerAnimation(int _id)
	{
		player.setAnimation(_id);
	}
	public void setPlayerAnimation(int _id, int _loopOffset)
	{
		player.setLoopOffset(_loopOffset);
		player.setAnimation(_id);
	}

	public int getPlayerAnimationID()
	{
		return player.getAnimation();
	}

	public void setPlayerPosition(int _x, int _y)
	{
		player.setSpriteX(_x);
		player.setSpriteY(_y);
	}

	/**
	 * Same axis formula as initPlayerPosition, but for a column given by the caller rather than
	 * the stored one.
	 */
	public void setPlayerX(int _col)
	{
		player.setSpriteX(getOffsetX() + LOGIC_SRC_X + _col * CELL_WIDTH - _col);
	}

	public void setPlayerY(int _row)
	{
		player.setSpriteY(getOffsetY() + LOGIC_SRC_Y + _row * CELL_HEIGHT - _row / 2);
	}

	public void setPosition(int _row, int _column)
	{
		row = _row;
		column = _column;
	}

	public int getRow()
	{
		return row;
	}

	public int getColumn()
	{
		return column;
	}

	public int getType()
	{
		return type;
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public void setOffsetX(int _x)
	{
		offsetX = _x;
	}

	public void setOffsetY(int _y)
	{
		offsetY = _y;
	}

	public int getOffsetX()
	{
		return offsetX;
	}

	public int getOffsetY()
	{
		return offsetY;
	}


	/**
	 * Takes a column, not pixels, and snaps x to that cell's left edge.
	 */
	public void setX(int _col)
	{
		x = _col * CELL_WIDTH;
	}

	public void setY(int _row)
	{
		y = _row * CELL_HEIGHT;
	}

	public void setState(int _state)
	{
		state = _state;
	}

	public int getState()
	{
		return state;
	}

	public boolean isLive()
	{
		return isLive;
	}

	public void setLive(boolean _isLive)
	{
		isLive = _isLive;
	}

	public void setDirection(int _direction)
	{
		direction = _direction;
	}

	public int getDirection()
	{
		return direction;
	}

	public int getDebuff()
	{
		return debuffType;
	}

	public void removeDebuff()
	{
		debuffType = -1;
	}

	public boolean hasDebuff()
	{
		return debuffType != -1;
	}

	/**
	 * The unsigned shift clears the sign bit, so the remainder falls in 0 to _seed - 1. A _seed of
	 * 0 throws ArithmeticException, and each call makes a new Random.
	 */
	public int getRandom(int _seed) {
		return (new Random().nextInt() >>> 1) % _seed;
	}
}
