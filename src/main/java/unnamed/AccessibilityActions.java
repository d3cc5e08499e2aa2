/*
 * Adds the platform set-progress accessibility action to a node, labelled from the element's
 * SET_PROGRESS entry, but only when the element is enabled and that entry exists.
 */
package unnamed;

import kotlin.jvm.JvmStatic;

public abstract class AccessibilityActions {
    @JvmStatic
    public static final void addSetProgressAction(NodeInfo nodeInfo, SemanticElement element) {
        if (SemanticsChecks.isEnabled(element)) {
            ActionEntry entry = (ActionEntry) ConfigLookup.getOrNull(element.config, SemanticActions.SET_PROGRESS);
            if (entry != null) {
                nodeInfo.addAction(new NodeAction(android.R.id.accessibilityActionSetProgress, entry.label));
            }
        }
    }
}
