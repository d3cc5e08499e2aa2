/*
 * Chooses how window-insets animations run. On API 30 and later it wraps a platform animation;
 * below that, LegacyAnimation emulates one with the same insets types, interpolator and duration.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class InterpolatorHolder {

    public AnimationStep impl;

    public InterpolatorHolder(int types, Interpolator interpolator, long duration) {
        if (Build.VERSION.SDK_INT >= 30) {
            impl = new InsetsAnimation(InsetsAnimationFactory.createAnimation(types, interpolator, duration));
        } else {
            impl = new LegacyAnimation(types, interpolator, duration);
        }
    }
}
