package unnamed

import android.view.animation.Animation

/** When the captcha has shaken, puts its slider back for another try. */
class ShakeAnimationListener(val dialog: CaptchaDialog) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        dialog.binding.captCha.reset()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
