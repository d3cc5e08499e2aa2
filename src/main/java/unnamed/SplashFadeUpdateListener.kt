package unnamed

import android.animation.ValueAnimator
import com.garneria.tide.ui.activity.SplashActivity

/** Fades the splash screen out as the hand-off animation runs from 0 to 1. */
class SplashFadeUpdateListener(val activity: SplashActivity, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        activity.getBinding().root.alpha = 1f - animation.animatedValue as Float
    }
}
