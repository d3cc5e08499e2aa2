/*
 * Mode 0 invalidates the outer reference of p, if present, and returns Unit; any other mode
 * returns a rectangle at 0L sized to p, or null.
 */
package unnamed

class DeferredActionLambda(val p: CancellableResult, val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                p.outer?.invalidate()
                Unit
            }
            else -> {
                // no bounds unless the node is attached
                val attached = if (p.node().isAttached) p else null
                if (attached != null) Geometry.rectOf(0L, Geometry.toSize(attached.size)) else null
            }
        }
    }
}
