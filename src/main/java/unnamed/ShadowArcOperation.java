/*
 * Draws a radial-gradient shadow along an arc described by ArcParams, using the painter's paint,
 * scratch path and shared color and position arrays, which every draw overwrites. The gradient is
 * centred on the oval and scaled vertically to its aspect ratio. For a non-negative sweep the oval
 * is outset by the shadow size and the arc's own wedge is clipped out, so the shadow falls outside
 * it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class ShadowArcOperation extends ShadowDrawOperation {
    public final ArcParams params;

    public ShadowArcOperation(ArcParams arcParams) {
        this.params = arcParams;
    }

    @Override // unnamed.ShadowDrawOperation
    public final void draw(Matrix matrix, ShadowPainter painter, int i, Canvas canvas) {
        ArcParams arcParams = this.params;
        float f = arcParams.startAngle;
        float f2 = arcParams.sweepAngle;
        RectF rectF = new RectF(arcParams.left, arcParams.top, arcParams.right, arcParams.bottom);
        Paint paint = (Paint) painter.cornerShadowPaint;
        // a negative sweep keeps the shadow inside the arc bounds
        boolean z = f2 < 0.0f;
        Path path = (Path) painter.scratchPath;
        int[] iArr = ShadowPainter.CORNER_COLORS;
        if (z) {
            iArr[0] = 0;
            iArr[1] = painter.endColor;
            iArr[2] = painter.middleColor;
            iArr[3] = painter.startColor;
        } else {
            path.rewind();
            path.moveTo(rectF.centerX(), rectF.centerY());
            path.arcTo(rectF, f, f2);
            path.close();
            // Outsets the oval by the shadow size i, so the gradient radius reaches i beyond the
            // arc.
            float f3 = -i;
            rectF.inset(f3, f3);
            iArr[0] = 0;
            iArr[1] = painter.startColor;
            iArr[2] = painter.middleColor;
            iArr[3] = painter.endColor;
        }
        float fWidth = rectF.width() / 2.0f;
        // A zero-width oval would divide by zero below, so nothing is drawn.
        if (fWidth <= 0.0f) {
            return;
        }
        // With radius 30 and i 10, fZ is 0.667 and the middle stop sits at 0.833, so the colors
        // change over the outer third of the radius.
        float fZ = 1.0f - (i / fWidth);
        float[] fArr = ShadowPainter.CORNER_POSITIONS;
        fArr[1] = fZ;
        fArr[2] = ((1.0f - fZ) / 2.0f) + fZ;
        paint.setShader(new RadialGradient(rectF.centerX(), rectF.centerY(), fWidth, iArr, fArr, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        // Scaling y by height over width stretches the circular gradient into an ellipse that
        // matches the oval.
        canvas.scale(1.0f, rectF.height() / rectF.width());
        if (!z) {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, (Paint) painter.clearPaint);
        }
        canvas.drawArc(rectF, f, f2, true, paint);
        canvas.restore();
    }
}
