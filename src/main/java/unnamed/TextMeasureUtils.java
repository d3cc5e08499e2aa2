/*
 * Fills the given Rect with the bounds Paint measures for text characters from start up to end.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

import kotlin.jvm.JvmStatic;

public abstract class TextMeasureUtils {
    @JvmStatic
    public static final void measureTextBounds(Paint paint, CharSequence text, int start, int end, Rect bounds) {
        paint.getTextBounds(text, start, end, bounds);
    }
}
