/*
 * Binds one row of the right microbes list. The static table maps the ten value ids to slots 1 to
 * 10, mapBindings collects the root and those views into an array, and the private constructor
 * casts each slot into a field. The dirty flags are read and written under the binding's lock.
 * They start non-zero, so hasPendingBindings reports pending work until resetDirtyFlags zeroes
 * them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivanex.R;

/**
 * Binding of layout/layout_home_microbes_right_item.xml. One row of the right microbes list: ten
 * value cells.
 */
public final class MicrobesRightItemBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root; the views with ids take slots 1 to 10.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.value_1, 1);
        viewsWithIds.put(R.id.value_2, 2);
        viewsWithIds.put(R.id.value_3, 3);
        viewsWithIds.put(R.id.value_4, 4);
        viewsWithIds.put(R.id.value_5, 5);
        viewsWithIds.put(R.id.value_6, 6);
        viewsWithIds.put(R.id.value_7, 7);
        viewsWithIds.put(R.id.value_8, 8);
        viewsWithIds.put(R.id.value_9, 9);
        viewsWithIds.put(R.id.value_10, 10);
    }

    public final TextView firstValueText;
    public final TextView secondValueText;
    public final TextView thirdValueText;
    public final TextView fourthValueText;
    public final TextView fifthValueText;
    public final TextView sixthValueText;
    public final TextView seventhValueText;
    public final TextView eighthValueText;
    public final TextView ninthValueText;
    public final TextView tenthValueText;
    /** The same view as root, under the name other callers read. */
    public final LinearLayout root;
    public long dirtyFlags;

    public MicrobesRightItemBinding(View root) {
        // The count 11 is slot 0 plus the ten slots of viewsWithIds. A slot added there needs this
        // count raised with it.
        this(root, mapBindings(root, 11, null, viewsWithIds));
    }

    private MicrobesRightItemBinding(View root, Object[] views) {
        super(0, root, null);
        // Each cast expects the view with that id to be a TextView; any other type throws
        // ClassCastException when the row is built.
        this.firstValueText = (TextView) views[1];
        this.secondValueText = (TextView) views[2];
        this.thirdValueText = (TextView) views[3];
        this.fourthValueText = (TextView) views[4];
        this.fifthValueText = (TextView) views[5];
        this.sixthValueText = (TextView) views[6];
        this.seventhValueText = (TextView) views[7];
        this.eighthValueText = (TextView) views[8];
        this.ninthValueText = (TextView) views[9];
        this.tenthValueText = (TextView) views[10];
        this.root = (LinearLayout) views[0];
        dirtyFlags = -1;
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Any non-zero value counts as pending. So the -1 set above and this 1 both make
            // hasPendingBindings true until resetDirtyFlags runs.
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
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
