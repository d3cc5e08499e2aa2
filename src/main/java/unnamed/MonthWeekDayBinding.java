package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.brivanex.R;

public final class MonthWeekDayBinding extends MonthWeekDayBindingBase {
    /**
     * Maps view ids to their index in the array built by mapBindings.
     */
    public static final SparseIntArray sIdsMap = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sIdsMap.put(R.id.month_day, 1);
        sIdsMap.put(R.id.week_day, 2);
    }

    public MonthWeekDayBinding(DataBindingComponent bindingComponent, View root, TextView monthDay, TextView weekDay) {
        super(bindingComponent, root, monthDay, weekDay);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The flags are read under the same lock that writes them, so a write made on another
        // thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
