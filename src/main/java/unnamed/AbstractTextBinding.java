/*
 * Abstract data-binding class that holds one TextView; it declares no local observable fields and
 * passes 0 to the base constructor, the same value LOCAL_FIELD_COUNT holds.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.TextView;

public abstract class AbstractTextBinding extends DataBindingBase {
    public static final int LOCAL_FIELD_COUNT;

    public final TextView textView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public AbstractTextBinding(DataBindingComponent dataBindingComponent, View view, TextView textView) {
        super(0, view, dataBindingComponent);
        this.textView = textView;
    }
}
