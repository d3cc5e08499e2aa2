/*
 * Copies the page actions of a scrollable semantics node into accessibility node info. Each of the
 * four directions is looked up in the node's config and, when present, added with the matching
 * platform action id and the node's action value.
 */
package unnamed;

import kotlin.jvm.JvmStatic;

public abstract class ScrollActionsKt {

  /**
   * Adds page up, down, left and right actions to the node info when the semantics node is
   * scrollable and provides them.
   */
  @JvmStatic
  public static final void addScrollActions(NodeBuilder nodeInfo, final LayoutElement2 semanticsNode) {
    // A node that is not scrollable gets no page actions at all.
    if (CoroutineLauncher.isScrollable(semanticsNode)) {
      // One variable is reused for all four lookups. A null result skips only that direction, so a
      // node may expose any subset of the four.
      AccessibilityAction pageUp$iv = (AccessibilityAction)Preconditions.getOrNull(semanticsNode.config, SemanticsActions.PageUp);
      AccessibilityActionCompat it;
      if (pageUp$iv != null) {
        it = new AccessibilityActionCompat(android.R.id.accessibilityActionPageUp, pageUp$iv.action);
        nodeInfo.addAction(it);
      }

      pageUp$iv = (AccessibilityAction)Preconditions.getOrNull(semanticsNode.config, SemanticsActions.PageDown);
      if (pageUp$iv != null) {
        it = new AccessibilityActionCompat(android.R.id.accessibilityActionPageDown, pageUp$iv.action);
        nodeInfo.addAction(it);
      }

      pageUp$iv = (AccessibilityAction)Preconditions.getOrNull(semanticsNode.config, SemanticsActions.PageLeft);
      if (pageUp$iv != null) {
        it = new AccessibilityActionCompat(android.R.id.accessibilityActionPageLeft, pageUp$iv.action);
        nodeInfo.addAction(it);
      }

      pageUp$iv = (AccessibilityAction)Preconditions.getOrNull(semanticsNode.config, SemanticsActions.PageRight);
      if (pageUp$iv != null) {
        it = new AccessibilityActionCompat(android.R.id.accessibilityActionPageRight, pageUp$iv.action);
        nodeInfo.addAction(it);
      }
    }

  }
}
