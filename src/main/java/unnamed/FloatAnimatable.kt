/*
 * Advances frames through withFrameNanos while the absolute value is at least 0.01, and calls
 * useDelta after each frame. If the value is still not exactly zero afterwards, one more frame
 * callback runs with 17. The time scale comes from the coroutine context and defaults to 1.
 * isAnimating refuses overlapping calls.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class FloatAnimatable(drawScopeInfo: AnimationHost) {
    val frameClock = drawScopeInfo.frameClock()
    var isAnimating = false

    var value = 0f
    var lastFrameTime: Long = Long.MIN_VALUE
    var velocity: AnimationVector1D = zeroVector

    companion object {
        val zeroVector = AnimationVector1D(0f)
    }

    suspend fun animateToZero(usePx: (Float) -> Unit, useDelta: () -> Unit) {
        if (isAnimating) {
            Logger2.fail("animateToZero called while previous animation is running")
            return
        }
        val currentCoroutineContext =
            coroutineContext[CoroutineContextKey.INSTANCE] as ScaleContext?
        val timeScale = currentCoroutineContext?.scaleFactor() ?: 1f
        isAnimating = true
        try {
            while (abs(value) >= 0.01f) {
                withFrameNanos(AnimationFrameLambda(this, timeScale, usePx))
                useDelta()
                // A time scale of zero ends the loop after one frame, so the trailing step below
                // handles whatever value is left.
                if (timeScale == 0.0f) break

            }
            if (value != 0f) {
                withFrameNanos(CallbackLambda(17, this, usePx))
                useDelta()
            }
        } finally {
            // Runs even on cancellation, so the next call starts with the initial frame time, zero
            // velocity and the flag cleared.
            lastFrameTime = Long.MIN_VALUE
            velocity = zeroVector
            isAnimating = false
        }
    }
}
