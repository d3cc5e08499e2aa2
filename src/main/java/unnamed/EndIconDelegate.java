package unnamed;

import com.google.android.material.internal.CheckableImageButton;

/**
 * The type an R8-merged case of MultiCallback names (material's end-icon delegate of a text
 * field). The library keeps it internal, and nothing in this program creates it.
 */
public final class EndIconDelegate {
    public CheckableImageButton endIconView;
    public Object iconState;
}
