/*
 * Plain holder for a ConstraintLayout root with title and subtitle text views, filled in by the
 * constructor with no lookups or binding logic.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleSubtitleBinding {

    public final ConstraintLayout root;
    public final TextView subtitle;
    public final TextView title;

    public TitleSubtitleBinding(ConstraintLayout rootView, TextView title2, TextView subtitle2) {
        this.root = rootView;
        this.title = title2;
        this.subtitle = subtitle2;

    }

}
