package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * The type that the decompiled library internal ExposedDropdownMenuDelegate (the material
 * library's dropdown end-icon delegate, R8-merged into this app) names: an R8-merged touch
 * listener of its field (kind 0 there), which the library keeps internal. Nothing in this program
 * creates it; only the members that delegate uses are declared.
 */
public final class DropdownTouchListener implements View.OnTouchListener {
    public DropdownTouchListener(Object target, int kind) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
