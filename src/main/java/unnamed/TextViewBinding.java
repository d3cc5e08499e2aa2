/*
 * Binding that holds a single TextView and has no bound variables. dirtyFlags is 1 after
 * invalidation and 0 after executeBindings, and every access takes the instance lock so that
 * hasPendingBindings sees a consistent value.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.TextView;

public final class TextViewBinding extends DataBindingBase {
    public static final int DEFAULT_FLAGS = 0;
    public long dirtyFlags;
    public final TextView textView;

    public TextViewBinding(DataBindingComponent dataBinding, View view, TextView textView) {
        super(0, view, dataBinding);
        this.textView = textView;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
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
            return this.dirtyFlags != 0;
        }
    }

    public final void requestRebind() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        executePendingBindings();
    }
}
