/*
 * Wraps a DensityConverter, forwards every conversion to it unchanged, and adds two flags plus a
 * mutex. resetAfterAwait takes the mutex, clears both flags and leaves the lock held. awaitIdle
 * waits only when neither flag is set: it suspends until the mutex can be taken and released, then
 * reports hasPending.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DensityDelegate(val delegate: DensityConverter): DensityConverter by delegate {
    var hasPending = false
    var wasCancelled = false
    val mutex = Mutex()

    override fun roundToPx(value: Float) = delegate.roundToPx(value)

    override fun unitToPx(value: Long) = delegate.unitToPx(value)

    override fun toSize(value: Long) = delegate.toSize(value)

    override fun density() = delegate.density()

    override fun unitToDp(value: Long) = delegate.unitToDp(value)

    override fun toUnit(value: Float) = delegate.toUnit(value)

    override fun toDp(value: Float) = delegate.toDp(value)

    override fun toPx(value: Float) = delegate.toPx(value)

    override fun dpToUnit(value: Float) = delegate.dpToUnit(value)

    override fun fontScale() = delegate.fontScale()

    suspend fun resetAfterAwait() {
        mutex.lock()

        hasPending = false
        wasCancelled = false
    }

    suspend fun awaitIdle(): Boolean {
        if (!hasPending && !wasCancelled) {
            mutex.withLock { }
        }

        // After the wait path this is true only if hasPending was set during the wait.
        return hasPending
    }
}
