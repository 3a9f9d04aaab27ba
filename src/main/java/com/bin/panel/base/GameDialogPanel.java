/*
 * Builds a dialog with up to three image buttons and an optional background image on top of
 * BaseDialogPanel's title and content, using setters that return this dialog for chaining. Each
 * show() reruns init() to measure buttons, content and background and to place the dialog. It then
 * rebinds the button and scroll events into the parent's dialog event looper and requests a
 * TYPE_SHOWDIALOG transition, which attaches the dialog to the parent once grown. hide() detaches
 * it before playing TYPE_HIDEDIALOG, and clear() releases the loaded images.
 */
package com.bin.panel.base;

import android.graphics.Canvas;

import com.bin.wrap.Image2D;
import com.bin.wrap.ResourceManager;
import com.bin.wrap.touch.event.EventWrap;

public class GameDialogPanel extends BaseDialogPanel {

    /**
     * Set by initOpp: true when at least one button image is set.
     */
    private boolean has_opp;
    /**
     * Size of the button row, rebuilt by initOpp from the set images and margin_component.
     */
    private int opp_width = 0;
    private int opp_height = 0;

    // 几个按钮和响应的事件监听
    private Image2D opp_positive;
    /**
     * Each wrapper is bound only when its matching button image is set; see bindDialogEvent.
     */
    private EventWrap opp_positive_eventWrap;

    private Image2D opp_neutral;
    private EventWrap opp_neutral_eventWrap;

    private Image2D opp_negative;
    private EventWrap opp_negative_eventWrap;

    /**
     * 背景图片，可为空
     */
    private Image2D back_img;

    protected GameDialogPanel(BasePanel basePanel, int rawID,
            int width, int lineNum) {
        super(basePanel, width, lineNum);
        // A negative rawID means no background image, so back_img stays null and drawBack skips
        // it.
        if (rawID >= 0) {
            back_img = ResourceManager.getImage2D(baseSurfaceView.activity, rawID);
        }
    }

    /**
     * Dialog panel have not initialized，need use {@see init} to initialize
     * when show()
     * 
     * @param basePanel
     * @return
     */
    public static GameDialogPanel getUninitGameDialog(BasePanel basePanel,
            int rawID, int width, int lineNum) {
        // Sizes and positions are not computed here; show() runs init() before anything is drawn.
        return new GameDialogPanel(basePanel, rawID,
                width, lineNum);
    }

    public GameDialogPanel setPositiveButton(int rawID) {
        opp_positive = ResourceManager.getImage2D(baseSurfaceView.activity, rawID);
        return this;
    }

    public void bindPositiveEvent(EventWrap eventWrap) {
        opp_positive_eventWrap = eventWrap;
    }

    public Image2D getPositiveButton() {
        return opp_positive;
    }

    public GameDialogPanel setNeutralButton(int rawID) {
        opp_neutral = ResourceManager.getImage2D(baseSurfaceView.activity, rawID);
        return this;
    }

    public void bindNeutralEvent(EventWrap eventWrap) {
        opp_neutral_eventWrap = eventWrap;
    }

    public Image2D getNeutralButton() {
        return opp_neutral;
    }

    public GameDialogPanel setNegativeButton(int rawID) {
        opp_negative = ResourceManager.getImage2D(baseSurfaceView.activity, rawID);
        return this;
    }

    public void bindNegativeEvent(EventWrap eventWrap) {
        opp_negative_eventWrap = eventWrap;
    }

    public Image2D getNegativeButton() {
        return opp_negative;
    }

    @Override
    public GameDialogPanel setBackColor(int color) {
        // These overrides narrow the return type so chains keep reaching GameDialogPanel setters.
        // The cast holds as long as the base setter returns this object.
        return (GameDialogPanel) super.setBackColor(color);
    }

    @Override
    public GameDialogPanel setPosition(int posX, int posY, int anchor) {
        return (GameDialogPanel) super.setPosition(posX, posY, anchor);
    }

    @Override
    public GameDialogPanel setContentFontSize(int size) {
        return (GameDialogPanel) super.setContentFontSize(size);
    }

