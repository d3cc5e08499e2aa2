/*
 * Collects upstream through a DistinctEmitter built from this flow, a previous-value holder and
 * the downstream collector.
 */
package unnamed

import kotlin.jvm.internal.Ref

public class TransformingFlow(
    private val upstream: SuspendHandler,
    private val transform: (Any?) -> Any?,
    private val action: (Any?, Any?) -> Any?
) : SuspendHandler {

    public override suspend fun handle(collector: ValueCollector) {
        val previous: Ref.ObjectRef<Any> = Ref.ObjectRef<Any>()
        // Each collection gets a fresh holder starting at DragCallbacks.NONE, so no state is
        // shared between collectors.
        previous.element = DragCallbacks.NONE
        val emitter = DistinctEmitter(this, previous, collector)
        upstream.handle(emitter)
    }
}
