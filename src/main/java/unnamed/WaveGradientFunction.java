/*
 * Drawing step that fills the rectangle between left, top, right and bottom on the stored canvas
 * with a diagonal linear gradient. The gradient runs from the top-left to the bottom-right corner
 * through three colours spaced evenly, since no positions are passed, and clamps beyond its ends.
 * A new anti-aliased Paint and shader are built on each call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WaveGradientFunction implements Function0 {
    public final Canvas canvas;
    public final float left;
    public final int top;
    public final float right;
    public final int bottom;

    public WaveGradientFunction(float left, float right, int top, int bottom, Canvas canvas) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.canvas = canvas;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // top and bottom are stored as ints and widened to float for RectF.
        float topEdge = (float) (this.top);
        float bottomEdge = (float) (this.bottom);
        float leftEdge = this.left;
        float rightEdge = this.right;
        RectF rectF = new RectF(leftEdge, topEdge, rightEdge, bottomEdge);
        LinearGradient linearGradient = new LinearGradient(rectF.left, rectF.top, rectF.right, rectF.bottom, new int[]{16777215, 587202559, 16777215}, (float[]) null, Shader.TileMode.CLAMP);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(linearGradient);
        this.canvas.drawRect(rectF, paint);
        return Unit.INSTANCE;
    }
}
