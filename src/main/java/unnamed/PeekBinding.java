/*
 * Data-binding class for a peek layout whose ConstraintLayout root holds title, content, peek_time
 * and peek TextViews. The base constructor receives the content, peek, peek_time and title views,
 * in that order. Construction clears the root's tag, tags the root with this binding, then leaves
 * one dirty bit set and requests a rebind so that the first pass runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

public final class PeekBinding extends PeekBindingBase {

    // Non-zero while bindings are pending.
    public long mDirtyFlags = -1L;


    /**
     * View id to slot: title 1, content 2, peek_time 3, peek 4. With the root at 0 this gives the
     * 5 slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.peek_time, 3);
        sViewsWithIds.put(R.id.peek, 4);
    }

    /**
     * Clears the dirty flags.
     */
    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    /**
     * Check dirty flag.
     * <p>
     *
     * @return true, if dirty flag is set
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0x0L) return false;
        }
        return true;
    }

    public PeekBinding(View root) {
        this(root, DataBindingBase.mapBindings(root, 5, null, sViewsWithIds));
    }

    private PeekBinding(View root, Object[] bindings) {
        // The argument order is content, peek, peek_time, title, which differs from the slot
        // numbering. The base receives a null binding component.
        super(null, root, (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1]);
        ConstraintLayout viewDataBinding = (ConstraintLayout) bindings[0];
        viewDataBinding.setTag(null);
        setRootTag(root);

        /**
         * Mark the binding as having pending bindings.
         */
        synchronized (this) {
            // Replaces the initial -1 with bit 0 alone. hasPendingBindings stays true until
            // clearDirtyFlags resets the flags to 0.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
