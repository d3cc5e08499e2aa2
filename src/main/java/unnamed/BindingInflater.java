/*
 * Forwards to DataBindingUtil.inflate, with T picked by the caller's assignment.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Inflates a layout and returns its data binding. */
public final class BindingInflater {
    private BindingInflater() {
    }

    /**
     * With attachToParent false, parent only supplies layout params and the inflated root is not
     * added to it.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }
}
