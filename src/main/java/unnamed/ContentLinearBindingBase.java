package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Base for bindings that expose one LinearLayout. The base constructor always receives
 * sDefaultFlags, which is 0.
 */
public abstract class ContentLinearBindingBase extends DataBindingBase {

    public static final int sDefaultFlags = 0;

    public final LinearLayout container;

    /**
     * @param component the binding component, may be null
     * @param view      the root view for the binding
     * @param container the bound {@link LinearLayout}
     */
    public ContentLinearBindingBase(DataBindingComponent component, View view, LinearLayout container) {
        super(sDefaultFlags, view, component);
        this.container = container;
    }
}
