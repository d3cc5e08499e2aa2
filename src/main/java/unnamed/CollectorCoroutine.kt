/*
 * Loops forever, waiting for the holder's next state. A StartedState is passed to the holder, and
 * then a StateUpdateBlock runs under the holder's operation lock. The state left in the shared
 * reference afterwards decides the next step: PendingState goes to onPending, and ErrorState
 * resets the holder. A CancellationException also resets the holder. The loop exits only when a
 * ScopedJob in the scope's context is inactive.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class CollectorCoroutine(private val holder: ActivityHolder) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (true) {
            val scopedJob = scope.coroutineContext[ContextKey.instance] as ScopedJob?
            if (scopedJob != null && !scopedJob.isActive()) return

            // The Ref is handed to StateUpdateBlock, so the value read back after execute is
            // whatever that block left there.
            val target = Ref.ObjectRef<HolderState?>()
            target.element = holder.events?.awaitState()

            val started = target.element
            if (started !is StartedState) continue
            holder.onStarted(started)

            try {
                val block = StateUpdateBlock(target, holder, null)
                val lock = holder.operationLock
                lock.execute(2, SuspendBlock(block, lock, null, 12))

                val state = target.element
                if (state is PendingState) holder.onPending(state)
                else if (state is ErrorState) holder.reset()
            } catch (exception: CancellationException) {
                holder.reset()
            }
        }
    }
}
