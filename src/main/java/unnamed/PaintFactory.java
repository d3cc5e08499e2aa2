/*
 * Builds one of two Paints from a size value: kind 0 gives a dashed line paint and any other kind
 * gives a text paint, both scaled by the Number held in sizeProvider. Each invoke call creates a
 * new Paint.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class PaintFactory implements Function0 {
    public final int kind;
    /**
     * Must yield a Number; its value is read on each use.
     */
    public final Lazy sizeProvider;

    public PaintFactory(Lazy lazy, int kind) {
        this.kind = kind;
        this.sizeProvider = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Paint paint;
        int i = this.kind;
        Lazy lazy = this.sizeProvider;
        switch (i) {
            case 0:
                Paint paint2 = new Paint();
                paint2.setColor(Color.parseColor("#33FFFFFF"));
                // With a size of 4, the stroke width is 2 and the dashes and gaps are each 8 long,
                // starting at phase 0.
                paint2.setStrokeWidth(((Number) lazy.getValue()).floatValue() / 2.0f);
                paint2.setAntiAlias(true);
                paint2.setPathEffect(new DashPathEffect(new float[]{((Number) lazy.getValue()).floatValue() * 2.0f, ((Number) lazy.getValue()).floatValue() * 2.0f}, 0.0f));
                return paint2;
            default:
                paint = new Paint();
                paint.setColor(Color.parseColor("#99FFFFFF"));
                // The text size is 11 times the size value, e.g. 33 for a size of 3.
                paint.setTextSize(((Number) lazy.getValue()).floatValue() * 11.0f);
                paint.setAntiAlias(true);
                return paint;
        }
    }
}
