/*
 * Routes Android drag events to a tree of drag-and-drop nodes under rootNode. onDrag wraps each
 * DragEvent and dispatches on its action. Location, entered and exited events go straight to the
 * root. Started and ended events visit the root and then its subtree. Only started and drop can
 * return true.
 */
package unnamed

import android.view.DragEvent
import android.view.View
import androidx.compose.ui.platform.`DragAndDropModifierOnDragListener$modifier$1`
import kotlin.jvm.internal.Ref

class DragAndDropListener(drawFunction: CanvasDrawFunction) : View.OnDragListener,
    DragEventHandler {

    private val rootNode = DragDropRootNode(PlacementStrategy.DEFAULT)
    private val targets = DragTargets(0)
    private val modifierListener = `DragAndDropModifierOnDragListener$modifier$1`(this)

    override fun onDrag(view: View, event: DragEvent): Boolean {
        val dragEvent = DragEventWrapper(event)
        val action = event.action
        val root = rootNode
        return when (action) {
            2 -> {
                root.onDragLocation(dragEvent)
                false
            }

            // ref starts false and is handed to DragStartVisitor; its value after the walk is the
            // result. The subtree is traversed only if the root answers ContinueTraversal. Every
            // entry in targets then receives dispatchStarted.
            1 -> {
                val ref = Ref.BooleanRef().apply { element = false }
                val action = DragStartVisitor(dragEvent, root, ref)
                if (action.invoke(root) === TraversalResult.ContinueTraversal) {
                    FloatFormatter.traverse(root, action)
                }
                val became = ref.element
                val iterator = TargetIterator(targets)
                while (iterator.hasNext()) {
                    (iterator.next() as DragDropRootNode).dispatchStarted(dragEvent)
                }
                became
            }

            // On drag end, MultiCaseLambda case 6 visits the root and, if allowed, the subtree;
            // the result is always false.
            4 -> {
                val action = MultiCaseLambda(dragEvent, 6)
                if (action.invoke(root) === TraversalResult.ContinueTraversal) {
                    FloatFormatter.traverse(root, action)
                }
                false
            }

            5 -> {
                root.onDragEntered(dragEvent)
                false
            }

            6 -> {
                root.onDragExited(dragEvent)
                false
            }

            3 -> root.onDrop(dragEvent)

            else -> false
        }
    }
}
