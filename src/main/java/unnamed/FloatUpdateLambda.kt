/*
 * Calls the suspend handler stored in the parent node's locals with an offset packing 0 as x and
 * delta as y, and returns the y of the offset it gets back.
 */
package unnamed

class FloatUpdateLambda(private val parent: AnimationController, private val delta: Float) {

    suspend fun update(): Float {
        // Fails if no handler is stored; the handler must return a PackedOffset or the cast below
        // throws.
        val updateRange = (LocalLookup.valueOf(parent.node.locals, FloatToIntConverter.handlerKey) as (suspend (PackedOffset) -> Any?)?)
            ?: Checks.fail("Required value was null.")
        val velocity = parent.node.locals.get(PreferenceKeys.velocityKey)
        val packed = PackedOffset(Offsets.pack(0f, delta))
        val result = updateRange(packed)
        return PackedOffset.getDy((result as PackedOffset).packedValue)
    }
}
