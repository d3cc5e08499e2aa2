/*
 * Abstract binding base that passes its three constructor arguments straight to DataBindingBase
 * and fixes ROOT_TAG at 0.
 */
package unnamed;

import android.view.View;

public abstract class ItemBindingBase extends DataBindingBase {
    public static final int ROOT_TAG;

    public ItemBindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    static {
        ROOT_TAG = 0;
    }
}
