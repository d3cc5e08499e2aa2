package unnamed;

import android.view.View;
import android.widget.Space;

/**
 * Binding of a blank list item; its only view is the root Space, which the mapper hands in.
 */
public final class AdapterSpaceItemBinding extends DataBindingBase {
    public final Space rootView;
    public long dirtyFlags = -1L;

    public AdapterSpaceItemBinding(Object bindingComponent, View root, Space rootView) {
        super(0, root, bindingComponent);
        this.rootView = rootView;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
