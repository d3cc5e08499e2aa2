/*
 * Reacts to a tap on a day cell in one of two adapters, chosen by mode: 0 treats the owner as a
 * DatePickerAdapter holding DayItem values, and any other value as a WeatherCalendarAdapter
 * holding WeatherDay values. For a cell that is not already selected, it works out the date at
 * offset and asks the adapter's listener with that date and offset. Only on a true answer does it
 * move the selected flag from the old item to the tapped one, notifying both positions so each row
 * rebinds.
 */
package unnamed;

import java.util.Calendar;
import android.view.View;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class DayClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseAdapter2 owner;
    public final int offset;
    public final Object item;

    public DayClickListener(BaseAdapter2 owner, int offset, Object item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.offset = offset;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selectedIndex = -1;
        Object obj = this.item;
        int offset = this.offset;
        BaseAdapter2 baseAdapter2 = this.owner;
        switch (this.mode) {
            case 0:
                DatePickerAdapter datePickerAdapter = (DatePickerAdapter) baseAdapter2;
                GregorianCalendar gregorianCalendar = datePickerAdapter.calendar;
                DayItem dayItem = (DayItem) obj;
                // A tap on a cell that is already selected returns at once, without asking the
                // listener.
                if (!view.isSelected()) {
                    // moveToOffset writes into the adapter's own calendar, so the date read next
                    // comes from that shared calendar and reflects this offset.
                    datePickerAdapter.moveToOffset(gregorianCalendar, offset);
                    Function2 function2 = (Function2) datePickerAdapter.selectionListener.get();
                    Date time = gregorianCalendar.getTime();
                    time.getClass();
                    // A false answer leaves the list and the selection as they were.
                    if (((Boolean) function2.invoke(time, Integer.valueOf(offset))).booleanValue()) {
                        List list = datePickerAdapter.items;
                        Iterator it = list.iterator();
                        int index = 0;
                        // Finds the first item flagged selected. selectedIndex stays -1 if none is.
                        while (true) {
                            if (it.hasNext()) {
                                if (((DayItem) it.next()).selected) {
                                    selectedIndex = index;
                                    break;
                                }
                                index++;
                            } else {
                                break;
                            }
                        }
                        // With no flagged item, selectedIndex is -1 and set throws
                        // IndexOutOfBoundsException. A selection must already exist before a click.
                        list.set(selectedIndex, new DayItem(((DayItem) list.get(selectedIndex)).offset, false));
                        datePickerAdapter.notifyItemChanged(selectedIndex);
                        // Items are replaced by new DayItem objects rather than changed in place.
                        // The tapped one is located with indexOf, that is by equals, so it must
                        // still be in the list and equal to its stored entry.
                        int indexOf = list.indexOf(dayItem);
                        // The replacement keeps the tapped item's offset and carries the flag set
                        // to true.
                        list.set(indexOf, new DayItem(dayItem.offset, true));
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
                // Unlike mode 0, the calendar is reset to startDate on every tap, so each tap's
                // date depends only on offset and not on earlier taps.
                if (!view.isSelected()) {
                    // The offset counts days from startDate, so offset 3 from the 30th lands in the
                    // next month.
                    gregorianCalendar2.setTime(weatherCalendarAdapter.startDate);
                    gregorianCalendar2.add(Calendar.DAY_OF_MONTH, offset);
                    DateSelectedCallback function22 = weatherCalendarAdapter.onDateSelected;
                    Date time2 = gregorianCalendar2.getTime();
                    time2.getClass();
                    // onDateSelected's Boolean decides as in mode 0; false changes nothing.
                    if (((Boolean) function22.invoke(time2, Integer.valueOf(offset))).booleanValue()) {
                        Iterator it2 = list3.iterator();
                        int index = 0;
                        while (true) {
                            if (it2.hasNext()) {
                                if (((WeatherDay) it2.next()).selected) {
                                    selectedIndex = index;
                                    break;
                                }
                                index++;
                            } else {
                                break;
                            }
                        }
                        // Same rule as above: the list must already hold a selected item, or
                        // selectedIndex is -1 and set throws.
                        list3.set(selectedIndex, WeatherDay.withSelected((WeatherDay) list3.get(selectedIndex), false));
                        weatherCalendarAdapter.notifyItemChanged(selectedIndex);
                        // As in mode 0, the tapped item is found by indexOf and must still be in
                        // the list; set stores what WeatherDay.withSelected returns with the flag
                        // true.
                        int indexOf2 = list3.indexOf(weatherDay);
                        list3.set(indexOf2, WeatherDay.withSelected(weatherDay, true));
                        weatherCalendarAdapter.notifyItemChanged(indexOf2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
