/*
 * checkResources reads a context's resources, and reads them once more plus a constant when they
 * are not an AbstractModifierNode; it returns nothing.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class SafeContextWrapper extends ContextWrapper {
    public static final Object NULL_PLACEHOLDER = null;

    protected SafeContextWrapper() {
        super(null);
    }

    public static void checkResources(Context c) {
        if (!(c.getResources() instanceof AbstractModifierNode)) {
            c.getResources();
            int zero = BaseComponent.ZERO;
        }
    }
}
