package unnamed;

import android.view.View;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Day-cell click handler. Mode 0 requires a DatePickerAdapter owner and other modes a
 * WeatherCalendarAdapter, or the cast fails.
 */
public final class DayClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseAdapter2 owner;
    public final int offset;
    public final Object item;

    public DayClickListener(BaseAdapter2 baseAdapter2, int i, Object obj, int i2) {
        this.mode = i2;
        this.owner = baseAdapter2;
        this.offset = i;
        this.item = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i2 = -1;
        Object obj = this.item;
        int i3 = this.offset;
        BaseAdapter2 baseAdapter2 = this.owner;
        switch (this.mode) {
            case 0:
                DatePickerAdapter datePickerAdapter = (DatePickerAdapter) baseAdapter2;
                GregorianCalendar gregorianCalendar = datePickerAdapter.calendar;
                DayItem dayItem = (DayItem) obj;
                // Clicking the already selected view does nothing.
                if (!view.isSelected()) {
                    // The adapter's shared calendar is moved by the offset before the date is read
                    // from it.
                    datePickerAdapter.moveToOffset(gregorianCalendar, i3);
                    Function2 function2 = (Function2) datePickerAdapter.selectionListener.get();
                    Date time = gregorianCalendar.getTime();
                    time.getClass();
                    // The validator decides. False leaves the current selection unchanged.
                    if (((Boolean) function2.invoke(time, Integer.valueOf(i3))).booleanValue()) {
                        List list = datePickerAdapter.items;
                        Iterator it = list.iterator();
                        int i4 = 0;
                        // Finds the first item flagged selected. i2 stays -1 when none is flagged.
                        while (true) {
                            if (it.hasNext()) {
                                if (((DayItem) it.next()).selected) {
                                    i2 = i4;
                                    break;
                                }
                                i4++;
                            } else {
                                break;
                            }
                        }
                        int i5 = i2;
                        List list2 = list;
                        // With no flagged item, i5 is -1 and set throws IndexOutOfBoundsException.
                        // A selection must already exist before a click.
                        list2.set(i5, new DayItem(((DayItem) list.get(i5)).offset, false));
                        datePickerAdapter.notifyItemChanged(i5);
                        int indexOf = list.indexOf(dayItem);
                        // Items are replaced, not mutated. indexOf finds the clicked item by
                        // equals; if it is absent, -1 makes set throw.
                        list2.set(indexOf, new DayItem(dayItem.offset, true));
                        datePickerAdapter.notifyItemChanged(indexOf);
                        return;
                    }
                    return;
                }
                return;
            default:
                WeatherCalendarAdapter weatherCalendarAdapter = (WeatherCalendarAdapter) baseAdapter2;
                List list3 = weatherCalendarAdapter.items;
                GregorianCalendar gregorianCalendar2 = weatherCalendarAdapter.calendar;
                WeatherDay weatherDay = (WeatherDay) obj;
                if (!view.isSelected()) {
                    // Day 5 is DAY_OF_MONTH. The offset counts days from startDate, so offset 3
                    // from the 30th lands in the next month.
                    gregorianCalendar2.setTime(weatherCalendarAdapter.startDate);
                    gregorianCalendar2.add(5, i3);
                    DateSelectedCallback function22 = weatherCalendarAdapter.onDateSelected;
                    Date time2 = gregorianCalendar2.getTime();
                    time2.getClass();
                    if (((Boolean) function22.invoke(time2, Integer.valueOf(i3))).booleanValue()) {
                        Iterator it2 = list3.iterator();
                        int i6 = 0;
                        while (true) {
                            if (it2.hasNext()) {
                                if (((WeatherDay) it2.next()).selected) {
                                    i2 = i6;
                                    break;
                                }
                                i6++;
                            } else {
                                break;
                            }
                        }
                        int i7 = i2;
                        List list4 = list3;
                        // Same rule as above: the list must already hold a selected item, or i7 is
                        // -1 and set throws.
                        list4.set(i7, WeatherDay.withSelected((WeatherDay) list3.get(i7), false));
                        weatherCalendarAdapter.notifyItemChanged(i7);
                        int indexOf2 = list3.indexOf(weatherDay);
                        list4.set(indexOf2, WeatherDay.withSelected(weatherDay, true));
                        weatherCalendarAdapter.notifyItemChanged(indexOf2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
