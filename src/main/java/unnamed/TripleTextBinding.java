/*
 * Abstract base for bindings with a left, title and right TextView. It does not look up ids
 * itself: it stores the views its caller has already found and passes the optional
 * DataBindingComponent to the base.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.TextView;

public abstract class TripleTextBinding extends DataBindingBase {
    public static final int NO_ID = 0;
    public final TextView leftText;
    public final TextView titleText;
    public final TextView rightText;

    public TripleTextBinding(
            DataBindingComponent localFieldComponent,
            View root,
            TextView leftText,
            TextView titleText,
            TextView rightText) {
        super(0, root, localFieldComponent);
        this.leftText = leftText;
        this.titleText = titleText;
        this.rightText = rightText;
    }
}
