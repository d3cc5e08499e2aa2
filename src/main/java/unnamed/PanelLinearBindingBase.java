package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.LinearLayout;

public abstract class PanelLinearBindingBase extends DataBindingBase {

    public static final int sDefaultFlags = 0;

    public final LinearLayout container;

    /**
     * @param component the binding component, may be null
     * @param view      the root view for the binding
     * @param container the bound {@link LinearLayout}
     */
    public PanelLinearBindingBase(DataBindingComponent component, View view, LinearLayout container) {
        super(sDefaultFlags, view, component);
        this.container = container;
    }
}
