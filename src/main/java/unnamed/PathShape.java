/*
 * Holds an Android Path, plus public rect and radii fields that the constructor leaves null.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public final class PathShape implements GraphicsPath {

    public float[] radii;

    public RectF rect;

    public final Path path;

    public PathShape(Path path) {
        this.path = path;
    }
}
