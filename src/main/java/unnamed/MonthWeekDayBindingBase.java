package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.TextView;

/**
 * Base of a calendar cell with the day of the month and the day of the week.
 */
public abstract class MonthWeekDayBindingBase extends DataBindingBase {
    public final TextView monthDay;
    public final TextView weekDay;

    public MonthWeekDayBindingBase(DataBindingComponent component, View root, TextView monthDay, TextView weekDay) {
        super(0, root, component);
        this.monthDay = monthDay;
        this.weekDay = weekDay;
    }
}
