package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.TextView;

/**
 * One wind-level cell of the wind table. The root is the TextView itself; dirty bit 1 is the only flag.
 */
public final class WindLevelItemBinding extends DataBindingBase {
    public long dirtyFlags;
    public final TextView levelText;

    public WindLevelItemBinding(DataBindingComponent component, View view, TextView levelText) {
        super(0, view, component);
        this.levelText = levelText;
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
