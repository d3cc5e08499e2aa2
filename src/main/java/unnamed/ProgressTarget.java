package unnamed;

import android.graphics.Paint;

/**
 * The type that an R8-merged case of AnimatorUpdateHandler (kind 3) names: a library's animated
 * drawing target, which the library keeps internal. Nothing in this program creates it; only the
 * members that case sets are declared.
 */
public abstract class ProgressTarget {
    public Paint paint;
    public float progress;
}
