/*
 * Binding for a layout whose only bound view is the root itself, with no variables. The dirty flag
 * records the one pass due after construction, and executeBindings clears it.
 */
package unnamed;

import android.view.View;

public final class RootViewBinding extends DataBindingBase {

    public long mDirtyFlags = -1L;
    public final View root;

    /** Creates a RootViewBinding from an inflated View. */
    public RootViewBinding(View rootView) {
        super(0, rootView, null);
        // One slot with no include table and no id table, so slot 0 is the root view.
        Object[] objs = DataBindingBase.mapBindings(rootView, 1, null,
                null);
        root = (View) objs[0];
        root.setTag(null);
        setRootTag(rootView);
        synchronized (this) {
            // Set under the lock so that hasPendingBindings on another thread sees it.
            // requestRebind then schedules executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

}
