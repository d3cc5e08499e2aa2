/*
 * Binds a list of day items to a RecyclerView as a date picker. On the first bind it adds spacing,
 * builds one DayItem per day offset in the range with offset 0 selected, installs a
 * DatePickerAdapter and scrolls to that item. On later binds it keeps the adapter, swaps in the
 * new callback and reports the currently selected date. It also holds two small helpers: a
 * preference read and a float offset.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.brivanex.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

/**
 * @see DatePickerAdapter
 */
public abstract class DatePickerUtil {
    public static final Pair dateRange = new Pair<>(-183, 365);

    public static final void bindDatePicker(
        RecyclerView view,
        Date date,
        IntRange dateRange,
        Function2 onSelectedDateChanged) {
        RecyclerView.Adapter currentAdapter = view.getAdapter();
        DatePickerAdapter adapter = (currentAdapter instanceof DatePickerAdapter
            ? (DatePickerAdapter) currentAdapter : null);

        int i = 0;
        // On a rebind the first selected item wins: its offset moves the adapter's calendar, and
        // the new callback receives that date and offset. The date argument is not used on this
        // path, and having no selected item throws NoSuchElementException.
        if (adapter != null) {
            Iterator iterator = ((List) adapter.items).iterator();
            while (iterator.hasNext()) {
                DayItem item = (DayItem)iterator.next();
                if (item.selected) {
                    i = item.offset;
                    adapter.selectionListener.set(onSelectedDateChanged);
                    GregorianCalendar calendar = adapter.calendar;
                    adapter.moveToOffset(calendar, i);
                    Date selectedDate = calendar.getTime();
                    onSelectedDateChanged.invoke(selectedDate, i);
                    return;
                }
            }
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        else {
            Context context = view.getContext();
            int recyclerViewItemSpace = context.getResources().getDimensionPixelSize(R.dimen.dp_6);
            // Decoration is added only on the first bind, so repeated calls do not stack spacing.
            // Its thickness is the dp_6 dimension, its colour is 0, and lastItemDecorated is
            // cleared.
            ListItemDecoration decoration = new ListItemDecoration(context,  0);
            decoration.thickness = recyclerViewItemSpace;
            decoration.lastItemDecorated = false;
            decoration.setDividerColor(0);
            view.addItemDecoration(decoration);
            ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(dateRange, 10));
            Iterator iterator = dateRange.iterator();

            while(iterator.hasNext()) {
                int offset = ((IntIterator)iterator).nextInt();
                // Only offset 0 starts selected; a range such as -3..5 gives nine items, with the
                // selected one at index 3.
                items.add(new DayItem(offset, offset == 0));
            }

            List days = CollectionsKt.toMutableList(items);
            Iterator dayIterator = days.iterator();

            // Position of the item for today, or -1 when the range does not contain it.
            i = -1;
            int index = 0;
            while(dayIterator.hasNext()) {
                if (((DayItem)dayIterator.next()).offset == 0) {
                    i = index;
                    break;
                }
                index++;
            }

            view.setAdapter(
                    new DatePickerAdapter(days, date, recyclerViewItemSpace, onSelectedDateChanged));
            // When offset 0 is outside the range, i stays -1 and that value is passed to
            // scrollToPosition.
            view.scrollToPosition(i);
        }

    }

    public static final int getDatumMode() {
        // Reads the stored preference and falls back to the given default when it is unset.
        return AppPreferences.getPreferences().getInt("datum_mode", 65537);
    }

    /**
     * Adds 180 in double precision, then narrows to float: -75.5 becomes 104.5.
     */
    public static final float offsetBy180(Number number) {
        return (float)(number.doubleValue() + 180.0);
    }
}
