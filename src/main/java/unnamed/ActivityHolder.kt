package unnamed

import android.app.Activity
import kotlinx.coroutines.channels.SendChannel

/**
 * The type an R8-merged case of MineLoadLambda.kt (its gesture load, loadRecent) names: a drag
 * gesture node of the UI toolkit, which the library keeps internal. Nothing in this program creates
 * it; only the members that case (and ListUpdateHandler.java's kind 2) reads are declared.
 */
class ActivityHolder {
    // Handed on to the gesture step unchanged.
    var config: Any? = null
    // Where the gesture's states go; ErrorState when the gesture is cancelled.
    var eventSink: SendChannel<Any?>? = null
    // The activity whose UI thread ListUpdateHandler (kind 2) posts to; none when it is gone.
    @JvmField
    var activity: Activity? = null

    // The value of a composition local that the node reads (CallbackLambda case 6: the view
    // configuration); the toolkit keeps the locals, and a node created here has none.
    fun currentValueOf(local: Any?): Any? = null
}
