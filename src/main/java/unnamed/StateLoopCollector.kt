package unnamed

import kotlin.jvm.internal.Ref

class StateLoopCollector(
    val resultRef: Ref.ObjectRef<Any?>,
    val holder: MapStateHolder
) : suspend ((ActiveState) -> Unit) -> Unit {
    // Hands every active state to the callback until a final or error state arrives.
    override suspend fun invoke(callback: (ActiveState) -> Unit) {
        // Loops until the holder yields a final or error state; each pass either delivers the
        // state or pulls the next one.
        while (true) {
            val current = resultRef.element
            // Checked before the callback, so a terminal state is never handed to it.
            if (current is FinalState || current is ErrorState) break
            if (current is ActiveState) callback(current)
            resultRef.element = holder.stateChannel?.let { StateChannel.nextState(it) }
        }
    }
}
