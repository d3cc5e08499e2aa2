/*
 * Brings a rectangle into view for an attached node. It finds the node's owning View, shifts the
 * supplied bounds from local to root coordinates, and asks that View to bring the rectangle on
 * screen. A null rectangle does nothing, and the method returns Unit cast to T.
 */
package unnamed

import android.graphics.Rect
import android.view.View

internal class RectRequester(
    val node: LocationTracker,
) : SuspendCall {
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> runSuspend(
        tp: CancellableResult,
        rect: Function0<*>,
    ): T {
        if (!node.node.isAttached) {
            ErrorUtils.throwIllegalState("Cannot get View because the Modifier node is not currently attached.")
        }
        val view = AstroUtils.requireOwner(NodeUtils.requireLayoutNode(node)) as View
        // Offset of the local origin in root coordinates
        val rootOffset = tp.localToRoot(0L)
        val rectInRoot = (rect() as ViewBounds?)?.translate(rootOffset)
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
        return Unit as T
    }
}
