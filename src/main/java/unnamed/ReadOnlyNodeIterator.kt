/*
 * Walks node records in owner.data, where each record takes 5 ints and slot 3 holds how far the
 * cursor jumps to reach the next node. Each step returns a NodeView for the current index. The
 * owner's version is checked against the one captured at creation.
 */
package unnamed

import java.util.ConcurrentModificationException

class ReadOnlyNodeIterator : Iterator<NodeView> {
    private val kind: Int // 0 = iterates the owner's nodes, 1 = every call throws

    private val owner: NodeOwner
    private val end: Int
    private var cursor: Int

    private var expectedModCount: Int

    constructor(owner: NodeOwner, cursor: Int, end: Int) {
        kind = 0
        this.owner = owner
        this.end = end
        this.cursor = cursor
        this.expectedModCount = owner.version
        if (owner.isWriting) throw ConcurrentModificationException()
    }

    /**
     * An iterator built here throws NullPointerException from both hasNext and next.
     */
    constructor(owner: NodeOwner, end: Int, callback: UpHelper, workSpec: XHelper) {
        kind = 1

        this.owner = owner
        this.end = end
        this.cursor = owner.version
        this.expectedModCount = 0
    }

    override fun hasNext(): Boolean = when (kind) {
        0 -> cursor < end
        else -> throw NullPointerException()
    }

    override fun next(): NodeView = when (kind) {
        0 -> {
            val owner = owner
            val expectedModCount = owner.version
            if (expectedModCount != this.expectedModCount) throw ConcurrentModificationException()
            val index = cursor
            // Example: at index 2, data[13] = 3 moves the cursor to 5, and the walk stops once the
            // cursor reaches end.
            cursor = index + owner.data[index * 5 + 3]
            // The view carries the version captured at construction.
            NodeView(owner, index, this.expectedModCount)
        }
        else -> throw NullPointerException()
    }
}
