/*
 * Shows the about screen: a white fill, a centred info image and a back button near the
 * bottom-right corner that plays a click sound and fades to the main menu. Two wrappers covering
 * the whole screen share the buttons list and the isOnClick flag. UIEventWrap presses the buttons
 * on the first scroll of a touch and cancels them on later scrolls. ScreenEventWrap, on release,
 * runs the action of a button that is still selected and then releases each button. clear frees
 * the image and empties the list.
 */
package com.bin.panel;

import android.graphics.Canvas;

import com.bin.jellyvspaul.BaseSurfaceView;
import com.bin.jellyvspaul.Global;
import com.bin.panel.base.BasePanel;
import com.bin.panel.base.ChangePanel;
import com.bin.panel.uiwidget.UIButton;
import com.bin.wrap.Image2D;
import com.bin.wrap.ResourceManager;
import com.bin.wrap.Sound;
import com.bin.wrap.touch.event.ColisionWrap;
import com.game.chinamobile.jelly.R;

import java.util.Vector;

/**
 * Class description:The infopanel.
 *
 */
public class GameInfoPanel extends BasePanel implements GameGlobal {

    Image2D infoImage;
    UIButton buttonBack;

    Vector<UIButton> buttons;
    boolean isOnClick;

    public GameInfoPanel(BaseSurfaceView _baseSurfaceView) {
        super(_baseSurfaceView);
        // A single rectangle from 0,0 sized to the screen, so every touch on the panel reaches
        // both wrappers.
        int[][] colisionRects = new int[1][4];
        colisionRects[0][0] = 0;
        colisionRects[0][1] = 0;
        colisionRects[0][2] = Global.screenWidth_scr;
        colisionRects[0][3] = Global.screenHeight_src;
        ScreenEventWrap screenEventWrap = new ScreenEventWrap(colisionRects, ColisionWrap.CLICK_UP);
        eventLooper_common.bindEvent(screenEventWrap);
        UIEventWrap uiEventWrap = new UIEventWrap(colisionRects, ColisionWrap.DOWN);
        eventLooper_common.bindEvent(uiEventWrap);

        infoImage = ResourceManager.getImage2D(_baseSurfaceView.activity, R.drawable.gameabout);

        buttons = new Vector<UIButton>();
        buttonBack = new UIButton(_baseSurfaceView.activity, BUTTONID_BACK,R.drawable.back0,R.drawable.back1);
        // Right-aligns the button 45 px from the right edge and 35 px above the bottom; for an 800
        // by 480 screen and a 100 by 60 button it lands at 655, 385.
        buttonBack.setPosition(Global.screenWidth_scr - buttonBack.getWidth(0) - 45, Global.screenHeight_src - buttonBack.getHeight(0)- 35);
        buttons.add(buttonBack);
    }

    @Override
    public void draw(Canvas _canvas) {
        fillDeviceScreen(_canvas, 0xFFFFFF);
        // The image is drawn at half the screen width and height, over the white fill.
        infoImage.drawImageFrameAt(_canvas, paint, 0, 0, Global.screenWidth_scr >> 1, Global.screenHeight_src >> 1,
                18);
        buttonBack.drawUI(_canvas, paint);
    }

    @Override
    public void update() {}

    @Override
    public void clear() {
        super.clear();
        // Emptying the list after super.clear leaves no button for a late event to trigger.
        buttons.clear();
        ResourceManager.clearImage2D(infoImage);
    }

    public class ScreenEventWrap extends ColisionWrap {

        public ScreenEventWrap(int[][] _colosionRects, int _trigger) {
            super(_colosionRects, _trigger);
        }

        @Override
        public void onScroll(float _x, float _y, int _index) {
            super.onScroll(_x, _y, _index);
        }

        @Override
        public void onUp(float _upx, float _upy, int _index) {
            super.onUp(_upx, _upy, _index);
            // Clearing the flag lets the next touch press the buttons again on its first scroll.
            isOnClick = false;
            for (int i = 0; i < buttons.size(); i++) {
                UIButton button = buttons.elementAt(i);
                // A button cancelled during the touch is no longer selected, so it does not switch
                // panels.
                if (button.isSelected()) {
                    switch (button.getButtonID()) {
                        // BUTTONID_BACK is the back button added in the constructor.
                        case BUTTONID_BACK:
                            Sound.playAudio(R.raw.button);
                            baseSurfaceView.switchChangeView(GameInfoPanel.this, Global.PANEL_MAIN_MENU, ChangePanel.TYPE_FADEINOUT);
                            break;
                    }
                }
                // Each button is released after the check, so none stays drawn as pressed.
                button.ButtonUp();
            }
        }

        @Override
        public void onClick(float _motionX, float _motionY, int _index) {
            super.onClick(_motionX, _motionY, _index);
            System.out.println("onDown--------");
        }
    }

    public class UIEventWrap extends ColisionWrap {

        public UIEventWrap(int[][] _colosionRects, int _trigger) {
            super(_colosionRects, _trigger);
        }

        @Override
        public void onScroll(float _x, float _y, int _index) {
            super.onScroll(_x, _y, _index);
            System.out.println("scroll-------------------");
            // The first scroll after a release presses the buttons at that point, and any further
            // scroll in the same touch cancels them.
            if (!isOnClick) {
                isOnClick = true;
                for (int i = 0; i < buttons.size(); i++) {
                    UIButton button = buttons.elementAt(i);
                    // Coordinates are cast to int for the button hit test.
                    button.OnClick((int) _x, (int) _y);
                }
            } else {
                for (int i = 0; i < buttons.size(); i++) {
                    UIButton button = buttons.elementAt(i);
                    button.CancelClick((int) _x, (int) _y);
                }
            }
        }

        @Override
        public void onUp(float _upx, float _upy, int _index) {
            super.onUp(_upx, _upy, _index);
        }

        @Override
        public void onClick(float _motionX, float _motionY, int _index) {
            super.onClick(_motionX, _motionY, _index);
        }
    }
}
