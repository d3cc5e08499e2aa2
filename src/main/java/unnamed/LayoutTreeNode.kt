package unnamed

/** A node of a layout tree; [owner] is null while the node is detached. */
interface LayoutTreeNode {
    val owner: NodeOwner?
}
