/*
 * Suspended state for MineActivity.locateUser. On resume it stores the incoming result, sets the
 * top bit of label, and re-enters locateUser with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.garneria.tide.ui.activity.MineActivity
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MineActivityContinuation3(
    @JvmField val activity: MineActivity,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var result: Result<Any?>? = null

    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = (this.label) or Int.MIN_VALUE
        return MineActivity.locateUser(activity, this)
    }
}
