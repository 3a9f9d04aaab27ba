/*
 * Draws text on a Canvas at a point chosen by anchor flags, and measures font height and string
 * width from a Paint; TextScroll uses it for layout and drawing.
 */
package com.bin.wrap;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 写字的移植，主要包括锚点的变化。 
 */

public class WPS {
 
     /**
      * Single-bit flags combined with |; drawText checks HCENTER before RIGHT and BOTTOM before
      * TOP, and with no vertical flag py stays the text baseline.
      */
     public static final int ANCHOR_LEFT = 1 << 0;
     public static final int ANCHOR_HCENTER = 1 << 1;
     public static final int ANCHOR_RIGHT = 1 << 2;
     public static final int ANCHOR_TOP = 1 << 3;
     public static final int ANCHOR_BOTTOM = 1 << 4;

     public static void drawText(Canvas canvas, Paint paint, String string, int px,int py, int anchor) {
         Paint.FontMetrics fontMetrics = paint.getFontMetrics();
         int stringWidth = (int) paint.measureText(string);

         if ((anchor & ANCHOR_HCENTER) != 0) {
             px -= stringWidth / 2;
         } else if ((anchor & ANCHOR_RIGHT) != 0) {
             px -= stringWidth;
         }

         if ((anchor & ANCHOR_BOTTOM) != 0) {
             py -= fontMetrics.bottom;
         } else if ((anchor & ANCHOR_TOP) != 0) {
             // FontMetrics.top is negative, so subtracting it moves the baseline down until the
             // glyph tops reach py; with top -28, py 100 becomes 128.
             py -= fontMetrics.top;
         }

         canvas.drawText(string, px, py, paint);
    }

    

	public static int getFontHeight(Paint paint) {
         Paint.FontMetrics fontMetrics = paint.getFontMetrics();
         // The total height from the top to the bottom metric, truncated; top -28.3 and bottom 7.2
         // give 35.
         return (int) (fontMetrics.bottom - fontMetrics.top);
    }

     public static float getStringWidth(Paint paint, String string) {
         paint.getFontMetrics();
         return paint.measureText(string);
     }


}
