package unnamed;

import android.graphics.Paint;

/** Texts of a value with its unit, and the paint the charts start from. */
public final class UnitFormatter {
    private UnitFormatter() {
    }

    /** The value followed by its unit: 20 and "°" give "20°". */
    public static String format(Object value, String unit) {
        return value + unit;
    }

    public static String withUnit(Object value, String unit) {
        return format(value, unit);
    }

    /** Appends {@code name}, the value and then the next field's name, for toString texts. */
    public static void appendField(StringBuilder builder, String name, double value, String nextName) {
        builder.append(name).append(value).append(nextName);
    }

    /** A new paint, anti-aliased when asked. */
    public static Paint createPaint(boolean antiAlias) {
        Paint paint = new Paint();
        paint.setAntiAlias(antiAlias);
        return paint;
    }
}
