/*
 * Animator listener with two modes set by the constructor. Mode 0 shows a view when an animation
 * starts and, unless the animation is cancelled, applies a stored visibility when it ends. Mode 1
 * follows an AnimationGroup: it passes the first start to the group's callback and counts ends.
 * When the count reaches the number of animators, it calls the end callback, resets its counters
 * and marks the group as no longer running.
 */
package unnamed;

import java.util.ArrayList;

public final class VisibilityAnimatorListener extends AnimatorListenerBase {
    public final int mode;
    public final Object target;
    /**
     * In mode 0 this holds the visibility to apply at the end; in mode 1 it counts finished
     * animators.
     */
    public int counter;
    public boolean started;

    public VisibilityAnimatorListener(AnimationGroup animationGroup) {
        this.mode = 1;
        this.target = animationGroup;
        this.started = false;
        this.counter = 0;
    }

    public VisibilityAnimatorListener(VisibilityTarget visibilityTarget, int visibility) {
        this.mode = 0;
        this.target = visibilityTarget;
        this.counter = visibility;
        this.started = false;
    }

    @Override
    public void onAnimationCancel() {
        switch (this.mode) {
            default: {
                break;
            }
            case 0: {
                // The flag set by a cancel stops onAnimationEnd from applying the visibility.
                // Nothing in mode 0 resets it, so later ends on this listener skip that step too.
                this.started = true;
            }
        }
    }

    @Override
    public final void onAnimationEnd() {
        switch (this.mode) {
            default: {
                // With 3 animators, the first two ends only raise the counter; the third calls the
                // callback and resets the counter to 0.
                if (++this.counter == ((ArrayList) ((AnimationGroup)this.target).animators).size()) {
                    AnimationCallback animationCallback = (AnimationCallback) ((AnimationGroup)this.target).listener;
                    if (animationCallback != null) {
                        animationCallback.onAnimationEnd();
                    }
                    this.counter = 0;
                    this.started = false;
                    ((AnimationGroup)this.target).running = false;
                    break;
                }
                break;
            }
            case 0: {
                if (this.started) break;
                ((VisibilityTarget)this.target).view.setVisibility(this.counter);
            }
        }
    }

    @Override
    public final void onAnimationStart() {
        switch (this.mode) {
            default: {
                // Only the first start reaches the callback, until the last end clears started.
                if (this.started) break;
                this.started = true;
                AnimationCallback animationCallback = (AnimationCallback) ((AnimationGroup)this.target).listener;
                if (animationCallback == null) break;
                animationCallback.onAnimationStart();
                break;
            }
            case 0: {
                ((VisibilityTarget)this.target).view.setVisibility(0);
            }
        }
    }
}