    @Override
    public GameDialogPanel setTitle(int rawID, String name) {
        return (GameDialogPanel) super.setTitle(rawID, name);
    }

    @Override
    public GameDialogPanel setTitleWrap(boolean bool) {
        return (GameDialogPanel) super.setTitleWrap(bool);
    }

    @Override
    public GameDialogPanel setTitleFontSize(int fontsize) {
        return (GameDialogPanel) super.setTitleFontSize(fontsize);
    }

    @Override
    public GameDialogPanel setTitleColor(int color) {
        return (GameDialogPanel) super.setTitleColor(color);
    }

    @Override
    public GameDialogPanel setMargin(int frameMargin, int componentMargin) {
        return (GameDialogPanel) super.setMargin(frameMargin, componentMargin);
    }

    @Override
    public GameDialogPanel setContent(String content) {
        return (GameDialogPanel) super.setContent(content);
    }

    @Override
    public GameDialogPanel setContentColor(int color) {
        return (GameDialogPanel) super.setContentColor(color);
    }

    /**
     * 每次show()时调用
     */
    @Override
    public GameDialogPanel init() {
        // title, etc.
        initTitle();
        // Order matters: button sizes are needed by initContent and initBack, and initContent
        // reads back_size_width as it was before initBack recomputes it.
        initOpp();
        initContent();
        initBack();
        initDrawPos();
        scrollSetting();
        return this;
    }

    /**
     * 背景的宽高由几部分组成
     */
    @Override
    protected void initBack() {
        int tempWidth = 0, tempHeight = 0;
        // The widest of title, button row and content sets the width. E.g. title 120, row 150,
        // content 200 and margin_frame 16 give 200 + 32 = 232.
        tempWidth = title_width > opp_width ? title_width : opp_width;
        back_size_width = (tempWidth > content_width ? tempWidth : content_width)
                + margin_frame * 2;//左右边距
        // Stacks title, button row and the gaps between present parts. E.g. title 40, margin 10
        // and row 60 with content give 40 + 10 + 60 + 10 = 120, which is passed on to getbackWH.
        tempHeight = title_height + (has_title ? margin_component : 0) + opp_height
                + (has_content ? margin_component : 0);
        getbackWH(tempWidth, tempHeight);
    }

    @Override
    protected void initContent() {
        has_content = true;
        int temp_big_width;
        temp_big_width = title_width >= opp_width ? title_width : opp_width;
        // The content width is at least the wider of title and button row, and at least the inner
        // width of the background as last sized.
        temp_big_width = temp_big_width > back_size_width - margin_frame * 2 ? temp_big_width
                : back_size_width - margin_frame * 2;
        getContentWH(temp_big_width);
    }

    private void initOpp() {
        has_opp = true;
        // Reset so repeated init() calls do not accumulate from the previous show.
        opp_width = opp_height = 0;
        if (opp_negative == null && opp_neutral == null && opp_positive == null) {
            // 表示一个按钮都没有
            has_opp = false;
        } else {
            if (opp_positive != null) {
                opp_width = opp_positive.getWidth();
                opp_height = opp_positive.getHeight();
            }
            if (opp_neutral != null) {
                // A gap is added only when a button already precedes this one. E.g. positive 80
                // and neutral 60 with margin 10 give 150, and a negative of 70 makes 230.
                opp_width = opp_width > 0 ? opp_width + margin_component : 0;
                opp_width += opp_neutral.getWidth();
                // The row height is the tallest button.
                opp_height = opp_height > opp_neutral.getHeight() ? opp_height
                        : opp_neutral.getHeight();
            }
            if (opp_negative != null) {
                opp_width = opp_width > 0 ? opp_width + margin_component : 0;
                opp_width += opp_negative.getWidth();
                opp_height = opp_height > opp_negative.getHeight() ? opp_height
                        : opp_negative.getHeight();
            }
        } 
    }

    @Override
    public void drawBack(Canvas canvas) {
        super.drawBack(canvas);
        if (back_img != null) {
            // Stretches the image to the full background box, centred on it, over what
            // super.drawBack drew.
            Image2D.drawImageScale(canvas, paint, back_img.getBitmap(), posX_draw
                    + back_size_width / 2, posY_draw + back_size_height / 2,
                            back_size_width, back_size_height, Image2D.ANCHOR_HCENTER | Image2D.ANCHOR_VCENTER,
                            true);
        }
    }

