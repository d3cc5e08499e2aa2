/*
 * Animates a float from 0 to the delta that owner computes from offset. Each frame goes to a
 * ScrollOffsetLambda built from lastValue, the dispatcher and this scroll owner.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun ScrollOwner.runFloatAnimation(
    owner: Dispatcher,
    offset: Long,
    lastValue: Ref.FloatRef
) {
    val yValue = owner.toDelta(offset)
    val dragEvenLambda = ScrollOffsetLambda(lastValue, owner, this)
    val velo = DefaultAnimSpec()
    val convertToVector = FloatConverters.floatConverter.convertToVector
    val initialVelocity: Float? = 0f
    // without an initial velocity a zeroed copy of the initial value's vector is used
    val initialVelocityVector =
        initialVelocity?.let { convertToVector(it) } ?: convertToVector(0f).newVector()
    val animSpec =
        TargetAnimation<Float>(
            velo,
            initialValue = 0f,
            targetValue = yValue,
            initialVelocityVector = initialVelocityVector
        )
    // The starting state uses the value 0f and the same velocity vector given to the spec, so the
    // state and the spec begin from the same point.
    animate(AnimState(0f, initialVelocityVector), animSpec, Long.MIN_VALUE, FrameBlock(dragEvenLambda))
}
