package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Binding of layout/layout_mine_title_item.xml, whose root is the one titleText text. The mapper maps the root and
 * passes it in; it also sets dirtyFlags and the root tag.
 */
public final class MineTitleItemBinding extends DataBindingBase {
    public final TextView titleText;
    /** The root view, whose layout tag the mapper clears. */
    public final View rootView;
    public long dirtyFlags;

    public MineTitleItemBinding(Object bindingComponent, View root, TextView titleText) {
        super(0, root, bindingComponent);
        this.titleText = titleText;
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
