/*
 * Dispatches only the part of dx not yet consumed, converted and possibly reversed by
 * scrollHandler, then advances previousValue by what the session's handler actually consumed, so
 * each call feeds the remainder; dy is ignored.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ScrollOffsetLambda(
    val previousValue: Ref.FloatRef,
    val scrollHandler: ScrollHandler,
    val session: ScrollSession
) : Lambda<Unit>(2),
    Function2<Float, Float, Unit> {
    override fun invoke(dx: Float, dy: Float) {
        val delta = dx - previousValue.element
        val deltaUnits = scrollHandler.reverseIfNeeded(
            scrollHandler.toOffset(delta)
        )
        val handler = session.scrollHandler
        val queueScroll = ScrollHandler.dispatchScroll(handler, handler.nestedScope, deltaUnits, 1)
        val deltaPixels = scrollHandler.toFloat(
            scrollHandler.reverseConsumed(queueScroll)
        )
        previousValue.element += deltaPixels
    }
}
