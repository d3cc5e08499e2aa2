package unnamed;

import android.view.View;

/**
 * Binding of layout/layout_home_microbes_line.xml, a divider line with no views of its own. The
 * mapper passes its root views; the first is the root of the binding.
 */
public final class MicrobesLineBinding extends DataBindingBase {
    public long dirtyFlags;

    public MicrobesLineBinding(View[] roots) {
        super(0, roots[0], null);
        dirtyFlags = -1;
        for (View root : roots) {
            root.setTag(null);
        }
        setRootTag(roots);
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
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
