/*
 * Shows a sequence of logos on a white screen and then fades to the main menu. The logos are
 * loaded only on PLATFORM_TELECOM. Each update advances the counter time, which wraps at 100, and
 * every LOGO_INTERVAL ticks moves to the next logo. Passing the last logo resets the index and
 * starts the switch.
 */
package com.bin.panel;

import android.graphics.Canvas;

import com.bin.jellyvspaul.BaseSurfaceView;
import com.bin.jellyvspaul.Global;
import com.bin.panel.base.BasePanel;
import com.bin.panel.base.ChangePanel;
import com.bin.wrap.Image2D;
import com.bin.wrap.ResourceManager;
import com.game.chinamobile.jelly.R;

/**
 * Class description: The logopanel.
 *
 */
public class LogoPanel extends BasePanel implements GameGlobal {
    private Image2D[] logos = new Image2D[2];
    private int time = 1;
    private int indexLogo;

    public LogoPanel(BaseSurfaceView baseSurfaceView) {
        super(baseSurfaceView);
        if (baseSurfaceView.getPlatform() == PLATFORM_TELECOM) {
            logos[0] = ResourceManager.getImage2D(baseSurfaceView.activity, R.drawable.logo1);
            logos[1] = ResourceManager.getImage2D(baseSurfaceView.activity, R.drawable.logo2);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        fillScreen(canvas, 0xFFFFFF);
        logos[indexLogo].drawImageFrameAt(canvas, paint, 0, 0, Global.screenWidth_scr >> 1, Global.screenHeight_src >> 1, 18);
    }

    @Override
    public void update() {
        // The counter starts at 1 and wraps from 99 back to 0, which is also a multiple of
        // LOGO_INTERVAL.
        time = (time + 1) % 100;
        if (time % LOGO_INTERVAL == 0) {
            indexLogo++;
            if (indexLogo >= logos.length) {
                indexLogo = 0;
                baseSurfaceView.switchChangeView(this, Global.PANEL_MAIN_MENU, ChangePanel.TYPE_FADEINOUT);
            }
        }
    }

    @Override
    public void clear() {
        super.clear();
        for (int i = 0; i < logos.length; i++) {
            ResourceManager.clearImage2D(logos[i]);
        }
    }

    @Override
    public void back() {
    }
}
