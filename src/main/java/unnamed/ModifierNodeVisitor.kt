/*
 * Walks a layout element's modifier nodes and delivers the held KeyInput to each Listener2 among
 * nodes whose kind set has bit 8. The whole walk is skipped when the head's aggregate child kind
 * set lacks that bit.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class ModifierNodeVisitor(
    private val owner: LayoutElement,
    private val holder: Ref.ObjectRef<KeyInput>
) : Function0<Unit> {

    // Notifies every node of kind 8, descending into delegating parents
    override fun invoke() {
        val chain = owner.nodes.head
        if ((chain.aggregateChildKindSet and 8) != 0) {
            var localNode: ModifierElement? = owner.nodes.innerHead
            while (localNode != null) {
                if ((localNode.kindSet and 8) != 0) {
                    var c: ModifierElement? = localNode
                    var nodeList: NodeStack? = null
                    while (c != null) {
                        if (c is Listener2) {
                            val keyInfoListener = c as Listener2?
                            val isDirty = keyInfoListener!!.shouldNotify()
                            if (isDirty) holder.element.isDirty = true
                            keyInfoListener.onEvent(holder.element)
                        } else if ((c!!.kindSet and 8) != 0 && c is ParentNode) {
                            val delegate: ParentNode = c as ParentNode
                            var count = 0
                            var current = delegate.children
                            while (current != null) {
                                if ((current.kindSet and 8) != 0) {
                                    count++
                                    if (count == 1) {
                                        c = current
                                    } else {
                                        if (nodeList == null) {
                                            nodeList = NodeStack(arrayOfNulls<ModifierElement>(16))
                                        }
                                        if (c != null) {
                                            nodeList?.add(c!!)
                                            c = null
                                        }
                                        nodeList?.add(current)
                                    }
                                }
                                current = current.sibling
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        // Moves to the next node pop yields from nodeList; the inner loop ends
                        // when it yields null, including when nodeList was never created.
                        c = pop(nodeList)
                    }
                }
                localNode = localNode.next
            }
        }
    }
}
