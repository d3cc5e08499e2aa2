/*
 * Keeps one DurationScaleObserver for its owner so it can later be removed from ValueAnimator's
 * duration-scale listeners.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListenerHolder {

    public final Owner owner;
    public DurationScaleObserver listener;

    public DurationScaleListenerHolder(Owner owner) {
        super();
        this.owner = owner;
    }

    /**
     * The field is cleared even when removal fails.
     */
    public final boolean unregister() {
        boolean success = ValueAnimator.unregisterDurationScaleChangeListener(listener);
        listener = null;
        return success;
    }
}
