/*
 * Handles a date chosen in HomeFragment1's picker, given the date and an Integer index. It
 * refreshes the month and year display, moves the shared calendar to that date and detaches the
 * adapters of the low-tide and high-tide lists. It then returns whatever
 * AppUtils2.evaluateSelection yields for the stored items and that index, with a
 * TideSelectionCallback built from the captured fragment, tides, surge and heights.
 */
package unnamed;

import com.garneria.tide.network.StormSurge;
import com.garneria.tide.ui.fragment.HomeFragment1;
import com.garneria.tide.utils.TidesIMPL;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class DateSelectionHandler implements Function2 {
    public final HomeFragment1 fragment;
    public final Calendar calendar;
    public final List items;
    public final TidesIMPL tides;
    public final StormSurge surge;
    public final double[] heights;

    public DateSelectionHandler(HomeFragment1 homeFragment1, Calendar calendar, List list, TidesIMPL tidesIMPL, StormSurge stormSurge, double[] dArr) {
        this.fragment = homeFragment1;
        this.calendar = calendar;
        this.items = list;
        this.tides = tidesIMPL;
        this.surge = stormSurge;
        this.heights = dArr;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Date date = (Date) obj;
        int intValue = ((Integer) obj2).intValue();
        // Throws NullPointerException for a null date before any view or calendar is changed.
        date.getClass();
        this.fragment.updateMonthYear(date, false);
        this.calendar.setTime(date);
        this.fragment.bindingValue().lowTide.setAdapter(null);
        this.fragment.bindingValue().highTide.setAdapter(null);
        return AppUtils2.evaluateSelection(this.items, intValue, new TideSelectionCallback(this.fragment, date, this.tides, this.surge, this.heights, 0));
    }
}
