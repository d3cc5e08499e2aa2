/*
 * Data binding for a layout whose ConstraintLayout root holds a TextView with id content, which is
 * passed to the parent class. It has no bound variables, so executing bindings only clears the
 * dirty flag. The constructor and invalidateAll both mark the binding dirty and then run pending
 * bindings right away.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class TextContentBinding extends UpgradeItemBinding {
    public static final SparseIntArray CONTENT_ID_MAP;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        CONTENT_ID_MAP = sparseIntArray;
        // Slot 1 of the bindings array is the content view; slot 0 is the root.
        sparseIntArray.put(R.id.content, 1);
    }

    public TextContentBinding(View view) {
        this(view, DataBindingBase.mapBindings(view, 2, null, CONTENT_ID_MAP));
    }

    private TextContentBinding(View view, Object[] mapBindings) {
        super(null, view, (TextView) mapBindings[1]);
        // The flag is -1 while views are tagged, then set to 1 under the lock just before
        // executePendingBindings.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        executePendingBindings();
    }

    @Override // unnamed.DataBindingBase
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        executePendingBindings();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override // unnamed.DataBindingBase
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
