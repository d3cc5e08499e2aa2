package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivanex.R;

/**
 * Binding of layout/layout_language_item.xml: a row with a name and a check mark. The mapper maps
 * the views by viewsWithIds and passes them in. The language list and the feedback type list
 * both use this row and read its views under their own names, so each view has two fields.
 */
public final class ItemLanguageBinding extends DataBindingBase {
    public static final int sDefaultFlags = 0;
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root, 1 the name and 2 the check mark.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.name, 1);
        viewsWithIds.put(R.id.check, 2);
    }

    public final TextView nameText;
    public final TextView titleText;
    public final ImageView indicator;
    public final ImageView checkView;
    public final ConstraintLayout container;
    public final ConstraintLayout root;
    public long dirtyFlags;

    public ItemLanguageBinding(Object bindingComponent, View root, ImageView check, TextView name) {
        super(0, root, bindingComponent);
        this.nameText = name;
        this.titleText = name;
        this.indicator = check;
        this.checkView = check;
        this.container = (ConstraintLayout) root;
        this.root = (ConstraintLayout) root;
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
            return dirtyFlags != 0L;
        }
    }
}
