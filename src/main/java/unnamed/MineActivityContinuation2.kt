/*
 * Holds resume state for MineActivity.buildRecentSection. invokeSuspend stores the result, sets
 * the sign bit of label, then calls that function again with false, null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.garneria.tide.ui.activity.MineActivity
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MineActivityContinuation2(
    val activity: MineActivity,
    impl: ContinuationImpl
) : ContinuationImpl(impl) {

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var map: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return MineActivity.buildRecentSection(activity, false, null, this)
    }
}
