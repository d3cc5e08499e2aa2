package com.brivanex.util;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Builds the anti-aliased paints of the older tide and weather views and measures text.
 */
public class PaintUtils {
    private static PaintUtils instance;

    private PaintUtils() {
    }

    public static PaintUtils getInstance() {
        if (instance == null) {
            instance = new PaintUtils();
        }
        return instance;
    }

    /** A filled text paint of the given colour and text size in pixels. */
    public Paint makeTextPaint(int color, float textSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /** A stroke paint of the given colour and width in pixels. */
    public Paint makelinePaint(int color, float strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }

    /** The bounds of text as drawn by paint. */
    public Rect getRect(Paint paint, String text) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }
}
