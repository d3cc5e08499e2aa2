/*
 * Per-frame animation callback: offers the spring the change since the previous frame's value,
 * records the new value and converted velocity, and stops the animation on a large unconsumed
 * remainder.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class SpringStepLambda(val startValue: Ref.FloatRef, val spring: SpringHandler, val lastValue: Ref.FloatRef, val onDone: DoneSignal) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) { val frame = p1 as AnimationFrame
        val current = (frame.valueState.value as Number).toFloat(); val delta = current - startValue.element
        val consumed = spring.consume(delta); startValue.element = (frame.valueState.value as Number).toFloat()
        val converted = ((frame.typeConverter.convertToFloat as (Any?) -> Any?)(frame.velocity) as Number).toFloat()
        lastValue.element = converted
        // For example, a delta of 3.0 with 2.0 consumed leaves 1.0, which is over 0.5, so the
        // frame stops running and onCancel fires.
        if (abs(delta - consumed) > 0.5f) { frame.runningState.value = false; frame.onCancel.invoke() }
        return Unit
    }
}
