/*
 * Passes a value downstream only when its key differs from the last forwarded key under
 * flow.areEquivalent. The nullValue sentinel lets the first value through.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class DistinctEmitter<T>(
    val flow: DistinctFlow<T>,
    val oldValue: Ref.ObjectRef<Any?>,
    val downstreamFlow: FlowCollector<T>,
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        val new = flow.keySelector(value)

        if (oldValue.element === nullValue || !flow.areEquivalent(oldValue.element, new)) {
            oldValue.element = new

            downstreamFlow.emit(value)
        }
    }
}
