/*
 * Shows a rotating image and loadPanel's loadingProgress percentage on a black screen while
 * calling loadPanel.loadres() once per update. When loadres() returns true, it clears itself and
 * makes loadPanel the current panel.
 */
package com.bin.panel.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

import com.bin.jellyvspaul.BaseSurfaceView;
import com.bin.jellyvspaul.Global;
import com.bin.wrap.WPS;

public class LoadingPanel extends BasePanel {

    private Bitmap bitmap;

    /**
     * Degrees added per update, so one full turn takes 12 calls.
     */
    private float degrees_clip = 30;

    private Matrix matrix = new Matrix();

    private float degrees = 0;

    public BasePanel loadPanel;

    public LoadingPanel(BaseSurfaceView baseSurfaceView, BasePanel panel) {
        super(baseSurfaceView);
        this.loadPanel = panel;
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            fillFullScreen(canvas, Color.BLACK);
            // Rotates about the bitmap centre, then centres it on screen. Since >> binds looser
            // than -, an 800-wide screen and 100-wide bitmap give (800 - 100) >> 1 = 350.
            matrix.postRotate(degrees, bitmap.getWidth() >> 1, bitmap.getHeight() >> 1);
            matrix.postTranslate(Global.screenWidth_scr - bitmap.getWidth() >> 1,
                Global.screenHeight_src - bitmap.getHeight() >> 1);
            canvas.drawBitmap(bitmap, matrix, paint);

            paint.setColor(Color.WHITE);
            paint.setTextSize(36f);
            WPS.drawText(canvas, paint, loadPanel.loadingProgress + "%", Global.screenWidth_scr,
                Global.screenHeight_src, 20);
            WPS.drawText(canvas, paint, loadPanel.loadingProgress + "%", 0, 0, 9);
            WPS.drawText(canvas, paint, loadPanel.loadingProgress + "%", Global.screenWidth_scr >> 1,
                Global.screenHeight_src >> 1, 2);

            // Reset so the next frame's rotation starts from identity instead of compounding.
            matrix.reset();

        } catch (Exception e) {
            // A failing draw is only logged; the frame keeps whatever was drawn before the
            // exception.
            e.printStackTrace();
        }
    }

    @Override
    public void update() {
        degrees += degrees_clip;
        // Keeps the angle in the range 0 to 359.
        degrees %= 360;
        if (loadPanel.loadres()) {
            clear();
            baseSurfaceView.setCurrentPanel(loadPanel);
        }
    }

    @Override
    public void clear() {
    }

    @Override
    public boolean loadres() {
        // Always false, since this panel has nothing of its own to load.
        return false;
    }

    @Override
    public void back() {

    }
}
