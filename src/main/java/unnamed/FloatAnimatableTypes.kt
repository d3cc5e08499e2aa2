package unnamed

import kotlin.coroutines.CoroutineContext

// The types that FloatAnimatable (the bring-into-view animation state of Compose that the
// R8-merged case 1 of MapTaskCoroutine drives) names. The library keeps them internal and nothing
// in this program creates them: only the members FloatAnimatable uses.

/** What a FloatAnimatable is made from: the animation it runs frames of. */
abstract class AnimationHost {
    abstract fun frameClock(): Any?
}

/** The coroutine-context element (under CoroutineContextKey) that scales animation durations. */
interface ScaleContext : CoroutineContext.Element {
    fun scaleFactor(): Float
}

/** One animation frame of FloatAnimatable.animateToZero at [timeScale], handing the step to [usePx]. */
class AnimationFrameLambda(
    @JvmField val state: Any?,
    @JvmField val timeScale: Float,
    @JvmField val usePx: (Float) -> Unit
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {}
}
