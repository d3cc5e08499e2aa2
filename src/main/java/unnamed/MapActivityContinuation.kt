/*
 * Keeps the marker and pending values of MapActivity.showMarker across suspensions. When resumed,
 * it re-enters that function with this object as its continuation. The explicit argument is null
 * because the saved fields carry the state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.garneria.tide.ui.activity.MapActivity
import com.garneria.tide.ui.activity.MapMarker
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MapActivityContinuation(
    @JvmField val owner: MapActivity,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    @JvmField
    var marker: MapMarker? = null

    @JvmField
    var pendingValue: Any? = null

    @JvmField
    var pendingItem: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // marks the call as a resumption for the activity's suspend function
        label = label or Int.MIN_VALUE
        // The return value is either the function's final result or the suspension marker, and it
        // goes back to the coroutine machinery unchanged.
        return MapActivity.showMarker(owner, null, this)
    }
}
