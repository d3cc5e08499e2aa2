/*
 * Draws the base shape with its cutout rectangle excluded from the canvas clip, or draws it
 * unchanged when the cutout is empty.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Region;
import android.os.Build;

public final class ShapeClipper extends BaseShape {
    public ShapeClipper(ShapeConfig config) {
        super(config);
    }

    @Override
    public final void draw(Canvas canvas) {
        ShapeState state = this.state;
        if (state.cutoutRect.isEmpty()) {
            super.draw(canvas);
            return;
        }

        canvas.save();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutRect(state.cutoutRect);
        } else {
            canvas.clipRect(state.cutoutRect, Region.Op.DIFFERENCE);
        }

        super.draw(canvas);
        // Restoring undoes the clip, so later drawing on the same canvas is not cut.
        canvas.restore();
    }
}
