package unnamed

import kotlin.jvm.internal.Ref

/**
 * Each time it runs, it stores the value read from owner into holder.
 */
class LocationCapture(
    private val holder: Ref.ObjectRef<Any?>,
    private val owner: DelegatingNode2,
) : () -> Unit {
    override fun invoke() {
        holder.element = owner.readValue()
    }
}
