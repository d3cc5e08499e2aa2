/*
 * Adapts a MaterialButton to the AstroUtils property contract: flingChild writes the float through
 * MaterialButton.c and getScrollRange reads it through MaterialButton.b, both after casting the
 * target to MaterialButton.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

public final class ButtonCornerRadiusProperty extends AstroUtils {
    @Override // unnamed.AstroUtils
    public final void flingChild(AnimatedTarget materialButton, float f) {
        MaterialButton.c((MaterialButton) materialButton, f);
    }

    @Override // unnamed.AstroUtils
    public final float getScrollRange(AnimatedTarget materialButton) {
        return MaterialButton.b((MaterialButton) materialButton);
    }
}
