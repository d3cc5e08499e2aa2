package unnamed;

import android.view.View;

/**
 * The type that the decompiled library internal ExposedDropdownMenuDelegate (the material
 * library's dropdown end-icon delegate, R8-merged into this app) names: an R8-merged focus
 * listener (kind 2 there), which the library keeps internal. Nothing in this program creates it;
 * only the members that delegate uses are declared.
 */
public final class FocusHandler implements View.OnFocusChangeListener {
    public FocusHandler(Object target, int kind) {
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
    }
}
