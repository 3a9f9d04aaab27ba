/*
 * Shows the help screen: a white fill, a centred background, a title, a centred tutorial image and
 * a back button that plays a click sound and fades to the main menu. Two full-screen collision
 * wrappers share the buttons vector and the isOnClick flag. UIEventWrap presses the buttons at the
 * first scroll point, and any further scroll before release cancels them. ScreenEventWrap, on
 * release, acts on whichever button is still selected and then releases every button. clear frees
 * the three images and empties the button list.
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
 * Class description: The helppanel.
 *
 */
public class GameHelpPanel extends BasePanel implements GameGlobal {

    Image2D bgImg;
    Image2D imgTitle;
    Image2D imgTutorial;
    UIButton buttonBack;

    Vector<UIButton> buttons;
    boolean isOnClick;
    /**
     * Stays within 0 to itemCount - 1 through the BUTTONID_HELP_LEFT_ARROW/BUTTONID_HELP_RIGHT_ARROW cases; while itemCount is 0, the forward
     * step never moves it.
     */
    int helpItemIndex;
    int itemCount;

    public GameHelpPanel(BaseSurfaceView baseSurfaceView) {
        super(baseSurfaceView);
        // One rectangle starting at 0,0 and sized to the screen, so both wrappers receive touches
        // anywhere on the panel.
        int[][] colisionRects = new int[1][4];
        colisionRects[0][0] = 0;
        colisionRects[0][1] = 0;
        colisionRects[0][2] = Global.screenWidth_scr;
        colisionRects[0][3] = Global.screenHeight_src;
        ScreenEventWrap screenEventWrap = new ScreenEventWrap(colisionRects, ColisionWrap.CLICK_UP);
        eventLooper_common.bindEvent(screenEventWrap);
        UIEventWrap uiEventWrap = new UIEventWrap(colisionRects, ColisionWrap.DOWN);
        eventLooper_common.bindEvent(uiEventWrap);

        bgImg = ResourceManager.getImage2D(baseSurfaceView.activity, R.drawable.helpbg);
        imgTitle = ResourceManager.getImage2D(baseSurfaceView.activity, R.drawable.menuhelp_title);
        imgTutorial = ResourceManager.getImage2D(baseSurfaceView.activity, R.drawable.gametutorial);

        buttons = new Vector<UIButton>();
        buttonBack = new UIButton(baseSurfaceView.activity, BUTTONID_BACK, R.drawable.back0, R.drawable.back1);
        // Places the button 20 px from the left with its bottom edge 10 px above the screen
        // bottom; for a 480 px screen and a 60 px button, y is 410.
        buttonBack.setPosition(20, Global.screenHeight_src - buttonBack.getHeight(0) - 10);

        buttons.add(buttonBack);
    }

    @Override
    public void draw(Canvas canvas) {
        fillDeviceScreen(canvas, 0xFFFFFF);
        // The background and the tutorial image are both drawn at half the screen width and
        // height, with the tutorial image painted over the background.
        bgImg.drawImageFrameAt(canvas, paint, 0, 0, Global.screenWidth_scr >> 1, Global.screenHeight_src >> 1,
                18);
        // The title sits 85 px left of the horizontal centre at y 67.
        imgTitle.drawImageFrameAt(canvas, paint, 0, 0, (Global.screenWidth_scr >> 1) - 85, 67, 18);
        imgTutorial.drawImageFrameAt(canvas, paint, 0, 0, Global.screenWidth_scr >> 1, Global.screenHeight_src >> 1,
                18);
        if (helpItemIndex == 2) {
        }
        // The back button is drawn last so it stays visible over the tutorial image.
        buttonBack.drawUI(canvas, paint);
    }

    @Override
    public void update() {
    }

    @Override
    public void clear() {
        super.clear();
        // Emptying the list after super.clear leaves nothing for a late touch event to act on.
        buttons.clear();
        ResourceManager.clearImage2D(bgImg);
        ResourceManager.clearImage2D(imgTitle);
        ResourceManager.clearImage2D(imgTutorial);
    }

    public class ScreenEventWrap extends ColisionWrap {

        public ScreenEventWrap(int[][] colosionRects, int trigger) {
            super(colosionRects, trigger);
        }

        @Override
        public void onScroll(float x, float y, int index) {
            super.onScroll(x, y, index);
        }

        @Override
        public void onUp(float upx, float upy, int index) {
            super.onUp(upx, upy, index);
            // Resetting the flag on release lets the next touch's first scroll press the buttons
            // again.
            isOnClick = false;
            for (int i = 0; i < buttons.size(); i++) {
                UIButton button = buttons.elementAt(i);
                // Only a button still selected at release triggers its action, so a press that was
                // cancelled by scrolling does nothing.
                if (button.isSelected()) {
                    switch (button.getButtonID()) {
                        // BUTTONID_BACK is the back button created in the constructor; it plays the click
                        // sound before the view switch.
                        case BUTTONID_BACK:
                            Sound.playAudio(R.raw.button);
                            baseSurfaceView.switchChangeView(GameHelpPanel.this, Global.PANEL_MAIN_MENU, ChangePanel.TYPE_FADEINOUT);
                            break;
                        case BUTTONID_HELP_LEFT_ARROW:
                            // The guard keeps the index at 0 instead of going negative.
                            if (helpItemIndex > 0) {
                                helpItemIndex--;
                            }
                            break;
                        case BUTTONID_HELP_RIGHT_ARROW:
                            // With itemCount 3, an index of 2 stays at 2.
                            if (helpItemIndex < itemCount - 1) {
                                helpItemIndex++;
                            }
                            break;
                    }
                }
                // Every button is released whether or not it was selected, so none stays in the
                // pressed state.
                button.ButtonUp();
            }
        }

        @Override
        public void onClick(float motionX, float motionY, int index) {
            super.onClick(motionX, motionY, index);
            System.out.println("onDown--------");
        }
    }

    public class UIEventWrap extends ColisionWrap {

        public UIEventWrap(int[][] colosionRects, int trigger) {
            super(colosionRects, trigger);
        }

        @Override
        public void onScroll(float x, float y, int index) {
            super.onScroll(x, y, index);
            System.out.println("scroll-------------------");
            // The first scroll of a touch presses the buttons, and every later scroll before
            // release cancels them.
            if (!isOnClick) {
                isOnClick = true;
                for (int i = 0; i < buttons.size(); i++) {
                    UIButton button = buttons.elementAt(i);
                    // Touch coordinates are truncated to int before the button hit test.
                    button.OnClick((int) x, (int) y);
                }
            } else {
                for (int i = 0; i < buttons.size(); i++) {
                    UIButton button = buttons.elementAt(i);
                    button.CancelClick((int) x, (int) y);
                }
            }
        }

        @Override
        public void onUp(float upx, float upy, int index) {
            super.onUp(upx, upy, index);
        }

        @Override
        public void onClick(float motionX, float motionY, int index) {
            super.onClick(motionX, motionY, index);
        }
    }
}
