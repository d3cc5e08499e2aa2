/*
 * Callback taking a date and an integer offset, the same shape as the function that DatePickerUtil
 * invokes on selection. invoke builds a DayBinder over the fragment and both date-keyed maps, and
 * AppUtils2.evaluateSelection decides using the day list and the offset. Only on a true result
 * does the shared calendar move to that date. The result is returned boxed.
 */
package unnamed;

import com.garneria.tide.ui.fragment.HomeFragment4;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class DayStateMapper implements Function2 {
    public final List days;
    public final GregorianCalendar calendar;
    public final HomeFragment4 fragment;
    public final LinkedHashMap dataByDate;
    public final LinkedHashMap labelsByDate;

    public DayStateMapper(List days, GregorianCalendar calendar, HomeFragment4 fragment,
            LinkedHashMap dataByDate, LinkedHashMap labelsByDate) {
        this.days = days;
        this.calendar = calendar;
        this.fragment = fragment;
        this.dataByDate = dataByDate;
        this.labelsByDate = labelsByDate;
    }

    public Object invoke(Object dateValue, Object offsetValue) {
        Date date = (Date)dateValue;
        // Unboxing throws if the second argument is null or not an Integer.
        int dayOfMonth = (Integer)offsetValue;
        DayBinder binder = new DayBinder(this.fragment, date, this.dataByDate, this.labelsByDate, 1);
        boolean doSelect = AppUtils2.evaluateSelection(days, dayOfMonth, binder);
        if (doSelect) {
            calendar.setTime(date);
        }
        return doSelect;
    }
}
