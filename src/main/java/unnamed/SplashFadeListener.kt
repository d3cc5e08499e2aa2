package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.garneria.tide.ui.activity.MineActivity
import com.garneria.tide.ui.activity.SplashActivity

/**
 * Hands the splash screen off when its fade ends: to the root screen, MineActivity, with the
 * screens that the launch mode adds on top of it.
 */
class SplashFadeListener(val activity: SplashActivity, val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        CoroutineLauncher.launch(activity.lifecycleScope, block = {
            val intents = arrayOf<Intent?>(ScreenHelper.createIntent(activity, MineActivity::class.java)) +
                AstroUtils.getModeIntents(activity)
            activity.startActivities(intents.filterNotNull().toTypedArray())
            activity.finish()
        })
    }
}
