package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Binding of layout/layout_model_compare_table_single_text.xml, whose root is the one valueText text. The mapper maps the root and
 * passes it in; it also sets dirtyFlags and the root tag.
 */
public final class ModelCompareSingleTextBinding extends DataBindingBase {
    public final TextView valueText;
    /** The root view, whose layout tag the mapper clears. */
    public final View rootView;
    public long dirtyFlags;

    public ModelCompareSingleTextBinding(Object bindingComponent, View root, TextView valueText) {
        super(0, root, bindingComponent);
        this.valueText = valueText;
        this.rootView = root;
    }

    @Override
    public void resetDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
