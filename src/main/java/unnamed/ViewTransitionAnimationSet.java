/*
 * Wraps one animation in an AnimationSet and, once the parent has stopped drawing it, calls
 * endViewTransition for the child on the parent. getTransformation keeps reporting true until the
 * transition is ended. run is posted to the parent and reposts itself while frames keep arriving.
 * The two getTransformation overloads share the same flag logic.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class ViewTransitionAnimationSet extends AnimationSet implements Runnable {
    public boolean animationEnded;
    public boolean transitionEnded;
    /**
     * Set by every frame and cleared by run. If it is still false on the next run, no frame was
     * drawn in between and the transition ends.
     */
    public boolean rescheduled = true;
    public final ViewGroup parentView;
    public final View childView;

    public ViewTransitionAnimationSet(Animation animation, ViewGroup viewGroup, View view) {
        // false means the added animation keeps its own interpolator.
        super(false);
        this.parentView = viewGroup;
        this.childView = view;
        addAnimation(animation);
        viewGroup.post(this);
    }

    @Override
    public final boolean getTransformation(long j, Transformation transformation) {
        this.rescheduled = true;
        if (this.animationEnded) {
            return !this.transitionEnded;
        }
        if (!super.getTransformation(j, transformation)) {
            this.animationEnded = true;
            // The ending is deferred to the next pre-draw pass instead of running inside this draw
            // call.
            PreDrawHook.runOnNextPreDraw(this.parentView, this);
        }
        return true;
    }

    @Override
    public final void run() {
        if (this.animationEnded || !this.rescheduled) {
            this.parentView.endViewTransition(this.childView);
            this.transitionEnded = true;
        } else {
            this.rescheduled = false;
            this.parentView.post(this);
        }
    }

    @Override
    public final boolean getTransformation(long j, Transformation transformation, float f) {
        this.rescheduled = true;
        if (this.animationEnded) {
            return !this.transitionEnded;
        }
        if (!super.getTransformation(j, transformation, f)) {
            this.animationEnded = true;
            PreDrawHook.runOnNextPreDraw(this.parentView, this);
        }
        return true;
    }
}
