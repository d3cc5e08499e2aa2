package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Binding of layout/layout_home_microbes_left_item.xml, whose root is the one nameText text. The mapper maps the root and
 * passes it in; it also sets dirtyFlags and the root tag.
 */
public final class MicrobesLeftItemBinding extends DataBindingBase {
    public final TextView nameText;
    /** The root view, whose layout tag the mapper clears. */
    public final View rootView;
    /** The same root, under the name the adapter reads. */
    public final View root;
    public long dirtyFlags;

    public MicrobesLeftItemBinding(Object bindingComponent, View root, TextView nameText) {
        super(0, root, bindingComponent);
        this.nameText = nameText;
        this.rootView = root;
        this.root = root;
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
