package unnamed

import android.graphics.Rect
import android.view.View

class RectRequester(
    val node: AttachableNode,
) : BringIntoViewHandler {
    override suspend fun bringIntoView(
        tp: TideEngineHolder,
        rect: () -> FloatBounds?,
    ) {
        // The owner view can only be resolved while attached, so a detached node throws first.
        if (!(node as BaseModifierNode).node.isAttached) {
            StateChecks.throwIllegalState("Cannot get View because the Modifier node is not currently attached.")
        }
        val view = LayoutNodeUtils.requireOwner(NodeUtils.requireLayoutNode(node)) as View
        // Offset of the local origin in root coordinates
        val rootOffset = tp.localToRoot(0L)
        // A null rect skips the request; otherwise bounds are truncated to whole pixels, e.g. 10.7
        // becomes 10.
        val rectInRoot = rect()?.translate(rootOffset)
        if (rectInRoot != null) {
            view.requestRectangleOnScreen(
                Rect(
                    rectInRoot.left.toInt(),
                    rectInRoot.top.toInt(),
                    rectInRoot.right.toInt(),
                    rectInRoot.bottom.toInt()
                ),
                false
            )
        }
    }
}
