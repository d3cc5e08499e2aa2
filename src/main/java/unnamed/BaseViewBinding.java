/*
 * Abstract base for view bindings that hands its local field count, root view and binding
 * component straight to DataBindingBase.
 */
package unnamed;

import android.view.View;

public abstract class BaseViewBinding extends DataBindingBase {

    public static final int NO_ID = 0;


    public BaseViewBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);

    }

}
