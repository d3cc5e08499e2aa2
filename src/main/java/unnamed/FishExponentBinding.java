/*
 * Binds a layout whose ConstraintLayout root holds one FishExponentView, which the constructor
 * looks up once. dirtyFlags records whether a binding pass is still owed; no variables are bound,
 * so executeBindings only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneria.tide.ui.views.FishExponentView;

import com.brivanex.R;

public final class FishExponentBinding extends DataBindingBase {
    /**
     * Maps a view ID to its slot in the array that mapBindings returns: fish_exponent goes to slot
     * 1, read below as bindings[1], and slot 0 is the root.
     */
    public static final SparseIntArray viewsWithIds;
    public final FishExponentView fishExponentView;
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fish_exponent, 1);
    }

    public FishExponentBinding(View root) {
        this(root, mapBindings(root, 2, null, viewsWithIds));
    }

    private FishExponentBinding(View root, Object[] bindings) {
        super(0, root, null);
        this.fishExponentView = (FishExponentView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Marks the binding dirty, so hasPendingBindings reports true until the first
            // executeBindings.
            dirtyFlags = 1L;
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
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
