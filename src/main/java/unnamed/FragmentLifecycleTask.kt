/*
 * Variant 0 attaches node; any other variant invalidates node only while its lifecycle state is
 * pending.
 */
package unnamed

class FragmentLifecycleTask(val node: DelegatingNode2, val variant: Int): () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> node.attach()
            else -> if (node.lifecycleState.pending) {
                NodeInvalidation.invalidate(node)
            }
        }
    }
}
