/*
 * Represents one tile of a level grid, holding its position, level number, medal, star count and
 * open state. The constructor loads every image through ResourceManager, and clear releases them.
 * draw paints a locked or open background and the level number cut from a shared number strip. For
 * an open tile it also draws a medal chosen by the star count and a row of empty star slots with
 * filled stars over the first ones. isSelected hit-tests a point against the background's size.
 */
package com.bin.panel;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bin.wrap.Image2D;
import com.bin.wrap.ResourceManager;
import com.game.chinamobile.jelly.R;

/**
 * The levelItems.
 *
 */
public class LevelItem implements GameGlobal {
    Image2D[] itemPanelImage;
    Image2D levelNumberImage;
    Image2D[] medalImage;
    Image2D[] starImage;
    int collisionWidth;
    int collisionHeight;
    int numberWidth;
    int numberHeight;
    int x;
    int y;
    int levelNumber;
    int levelMedal;
    int star;

    boolean isOpen = false;

    public LevelItem(Activity _activity, int _levelNumber, int _levelMedal,int _x,int _y) {
        this.x = _x;
        this.y = _y;
        this.levelNumber = _levelNumber;
        this.levelMedal = _levelMedal;
        init(_activity);
    }

    public void init(Activity _activity) {
        // levelbg
        itemPanelImage = new Image2D[2];
        itemPanelImage[0] = ResourceManager.getImage2D(_activity, R.drawable.levelbg0);// locked
        itemPanelImage[1] = ResourceManager.getImage2D(_activity, R.drawable.levelbg1);// level
        // The hit area is taken from the locked background and is used in both states.
        collisionWidth = itemPanelImage[0].getWidth();
        collisionHeight = itemPanelImage[0].getHeight();
        // levelstar
        starImage = new Image2D[2];
        starImage[0] = ResourceManager.getImage2D(_activity, R.drawable.levelnostar);
        starImage[1] = ResourceManager.getImage2D(_activity, R.drawable.levelstar);
        // level medals
        medalImage = new Image2D[3];
        medalImage[0] = ResourceManager.getImage2D(_activity, R.drawable.levelmedal1);
        medalImage[1] = ResourceManager.getImage2D(_activity, R.drawable.levelmedal2);
        medalImage[2] = ResourceManager.getImage2D(_activity, R.drawable.levelmedal3);
        // levelNumber
        levelNumberImage = ResourceManager.getImage2D(_activity, R.drawable.levelnum);
        // Each cell of the number strip is 71 by 60; drawLevelNumber clips to one cell.
        numberWidth = 71;
        numberHeight = 60;
    }

    public int getLevelNumber() {
        return levelNumber;
    }

    public int getLevelMedal() {
        return levelMedal;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean _isOpen) {
        isOpen = _isOpen;
    }

    public void setStar(int _star) {
        // STAR_NUM_NONE locks the tile and leaves the stored star count unchanged.
        if (_star == STAR_NUM_NONE) {
            setOpen(false);
        } else
            this.star = _star;
    }

    public int getStar() {
        return star;
    }

    public void setPosition(int _x, int _y) {
        this.x = _x;
        this.y = _y;
    }

    public void draw(Canvas _canvas, Paint _paint) {
        // The open state selects background index 1 and the locked state index 0.
        itemPanelImage[isOpen ? 1 : 0].drawImageFrameAt(_canvas, _paint, 0, 0, x, y, 9);
        drawLevelNumber(_canvas, _paint, this.levelNumber, x + 5, y + 7);
        if (isOpen) {
                // A star count of 0 draws no medal, and a count of n uses medalImage[n-1], so only
                // counts 1 to 3 have a medal.
                if(star!=0){
                medalImage[star-1].drawImageFrameAt(_canvas, _paint, 0, 0, x + itemPanelImage[0].getWidth() - medalImage[0].getWidth() + 17, y - 10, 9);
                }
                // Every one of STAR_MAX_COUNT slots gets an empty star, and slots below the star
                // count get a filled star on top; with star 2, slots 0 and 1 are filled, each slot
                // being star width plus 2 px apart from x + 6.
                for (int i = 0; i < STAR_MAX_COUNT; i++) {
                starImage[0].drawImageFrameAt(_canvas, _paint, 0, 0, x + 6 + (starImage[0].getWidth() + 2) * i, y + itemPanelImage[0].getHeight()
                            - starImage[0].getHeight() - 20, 9);
                if (i < star) {
                starImage[1].drawImageFrameAt(_canvas, _paint, 0, 0, x + 6 + (starImage[0].getWidth() + 2) * i, y + itemPanelImage[0].getHeight() - starImage[0].getHeight() - 20, 9);
                }
            }
        }
    }

    public void update() {
    }

    public void drawLevelNumber(Canvas _canvas, Paint _paint, int _number, int _x, int _y) {
        // Saving and restoring around the clip keeps the clip from affecting anything drawn after
        // the number.
        _canvas.save();
        _canvas.clipRect(_x, _y, numberWidth + _x, numberHeight + _y);
        // Shifting the strip left by numberWidth times the number puts that number's column inside
        // the clip, so number 3 draws at _x - 213. A locked tile also shifts up by numberHeight to
        // show the second row.
        levelNumberImage.drawImageFrameAt(_canvas, _paint, 0, 0, _x - numberWidth * _number, _y - (isOpen ? 0 : numberHeight), 9);
        _canvas.restore();
    }

    public void clear() {
        int i;
        for (i = 0; i < itemPanelImage.length; i++)
            ResourceManager.clearImage2D(itemPanelImage[i]);
        for (i = 0; i < medalImage.length; i++)
            ResourceManager.clearImage2D(medalImage[i]);
        for (i = 0; i < starImage.length; i++)
            ResourceManager.clearImage2D(starImage[i]);
        ResourceManager.clearImage2D(levelNumberImage);
    }

    public boolean isSelected(int _x, int _y) {
        return isPointInRect(_x, _y, collisionWidth, collisionHeight);
    }

    public boolean isPointInRect(int _x, int _y, int _width, int _height) {
        // Bounds are inclusive; with x 100 and width 50, a touch at 150 hits and 151 misses.
        if (_x < x || _x > (x + _width) || _y < y || _y > (y + _height)) {
            return false;
        } else {
            return true;
        }
    }
}
