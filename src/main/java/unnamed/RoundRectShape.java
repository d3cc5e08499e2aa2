/*
 * Fills a PathShape's path with a rounded rectangle taken from RoundRectParams. The shape's bounds
 * and radii array are created on first use and reused on later calls.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public interface RoundRectShape {
    static void updatePath(RoundRectShape shape, RoundRectParams params) {
        // The shape must be a PathShape, or the cast throws ClassCastException.
        PathShape pathShape = (PathShape) shape;
        if (pathShape.bounds == null) {
            pathShape.bounds = new RectF();
        }
        long bottomLeft = params.bottomLeftCornerRadius;
        long bottomRight = params.bottomRightCornerRadius;
        long topRight = params.topRightCornerRadius;
        long topLeft = params.topLeftCornerRadius;
        pathShape.bounds.set(params.left, params.top, params.right, params.bottom);
        if (pathShape.radii == null) {
            pathShape.radii = new float[8];
        }
        float[] radii = pathShape.radii;
        // Path.addRoundRect reads the radii as x,y pairs in the order top-left, top-right,
        // bottom-right, bottom-left, and each pair is unpacked from one long.
        radii[0] = Constants.unpackX(topLeft);
        radii[1] = Constants.unpackY(topLeft);
        radii[2] = Constants.unpackX(topRight);
        radii[3] = Constants.unpackY(topRight);
        radii[4] = Constants.unpackX(bottomRight);
        radii[5] = Constants.unpackY(bottomRight);
        radii[6] = Constants.unpackX(bottomLeft);
        radii[7] = Constants.unpackY(bottomLeft);
        Path path = pathShape.path;
        RectF rectF = pathShape.bounds;
        float[] cornerRadii = pathShape.radii;
        Path.Direction direction;
        // The mapped value of getDirectionIndex(1) picks CCW for 1 or CW for 2. Any other value
        // calls Errors.noWhenBranchMatched and returns without touching the path.
        switch (DirectionWhenMappings.$EnumSwitchMapping$0[StringUtils.getDirectionIndex(1)]) {
            case 1:
                direction = Path.Direction.CCW;
                break;
            case 2:
                direction = Path.Direction.CW;
                break;
            default:
                Errors.noWhenBranchMatched();
                return;
        }
        // The rounded rectangle is added to whatever the path already holds.
        path.addRoundRect(rectF, cornerRadii, direction);
    }
}