    private void drawOpp(Canvas canvas) {
        if (has_opp) {
            if (opp_positive != null) {
                // Positive sits at the bottom-left, inset by margin_frame on both axes.
                opp_positive.drawImageFrameAt(canvas, paint, 0, 0, posX_draw + margin_frame,
                        posY_draw + back_size_height - margin_frame, Image2D.ANCHOR_LEFT | Image2D.ANCHOR_BOTTOM);
            }
            if (opp_neutral != null) {
                int neutralOffsetX = 0;
                if (opp_positive != null) {
                    // Neutral follows positive with the same gap that initOpp counted, or takes
                    // positive's place when positive is absent.
                    neutralOffsetX += opp_positive.getWidth() + margin_component;
                }
                opp_neutral.drawImageFrameAt(canvas, paint, 0, 0, posX_draw + margin_frame + neutralOffsetX,
                        posY_draw + back_size_height - margin_frame, Image2D.ANCHOR_LEFT | Image2D.ANCHOR_BOTTOM);
            }
            if (opp_negative != null) {
                // Negative is anchored at the bottom-right, so it sits at the right edge whatever
                // the row width.
                opp_negative.drawImageFrameAt(canvas, paint, 0, 0, posX_draw + back_size_width
                        - margin_frame, posY_draw + back_size_height - margin_frame,
                        Image2D.ANCHOR_RIGHT | Image2D.ANCHOR_BOTTOM);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Buttons are painted after the base title, content and background, so they appear on top.
        super.draw(canvas);
        drawOpp(canvas);
    }

    @Override
    public void update() {
        super.update();
    }

    public void show() {
        init();
        bindDialogEvent();
        baseSurfaceView.switchChangeView(this, parentPanel, ChangePanel.TYPE_SHOWDIALOG);
    }

    /**
     * 带时间的show,立即返回，然后过指定时间后消息hide
     * @param time
     */
    public void show(int time) {
        init();// 每次都需要重新调用一下初始化方法
        bindDialogEvent();
        // Stores the delay and switch flag in the base class before starting the show animation.
        this.waitTime = time;
        this.waitSwitch = true;
        baseSurfaceView.switchChangeView(this, parentPanel, ChangePanel.TYPE_SHOWDIALOG);
    }

    public void bindDialogEvent() {
        // Cleared first, so events left from an earlier show or another dialog on the same parent
        // are dropped.
        parentPanel.eventLooper_dialog.clear();
        // Here process the button listener
        if (opp_positive != null) {
            // Only buttons that have an image get their event bound; a wrapper without an image is
            // ignored.
            parentPanel.eventLooper_dialog.bindEvent(opp_positive_eventWrap);
        }
        if (opp_negative != null) {
            parentPanel.eventLooper_dialog.bindEvent(opp_negative_eventWrap);
        }
        if (opp_neutral != null) {
            parentPanel.eventLooper_dialog.bindEvent(opp_neutral_eventWrap);
        }
        if (scroll_content) {
            parentPanel.eventLooper_dialog.bindEvent(dialogScrollEventWrap);
        }
    }

    @Override
    public void hide() {
        // Detached from the parent before shrinking; during the animation ChangePanel draws it
        // over the parent itself.
        parentPanel.removeGameDialog(this);
        baseSurfaceView.switchChangeView(this, parentPanel, ChangePanel.TYPE_HIDEDIALOG);
    }

    @Override
    public void clear() {
        super.clear();
        // 按钮和背景图片都可能没有设置
        if (opp_positive != null) {
            // Images are released by the key given by their toString(), and each release is
            // skipped when that image was never set.
            ResourceManager.clearImage2D(opp_positive.toString());
        }
        if (opp_negative != null) {
            ResourceManager.clearImage2D(opp_negative.toString());
        }
        if (opp_neutral != null) {
            ResourceManager.clearImage2D(opp_neutral.toString());
        }
        if (back_img != null) {
            ResourceManager.clearImage2D(back_img.toString());
        }
    }
}
