/*
 * State list drawable that shows one drawable in every state and tints it with tintColor while
 * selected. onStateChange scans the new state set for state_selected, sets or clears a SRC_ATOP
 * colour filter, then lets StateListDrawable pick the matching entry.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public final class TintedStateDrawable extends StateListDrawable {
    public final int tintColor;

    public TintedStateDrawable(Drawable drawable, int tintColor) {
        this.tintColor = tintColor;
        // The selected entry and the empty catch-all entry share the drawable, so only the colour
        // filter changes between states.
        addState(new int[]{android.R.attr.state_selected}, drawable);
        addState(new int[0], drawable);
    }

    @Override // android.graphics.drawable.Drawable, android.graphics.drawable.StateListDrawable
    public final boolean isStateful() {
        // Always true, so the framework forwards state changes here and the tint can follow
        // selection.
        return true;
    }

    @Override // android.graphics.drawable.StateListDrawable, android.graphics.drawable.Drawable
    public final boolean onStateChange(int[] stateSet) {
        boolean selected;
        int length = stateSet.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                selected = false;
                break;
            } else if (stateSet[index] == android.R.attr.state_selected) {
                selected = true;
                break;
            } else {
                index++;
            }
        }
        if (selected) {
            setColorFilter(this.tintColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
        // The superclass result tells the caller whether the chosen entry changed, not whether the
        // tint did.
        return super.onStateChange(stateSet);
    }
}
