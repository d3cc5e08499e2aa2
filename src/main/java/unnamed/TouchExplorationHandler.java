package unnamed;

import android.view.accessibility.AccessibilityManager;

/**
 * The type that the decompiled library internal ExposedDropdownMenuDelegate (the material
 * library's dropdown end-icon delegate, R8-merged into this app) names: an R8-merged touch-
 * exploration listener (kind 1 there), which the library keeps internal. Nothing in this program
 * creates it; only the members that delegate uses are declared.
 */
public final class TouchExplorationHandler implements AccessibilityManager.TouchExplorationStateChangeListener {
    public TouchExplorationHandler(Object target, int kind) {
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
    }
}
