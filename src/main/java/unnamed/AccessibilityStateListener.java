/*
 * Keeps the owner's list of enabled accessibility services in step with the accessibility manager.
 * The list is fetched again when accessibility turns on and set to an empty list when it turns
 * off.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

import kotlin.collections.CollectionsKt;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {

    public final AccessibilityController owner;

    public AccessibilityStateListener(AccessibilityController owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean enable) {
        // -1 sets every feedback-type bit, so services of all kinds are listed.
        owner.enabledServices = enable
                ? owner.accessibilityManager.getEnabledAccessibilityServiceList(-1)
                : CollectionsKt.emptyList();
    }
}
