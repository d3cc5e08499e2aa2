/*
 * Draws the shadow strip along a straight edge from (originX, originY) to the endpoint. A
 * rectangle as long as the edge and as thick as the shadow size is rotated onto the edge. It is
 * then filled with a gradient of the painter's three edge colors across its thickness.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientLine extends ShadowOperation
{
    public final PathLine endpoint;
    public final float originX;
    public final float originY;

    public GradientLine(final PathLine endpoint, final float originX, final float originY) {
        this.endpoint = endpoint;
        this.originX = originX;
        this.originY = originY;
    }

    public final float getAngle() {
        // Returns the arctangent of the slope in degrees. For example, origin (0,0) and endpoint
        // (3,4) give about 53.13, and a dx of 0 with a positive dy gives 90.
        return (float)Math.toDegrees(Math.atan((this.endpoint.y - this.originY) / (this.endpoint.x - this.originX)));
    }

    @Override
    public final void draw(final Matrix matrix, final ShadowPainter painter, final int n, final Canvas canvas) {
        final float endY = this.endpoint.y;
        final float originY = this.originY;
        final float endX = this.endpoint.x;
        final float originX = this.originX;
        final float n2 = (float)Math.hypot(endY - originY, endX - originX);
        final RectF rectF = new RectF(0.0f, 0.0f, n2, 0.0f);
        // renderMatrix belongs to this operation and is overwritten on every draw. It becomes the
        // caller's matrix, then a move to the origin, then a rotation so the x axis runs along the
        // edge.
        final Matrix renderMatrix = this.renderMatrix;
        renderMatrix.set(matrix);
        renderMatrix.preTranslate(originX, originY);
        renderMatrix.preRotate(this.getAngle());
        // The rectangle spans x from 0 to the edge length and y from -n to 0. For example, for
        // (3,4) and n 10 it is (0, -10, 5, 0).
        rectF.bottom += n;
        rectF.offset(0.0f, (float)(-n));
        // The static edgeColors array is rewritten before each gradient, running from the end
        // color at the top of the strip to the start color at the edge.
        ShadowPainter.edgeColors[0] = painter.endColor;
        ShadowPainter.edgeColors[1] = painter.middleColor;
        ShadowPainter.edgeColors[2] = painter.startColor;
        final Paint paint = (Paint)painter.edgePaint;
        paint.setShader(new LinearGradient(rectF.left, rectF.top, rectF.left, rectF.bottom, ShadowPainter.edgeColors, ShadowPainter.edgePositions, Shader.TileMode.CLAMP));
        // save and restore keep the rotation from affecting later drawing on the canvas.
        canvas.save();
        canvas.concat(renderMatrix);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }
}
