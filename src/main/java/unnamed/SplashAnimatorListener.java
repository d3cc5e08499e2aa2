/*
 * Acts at the end of a splash animation by removing the logo from layout and starting a follow-up
 * 0-to-1 animation for the activity. The follow-up lasts 500 ms with a decelerating curve. Its
 * progress updates go to a SplashFadeUpdateListener and its end goes to a SplashFadeListener, both
 * bound to the same activity.
 */
package unnamed;

import android.view.View;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.garneria.tide.ui.activity.SplashActivity;

public final class SplashAnimatorListener implements Animator.AnimatorListener {
    public final ImageView logoView;
    public final SplashActivity activity;

    public SplashAnimatorListener(ImageView logoView, SplashActivity activity) {
        this.logoView = logoView;
        this.activity = activity;
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        ImageView logo = this.logoView;
        // The logo stops taking layout space.
        logo.setVisibility(View.GONE);
        int splashMode = SplashActivity.splashMode;
        // A new animator is built and started each time this end callback fires.
        ValueAnimator hideLoadingAnim = ValueAnimator.ofFloat(0.0F, 1.0F);
        hideLoadingAnim.setInterpolator(new DecelerateInterpolator());
        hideLoadingAnim.setDuration(500L);
        SplashActivity activity = this.activity;
        hideLoadingAnim.addUpdateListener(new SplashFadeUpdateListener(activity, 0));
        hideLoadingAnim.addListener(new SplashFadeListener(activity, 1));
        hideLoadingAnim.start();
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }
}
