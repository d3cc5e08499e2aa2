package unnamed;

import android.widget.AutoCompleteTextView;

/**
 * The type that the decompiled library internal ExposedDropdownMenuDelegate (the material
 * library's dropdown end-icon delegate, R8-merged into this app) names: the dismiss listener of
 * its field's popup, which the library keeps internal. Nothing in this program creates it; only
 * the members that delegate uses are declared.
 */
public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public DropdownDismissListener(ExposedDropdownMenuDelegate delegate) {
    }

    @Override
    public final void onDismiss() {
    }
}
