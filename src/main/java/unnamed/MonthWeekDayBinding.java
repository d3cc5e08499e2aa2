/*
 * Binding that holds a month-day and a week-day text view. Both views arrive through the
 * constructor rather than a mapBindings pass. dirtyFlags stays 0 until invalidateAll sets it to 1
 * and requests a rebind; executeBindings clears it again. hasPendingBindings reads it under the
 * instance lock.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.brivanex.R;

public final class MonthWeekDayBinding extends MonthWeekDayBindingBase {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.month_day, 1);
        viewsWithIds.put(R.id.week_day, 2);
    }

    public MonthWeekDayBinding(DataBindingComponent bindingComponent, View root, TextView monthDay, TextView weekDay) {
        super(bindingComponent, root, monthDay, weekDay);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
