package unnamed;

import android.view.View;

/**
 * The type that an R8-merged case of AnimatorUpdateHandler (kind 1) names: the base of a text
 * field's end-icon delegates in the material library, which keeps it internal. Nothing in this
 * program creates it; only the member that case reads is declared.
 */
public abstract class AlphaTarget {
    /** The end icon whose alpha the case animates. */
    public View drawable;
}
