/*
 * Base data-binding class that stores one LinearLayout as its container and passes 0 and the root
 * view to DataBindingBase.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.LinearLayout;

/**
 * DEFAULT_MODE is 0; nothing in this class reads it.
 */
public abstract class AbstractLinearBinding extends DataBindingBase {
    public static final int DEFAULT_MODE = 0;
    public final LinearLayout container;

    public AbstractLinearBinding(DataBindingComponent component, View view, LinearLayout linearLayout) {
        super(0, view, component);
        this.container = linearLayout;
    }
}
