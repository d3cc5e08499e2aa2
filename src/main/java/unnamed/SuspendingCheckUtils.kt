package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.unit.dp
import kotlin.math.max

/**
 * Suspending checks over the events returned by [AwaitPointerEventScope.awaitPointerEvent].
 */
object SuspendingCheckUtils {
    /**
     * Waits for events until every change of one event passes the check, then returns the first
     * change of that event. With [strict] a change passes when it is [PointerInputChange.pressed], its down change is
     * not consumed and it was not pressed before; otherwise [isPressStart] decides.
     */
    suspend fun AwaitPointerEventScope.checkUntilReady(strict: Boolean, sig: PointerEventPass): PointerInputChange {
        var data = awaitPointerEvent(sig)
        // One failing change discards the whole event. A new event is evaluated and continue@last
        // scans it from its first change.
        last@ while (true) {
            val currentState: List<PointerInputChange> = data.changes
            for (i in 0 until currentState.size) {
                val change = currentState[i]
                val waitForNext =
                    if (strict) {
                        change.consumed.downChange || change.previousPressed || !change.pressed
                    } else {
                        !change.changedToDownIgnoreConsumed()
                    }
                if (waitForNext) {
                    data = awaitPointerEvent(sig)
                    continue@last
                }
            }
            // Needs at least one change. An empty event passes the loop and indexing [0] throws.
            return data.changes[0]
        }
    }

    /**
     * Calls [checkUntilReady] with [PointerEventPass.Main], in strict mode when bit 0 of [flags]
     * is set.
     */
    suspend fun AwaitPointerEventScope.checkUntilReadyWithDefaults(
        flags: Int
    ) = checkUntilReady(flags and 1 != 0, PointerEventPass.Main)

    /**
     * Waits until every change of an event has ended without being pressed or consumed and returns
     * the first change of that event. Returns null as soon as a change is consumed, lies outside
     * the bounds of [AwaitPointerEventScope.size], or the [PointerEventPass.Final] pass consumes one.
     */
    suspend fun AwaitPointerEventScope.checkWithFinalPass(sigEnforce: PointerEventPass): PointerInputChange? {
        var data = awaitPointerEvent(sigEnforce)
        while (true) {
            val currentState: List<PointerInputChange> = data.changes
            var allEnded = true
            for (i in 0 until currentState.size) {
                val change = currentState[i]
                // A single change that is consumed, not yet ended, or still pressed means the
                // event is not finished.
                if (change.consumed.downChange || !change.previousPressed || change.pressed) {
                    allEnded = false
                    break
                }
            }
            if (allEnded) {
                return currentState[0]
            }
            for (i in 0 until currentState.size) {
                val change = currentState[i]
                if (change.consumed.downChange) {
                    return null
                }

                // The bounds: width in the high 32 bits, height in the low 32 bits
                val beforeSize = size.let { (it.width.toLong() shl 32) or it.height.toLong() }
                val holder = this
                // The toolkit's minimum touch target, 48dp by 48dp, in pixels
                val afterSize = holder.run { Offsets.pack(48.dp.toPx(), 48.dp.toPx()) }
                // The high 32 bits hold the width and the low 32 bits the height. With a target of
                // 48x48 and bounds of 40x30, the padding is (4, 9). Axes already large enough get
                // 0.
                val boundsSize = beforeSize
                // Half of the amount by which the target size exceeds the bounds, per axis
                val padding = Offsets.pack(
                    max(0f, SizeUtils.getWidth(afterSize) - (boundsSize shr 32).toInt()) / 2f,
                    max(0f, SizeUtils.getHeight(afterSize) - (boundsSize and 0xffffffffL).toInt()) / 2f
                )

                if (isOutsideBounds(change, beforeSize, padding)) {
                    return null
                }
            }

            // After each main pass that returns nothing, the Final pass is checked. A change
            // consumed there gives null before the next event is awaited.
            val finalData = awaitPointerEvent(PointerEventPass.Final)
            for (i in 0 until finalData.changes.size) {
                if (finalData.changes[i].consumed.downChange) {
                    return null
                }
            }

            data = awaitPointerEvent(sigEnforce)
        }
    }

    /**
     * Whether [change] lies outside [size] (width and height packed as ints), widened on each side
     * by [padding] (packed like [Offsets.pack]) for touch pointers only.
     */
    private fun isOutsideBounds(change: PointerInputChange, size: Long, padding: Long): Boolean {
        val margin = if (change.type == PointerType.Touch) padding else 0L
        val x = change.position.x
        val y = change.position.y
        return x < -SizeUtils.getWidth(margin) || x > (size shr 32).toInt() + SizeUtils.getWidth(margin) ||
            y < -SizeUtils.getHeight(margin) || y > (size and 0xffffffffL).toInt() + SizeUtils.getHeight(margin)
    }

    val defaultOptions = BoundStream(3, null, 2)
}
