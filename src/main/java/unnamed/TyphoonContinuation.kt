/*
 * Holds resume state for TyphoonActivity.drawTrackWithCurrent. invokeSuspend stores the result,
 * sets the sign bit of bits and calls that method again with null arguments and itself, returning
 * its value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.garneria.tide.ui.activity.TyphoonActivity
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TyphoonContinuation(
    val activity: TyphoonActivity,
    impl: ContinuationImpl
) : ContinuationImpl(impl) {

    var result: Result<Any?> = Result.success(null)
    var bits: Int = 0

    // locals saved across suspension by TyphoonActivity.drawTrackWithCurrent
    var state: Any? = null
    var props: Any? = null
    var flag: Boolean = false
    var callback: Any? = null
    var response: Any? = null
    var data: Any? = null
    var parameters: Any? = null
    var phase: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets only the sign bit and leaves the lower bits of bits
        // unchanged.
        this.bits = bits or Int.MIN_VALUE
        return activity.drawTrackWithCurrent(null, null, this)
    }
}
