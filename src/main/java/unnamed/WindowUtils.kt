package unnamed

import android.app.Activity

/** Window helpers of the popups. */
object WindowUtils {

    /** Dims the whole window of [activity] to [alpha] (1 is undimmed), e.g. behind a popup. */
    @JvmStatic
    fun setBackgroundAlpha(activity: Activity, alpha: Float) {
        val window = activity.window
        val params = window.attributes
        params.alpha = alpha
        window.attributes = params
    }
}
