/*
 * One ValueAnimator listener shared by several animations, with kind choosing which target is
 * updated on each frame. Kinds 0, 1 and 3 read the animated Float and push it into slider
 * positions, a drawable's alpha, or a paint alpha plus progress. Kind 2 either redraws a
 * LottieDrawable or reports its provider's current value, and any other kind scales an ImageView.
 * target must have the class that the chosen kind casts it to, or the first frame throws
 * ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.ImageView;


import java.util.Iterator;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object obj;
        ImageView imageView;
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                com.google.android.material.slider.b slider = (com.google.android.material.slider.b) obj2;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Every position in the slider's collection l gets the same value; progress and
                // targetProgress take it raw, while easedProgress is reshaped by
                // BezierInterpolator with the fixed parameters shown.
                Iterator it = slider.l.iterator();
                while (it.hasNext()) {
                    ScreenPosition position = (ScreenPosition) it.next();
                    position.progress = floatValue;
                    position.targetProgress = floatValue;
                    position.easedProgress = BezierInterpolator.interpolate(0.0f, 1.0f, 0.19f, 1.0f, floatValue);
                    position.invalidateSelf();
                }
                // Runs after the loop, so the slider schedules one redraw per frame rather than
                // one per position.
                slider.postInvalidateOnAnimation();
                return;
            case 1:
                AlphaTarget alphaTarget = (ExposedDropdownMenuDelegate) obj2;
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                alphaTarget.drawable.setAlpha(floatValue2);
                return;
            case 2:
                LottieDrawable lottieDrawable = (LottieDrawable) obj2;
                VisibilityMode visibilityMode = lottieDrawable.visibilityMode;
                // A null mode counts as AUTOMATIC, so only an explicit ENABLED triggers
                // invalidateSelf; otherwise the value goes to valueSink if one is set.
                if (visibilityMode == null) {
                    visibilityMode = VisibilityMode.AUTOMATIC;
                }
                if (visibilityMode == VisibilityMode.ENABLED) {
                    lottieDrawable.invalidateSelf();
                    return;
                }
                ValueSink valueSink = lottieDrawable.valueSink;
                if (valueSink != null) {
                    valueSink.notifyValue(lottieDrawable.provider.currentValue());
                    return;
                }
                return;
            case 3:
                ProgressTarget progressTarget = (ProgressTarget) obj2;
                float floatValue3 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The 0..1 value is scaled to Paint's 0..255 alpha range, and the cast truncates,
                // so 0.5 gives 127.
                progressTarget.paint.setAlpha((int) (255.0f * floatValue3));
                progressTarget.progress = floatValue3;
                return;
            default:
                imageView = (ImageView) obj2;
                valueAnimator.getClass();
                // The animator must carry a property named "Y"; if it is absent, getClass throws
                // NullPointerException.
                obj = valueAnimator.getAnimatedValue("Y");
                obj.getClass();
                Float f2 = (Float) obj;
                // The scale shrinks as the animation runs: 1.1 minus the fraction, capped at 1, so
                // fraction 0 gives 1.0, 0.5 gives 0.6 and 1 gives 0.1.
                float min = Math.min(1.0f - valueAnimator.getAnimatedFraction() + 0.1f, 1.0f);
                imageView.setScaleX(min);
                imageView.setScaleY(min);
                return;
        }
    }
}
