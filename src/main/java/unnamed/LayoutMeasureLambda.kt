/*
 * Computes the owner's shape outline for the drawing scope's current size and stores it in the
 * shared reference, so the caller can read the outline after running this lambda.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class LayoutMeasureLambda(
    @JvmField val constraints: Ref.ObjectRef<ShapeOutline>,
    @JvmField val owner: OutlineNode,
    @JvmField val result: DrawingScope
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val shape = owner.shape
        val result = this.result
        val size = result.drawState.currentSize()
        result.layoutDirection
        val outline = shape.createOutline(size, result)
        constraints.element = outline
    }
}
