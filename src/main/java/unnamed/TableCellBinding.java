package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivanex.R;

/**
 * One text cell of the model compare table. The root is the TextView itself; dirty bit 1 is the only flag.
 */
public final class TableCellBinding extends DataBindingBase {
    public long dirtyFlags;
    public final TextView valueText;

    public TableCellBinding(DataBindingComponent component, View view, TextView valueText) {
        super(0, view, component);
        this.valueText = valueText;
    }

    /** Inflates one cell into {@code parent} and attaches it there. */
    public static TableCellBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflateInternal(inflater, R.layout.layout_model_compare_table_single_text, parent, true, null);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
