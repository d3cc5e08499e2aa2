/*
 * Binds a layout whose root is a LinearLayout and keeps its three edit texts as fields. Unlike the
 * single-view bindings, it maps from an array of root views. Construction ends with invalidateAll,
 * which sets the single dirty bit under the lock and runs executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.brivanex.R;

public final class EditFieldsBinding extends DataBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public final EditText input1;
    public final EditText input2;
    public final EditText input3;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.d, 1);
        sViewsWithIds.put(R.id.m, 2);
        sViewsWithIds.put(R.id.s, 3);
    }

    /**
     * The first array element is the root passed to the base class, so an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public EditFieldsBinding(@NonNull View[] afterView) {
        super(0, afterView[0], null);
        // Four slots: 0 is the root, and 1 to 3 come from the ids d, m and s.
        Object[] views = DataBindingBase.mapBindingsArray(afterView, 4, null, sViewsWithIds);
        final EditText input1 = (EditText) views[1];
        final EditText input2 = (EditText) views[2];
        final EditText input3 = (EditText) views[3];
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        // All bits set until invalidateAll narrows it to 1.
        dirtyFlags = -1;
        final LinearLayout root = (LinearLayout) views[0];
        root.setTag(null);
        setRootTag(afterView);

        invalidateAll();
    }

    @Override
    public void clearDirtyFlags() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        executeBindings();
    }
}
