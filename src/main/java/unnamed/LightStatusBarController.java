/*
 * Insets controller variant that reads the light-status-bar state from the window insets
 * controller's appearance flags.
 */
package unnamed;

import android.view.Window;

public final class LightStatusBarController extends InsetsControllerImpl {
    // 8 is WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
    @Override
    public final boolean isLightStatusBar() {
        return (this.insetsController.getSystemBarsAppearance() & 8) != 0;
    }

    /**
     * Passes both arguments straight to the superclass.
     */
    public LightStatusBarController(Window window, KeyboardHelper keyboardHelper) {
        super(window, keyboardHelper);
    }
}
