/*
 * Builds one of eleven Paint configurations each time it is invoked as a Function0. paintKind
 * chooses colour, style, alignment and shadow, and size scales the stroke widths and text sizes.
 * Every call starts from a new Paint made by UnitFormatter.createPaint(true), so repeated calls
 * return separate objects.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

public final class PaintFactory2 implements Function0 {

    /**
     * Values 0 to 9 pick specific cases, and every other value, including negatives, falls to the
     * default.
     */
    public final int paintKind;
    /**
     * Multiplier for stroke widths and text sizes: size 3 gives text size 27 in the 9x text cases
     * and stroke width 6 in the 2x stroke cases.
     */
    public final float size;

    public PaintFactory2(float size, int paintKind) {
        this.paintKind = paintKind;
        this.size = size;
    }

    // Builds the paint selected by paintKind, scaled by size.
    @Override
    public final Object invoke() {
        int i = this.paintKind;
        float f = this.size;

        switch (i) {

            case 0:

                Paint paint6 = UnitFormatter.createPaint(true);
                // parseColor reads #AARRGGBB, so the first two hex digits are the alpha.
                paint6.setColor(Color.parseColor("#1AFFFFFF"));
                paint6.setStrokeWidth(f);
                paint6.setStyle(Paint.Style.STROKE);
                return paint6;

            case 1:

                Paint paint5 = UnitFormatter.createPaint(true);
                paint5.setTextSize(f * 9.0f);
                paint5.setColor(Color.parseColor("#66FFFFFF"));
                paint5.setTextAlign(Paint.Align.CENTER);
                return paint5;

            case 2:

                Paint paint4 = UnitFormatter.createPaint(true);
                paint4.setColor(Color.parseColor("#1AFFFFFF"));
                paint4.setStrokeWidth(f * 0.5f);
                paint4.setStyle(Paint.Style.STROKE);
                return paint4;

            case 3:

                Paint paint3 = UnitFormatter.createPaint(true);
                paint3.setStrokeWidth(f * 2.0f);
                paint3.setStyle(Paint.Style.STROKE);
                paint3.setColor(Color.parseColor("#FF39A7F0"));
                return paint3;

            case 4:

                Paint paint2 = UnitFormatter.createPaint(true);
                paint2.setTextSize(f * 9.0f);
                // The int -1 is 0xFFFFFFFF, which is opaque white.
                paint2.setColor(-1);
                paint2.setTextAlign(Paint.Align.CENTER);
                return paint2;

            case 5:

                // Builds the same paint as case 1.
                Paint paint = UnitFormatter.createPaint(true);
                paint.setTextSize(f * 9.0f);
                paint.setColor(Color.parseColor("#66FFFFFF"));
                paint.setTextAlign(Paint.Align.CENTER);
                return paint;

            case 6:

                // Same as case 5 but without setTextAlign, so Paint's default LEFT alignment
                // applies.
                Paint paint7 = UnitFormatter.createPaint(true);
                paint7.setTextSize(f * 9.0f);
                paint7.setColor(Color.parseColor("#66FFFFFF"));
                return paint7;

            case 7:

                Paint paint8 = UnitFormatter.createPaint(true);
                paint8.setStrokeWidth(f * 2.0f);
                paint8.setStyle(Paint.Style.STROKE);
                paint8.setColor(Color.parseColor("#FFFFEF9F"));
                // The shadow's blur radius and offsets are fixed and not scaled by size, unlike
                // the stroke width.
                paint8.setShadowLayer(10.0f, 6.0f, 6.0f, Color.parseColor("#80FBD930"));
                return paint8;

            case 8:

                Paint paint9 = UnitFormatter.createPaint(true);
                paint9.setStrokeWidth(f * 2.0f);
                paint9.setStyle(Paint.Style.STROKE);
                paint9.setColor(Color.parseColor("#FF48C6FD"));
                paint9.setShadowLayer(10.0f, 6.0f, 6.0f, Color.parseColor("#8048C6FD"));
                return paint9;

            case 9:

                Paint paint10 = UnitFormatter.createPaint(true);
                // In FILL style the stroke width has no effect on filled shapes.
                paint10.setStyle(Paint.Style.FILL);
                paint10.setStrokeWidth(f);
                paint10.setColor(Color.parseColor("#FFAEC0DB"));
                return paint10;

            default:

                Paint paint11 = UnitFormatter.createPaint(true);
                // The default text size is 11x, larger than the 9x used by the numbered text
                // cases.
                paint11.setTextSize(f * 11.0f);
                paint11.setColor(-1);
                paint11.setTextAlign(Paint.Align.CENTER);
                return paint11;
        }
    }
}
