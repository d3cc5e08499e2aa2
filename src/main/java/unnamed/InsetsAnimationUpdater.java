/*
 * Per-frame listener for a window-insets animation. Each update feeds the animator's fraction into
 * the shared animation step and rebuilds an insets object from the start insets, with the animated
 * types moved by the interpolated progress. It then dispatches that progress to the target view.
 * Types outside the mask are copied unchanged from the start insets.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class InsetsAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final InterpolatorHolder animationState;
    public final InsetsState startInsets;
    public final InsetsState endInsets;
    public final int typeMask;
    public final View targetView;

    public InsetsAnimationUpdater(InterpolatorHolder animationState, InsetsState startInsets, InsetsState endInsets, int typeMask, View view) {
        this.animationState = animationState;
        this.startInsets = startInsets;
        this.endInsets = endInsets;
        this.typeMask = typeMask;
        this.targetView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float fraction = valueAnimator.getAnimatedFraction();
        InterpolatorHolder logInitializationImplementation = this.animationState;
        AnimationStep impl = logInitializationImplementation.impl;
        impl.setProgress(fraction);
        float interpolatedProgress = impl.getInterpolatedProgress();
        PathInterpolator interpolator = InsetsAnimationSupport.SHOW_INTERPOLATOR;
        int i = Build.VERSION.SDK_INT;
        InsetsState windowInsetsCompat = this.startInsets;
        // The builder class is picked by SDK level: 34 and up, 30 to 33, 29, and a fallback for
        // anything older. Each one starts from the start insets.
        SlotBinder viewHolder = i >= 34 ? new InsetsBuilderApi34(windowInsetsCompat) : i >= 30 ? new InsetsBuilderApi30(windowInsetsCompat) : i >= 29 ? new InsetsBuilderApi29(windowInsetsCompat) : new InsetsBuilderLegacy(windowInsetsCompat);
        // Walk every inset type bit; animated types are interpolated from the end values back to the start values.
        for (int i2 = 1; i2 <= 512; i2 <<= 1) {
            // The loop visits ten bits, 1 through 512, and a type is animated only if its bit is
            // set in typeMask.
            if ((this.typeMask & i2) == 0) {
                viewHolder.mapFlagsToSlots(i2, windowInsetsCompat.impl.getInsets(i2));
            } else {
                InsetValues startValues = windowInsetsCompat.impl.getInsets(i2);
                InsetValues endValues = this.endInsets.impl.getInsets(i2);
                float leftDelta = startValues.left - endValues.left;
                float remaining = 1.0f - interpolatedProgress;
                // Each edge passes (start - end) * (1 - progress) + 0.5, truncated, to
                // insetInsets. For example, start left 100, end left 40 and progress 0.25 give 60
                // * 0.75 + 0.5 = 45.5, so 45, while progress 1 gives 0.
                viewHolder.mapFlagsToSlots(i2, InsetsState.insetInsets(startValues,
                        (int) (leftDelta * remaining + 0.5),
                        (int) ((startValues.top - endValues.top) * remaining + 0.5),
                        (int) ((startValues.right - endValues.right) * remaining + 0.5),
                        (int) ((startValues.bottom - endValues.bottom) * remaining + 0.5)));
            }
        }
        InsetsState createProvider = viewHolder.createProvider();
        List listOf = Collections.singletonList(logInitializationImplementation);
        // The target view receives the rebuilt insets with a one-element list holding the
        // animation state.
        InsetsAnimationSupport.dispatchProgress(this.targetView, createProvider, listOf);
    }
}
