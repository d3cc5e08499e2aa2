package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.TextView;

/**
 * Base of an input with two values, whole hours and minutes.
 */
public abstract class AbstractFabBinding extends DataBindingBase {
    public final TextView hoursView;
    public final TextView minutesView;

    public AbstractFabBinding(DataBindingComponent component, View root, TextView hoursView, TextView minutesView) {
        super(0, root, component);
        this.hoursView = hoursView;
        this.minutesView = minutesView;
    }
}
