/*
 * Draws an ImageSpan's drawable centred vertically on the text line, instead of resting it on the
 * baseline.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override // android.text.style.ImageSpan, android.text.style.DynamicDrawableSpan
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Each getClass call throws NullPointerException at once if its argument is null.
        canvas.getClass();
        text.getClass();
        paint.getClass();
        Drawable drawable = getDrawable();
        // The save count lets the finally block undo the translate even if drawing throws, so
        // later spans are not shifted.
        int count = canvas.save();
        try {
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // vertical centre of the text line around the baseline
            int centerY = (((y + y) + fontMetricsInt.descent) + fontMetricsInt.ascent) / 2;
            Rect rect = drawable.getBounds();
            // Example: y 100, ascent -30 and descent 10 give centerY 90. With a bounds bottom of
            // 40, the drawable is drawn from 70 to 110.
            canvas.translate(x, centerY - (rect.bottom / 2));
            drawable.draw(canvas);
        } finally {
            canvas.restoreToCount(count);
        }
    }
}
