package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivanex.R;

/**
 * Binding of one tidal row; the mapper maps the views and hands them to the constructor.
 */
public final class HomeTidalItemBinding extends TidalItemBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.footer_label, 1);
        viewsWithIds.put(R.id.value, 2);
        viewsWithIds.put(R.id.title, 3);
        viewsWithIds.put(R.id.subtitle, 4);
        viewsWithIds.put(R.id.icon, 5);
        viewsWithIds.put(R.id.label, 6);
        viewsWithIds.put(R.id.value_label, 7);
        viewsWithIds.put(R.id.arrow, 8);
        viewsWithIds.put(R.id.extra_label, 9);
        viewsWithIds.put(R.id.footer, 10);
    }

    public HomeTidalItemBinding(DataBindingComponent component, View root, LinearLayout container, TextView title, TextView subtitle, TextView value, ImageView icon, TextView label, TextView valueLabel, ImageView arrow, TextView extraLabel, TextView footer, TextView footerLabel) {
        super(component, root, container, title, subtitle, value, icon, label, valueLabel, arrow, extraLabel, footer, footerLabel);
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
            return dirtyFlags != 0L;
        }
    }
}
