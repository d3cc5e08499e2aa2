/*
 * Holds one step of an animation: a type code, an optional interpolator, a fixed duration, and a
 * raw progress that callers set and then read back through the interpolator. Subclasses can
 * override getMultiplier and getDuration, whose base versions return 1 and the stored duration.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class AnimationStep {
    public float progress;
    public final Interpolator interpolator;
    public final long duration;
    public final int type;

    public AnimationStep(int type, Interpolator interpolator, long duration) {
        this.type = type;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public float getMultiplier() {
        return 1f;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * With no interpolator the raw progress comes back unchanged, so 0.25 stays 0.25.
     */
    public float getInterpolatedProgress() {
        float fraction = this.progress;
        TimeInterpolator interpolator = this.interpolator;
        if (interpolator != null) {
            fraction = interpolator.getInterpolation(fraction);
        }
        return fraction;
    }

    public int getType() {
        return this.type;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
