package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

/** String helpers of the app. */
public final class StringUtils {
    private StringUtils() {
    }

    /** {@code prefix} followed by the value, "null" for none. */
    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }

    public static String prefixWith(Object value, String prefix) {
        return prefixed(value, prefix);
    }

    /** The three texts one after another, "null" for a missing one. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Sets the stroke width to {@code multiple} times one dp, and anti-aliasing. */
    public static void applyPaintStroke(float oneDp, float multiple, Paint paint, boolean antiAlias) {
        paint.setStrokeWidth(oneDp * multiple);
        paint.setAntiAlias(antiAlias);
    }

    /** The bounds of {@code text} drawn with {@code paint}. */
    public static Rect textBounds(Paint paint, String text) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }
}
