package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.TextView;

/**
 * One hour label of the wind table. The root is the TextView itself; dirty bit 1 is the only flag.
 */
public final class TimeItemBinding extends DataBindingBase {
    public long dirtyFlags;
    public final TextView timeText;

    public TimeItemBinding(DataBindingComponent component, View view, TextView timeText) {
        super(0, view, component);
        this.timeText = timeText;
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
