package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * The type that an R8-merged case of AnimatorUpdateHandler (kind 0) names: an animation helper of
 * the material library, which keeps it internal. Nothing in this program creates it; only the
 * member that case calls is declared.
 */
public final class BezierInterpolator {
    /**
     * Read by the decompiled library internal ExposedDropdownMenuDelegate, which nothing in this
     * program creates.
     */
    public static final TimeInterpolator LINEAR = new LinearInterpolator();

    private BezierInterpolator() {
    }

    /**
     * Goes from start to end while fraction runs from startFraction to endFraction: before that
     * span it is start, after it end.
     */
    public static float interpolate(float start, float end, float startFraction, float endFraction, float fraction) {
        if (fraction < startFraction) {
            return start;
        }
        if (fraction > endFraction) {
            return end;
        }
        return start + (end - start) * ((fraction - startFraction) / (endFraction - startFraction));
    }
}
