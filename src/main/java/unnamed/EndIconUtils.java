package unnamed;

import com.google.android.material.internal.CheckableImageButton;

/**
 * The type an R8-merged case of MultiCallback names (material's end-icon refresh). The library
 * keeps it internal, and nothing in this program creates an end-icon delegate that calls it.
 */
public final class EndIconUtils {
    private EndIconUtils() {
    }

    public static void refreshIcon(CheckableImageButton iconView, Object iconState, CharSequence contentDescription) {
    }
}
