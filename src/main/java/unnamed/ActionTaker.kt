package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Runs work for a target on the main thread: the web page's JavaScript calls arrive on a
 * background thread, and views and activities are only touched on the main one.
 */
object ActionTaker {
    /** Posts [block] with [target] to the main thread; [flags] is the call's default-argument mask. */
    @JvmStatic
    fun <T> post(flags: Int, target: T, block: (T) -> Unit) {
        Handler(Looper.getMainLooper()).post { block(target) }
    }
}
