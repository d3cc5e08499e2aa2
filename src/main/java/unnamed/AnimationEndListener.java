/*
 * When an animation ends, runs the completion callback first and then clears the host's animating
 * flag, so the host counts as animating until cleanup has run.
 */
package unnamed;

import android.view.animation.Animation;

public final class AnimationEndListener extends SimpleAnimationListener {
    public final AnimationCompletion cleanup;
    public final AnimationHost host;

    public AnimationEndListener(AnimationHost host, AnimationCompletion cleanup) {
        this.host = host;
        this.cleanup = cleanup;
    }

    @Override // unnamed.SimpleAnimationListener, android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        this.cleanup.complete();
        this.host.isAnimating = false;
    }
}
