/*
 * Forwards every animation frame to a helper, passing the fixed from and to views with the
 * animator's current fraction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewTransitionListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewTransitionHelper helper;
    public final View fromView;
    public final View toView;

    public ViewTransitionListener(ViewTransitionHelper helper, View fromView, View toView) {
        this.helper = helper;
        this.fromView = fromView;
        this.toView = toView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view = this.toView;
        // The fraction is read fresh on each update, so applyFraction always gets the progress of
        // the frame being drawn.
        float animatedFraction = valueAnimator.getAnimatedFraction();
        this.helper.applyFraction(this.fromView, view, animatedFraction);
    }
}
