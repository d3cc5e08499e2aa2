package unnamed

import kotlin.math.max

/**
 * Suspending checks over the events returned by [ProcessScope.evaluate].
 */
object SuspendingCheckUtils {
    /**
     * Waits for events until every change of one event passes the check, then returns the first
     * change of that event. With [strict] a change passes when it is [Dish.pressed] and neither
     * [Dish.isWebmOnly] nor [Dish.isEnded]; otherwise [isPressStart] decides.
     */
    suspend fun checkUntilReady(scope: ProcessScope, strict: Boolean, sig: ResultHolder): Dish {
        var data = scope.evaluate(sig)
        // One failing change discards the whole event. A new event is evaluated and continue@last
        // scans it from its first change.
        last@ while (true) {
            val currentState: List<Dish> = data.pages
            for (i in 0 until currentState.size) {
                val change = currentState[i]
                val waitForNext =
                    if (strict) {
                        change.isWebmOnly || change.isEnded || !change.pressed
                    } else {
                        !isPressStart(change)
                    }
                if (waitForNext) {
                    data = scope.evaluate(sig)
                    continue@last
                }
            }
            // Needs at least one change. An empty event passes the loop and indexing [0] throws.
            return data.pages[0]
        }
    }

    /**
     * Calls [checkUntilReady] with [ResultHolder.Main], in strict mode when bit 0 of [flags]
     * is set.
     */
    suspend fun checkUntilReadyWithDefaults(
        scope: ProcessScope,
        flags: Int
    ) = checkUntilReady(scope, flags and 1 != 0, ResultHolder.Main)

    /**
     * Waits until every change of an event has ended without being pressed or consumed and returns
     * the first change of that event. Returns null as soon as a change is consumed, lies outside
     * the bounds of [ProcessScope.holder], or the [ResultHolder.Final] pass consumes one.
     */
    suspend fun checkWithFinalPass(scope: ProcessScope, sigEnforce: ResultHolder): Dish? {
        var data = scope.evaluate(sigEnforce)
        while (true) {
            val currentState: List<Dish> = data.pages
            var allEnded = true
            for (i in 0 until currentState.size) {
                val change = currentState[i]
                // A single change that is consumed, not yet ended, or still pressed means the
                // event is not finished.
                if (change.isWebmOnly || !change.isEnded || change.pressed) {
                    allEnded = false
                    break
                }
            }
            if (allEnded) {
                return currentState[0]
            }
            for (i in 0 until currentState.size) {
                val change = currentState[i]
                if (change.isWebmOnly) {
                    return null
                }

                val beforeSize = scope.holder.packedSize
                val holder = scope.holder
                val afterSize = holder.toPixelSize(requireOwner(holder).settings.minTargetSize)
                // The high 32 bits hold the width and the low 32 bits the height. With a target of
                // 48x48 and bounds of 40x30, the padding is (4, 9). Axes already large enough get
                // 0.
                val boundsSize = holder.packedSize
                // Half of the amount by which the target size exceeds the bounds, per axis
                val padding = packFloats(
                    max(0f, SizeUtils.width(afterSize) - (boundsSize shr 32).toInt()) / 2f,
                    max(0f, SizeUtils.height(afterSize) - (boundsSize and 0xffffffffL).toInt()) / 2f
                )

                if (isOutsideBounds(change, beforeSize, padding)) {
                    return null
                }
            }

            // After each main pass that returns nothing, the Final pass is checked. A change
            // consumed there gives null before the next event is awaited.
            val finalData = scope.evaluate(ResultHolder.Final)
            for (i in 0 until finalData.pages.size) {
                if (finalData.pages[i].isWebmOnly) {
                    return null
                }
            }

            data = scope.evaluate(sigEnforce)
        }
    }

    val defaultOptions = BoundStream(3, null, 2)
}
