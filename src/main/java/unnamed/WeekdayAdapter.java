package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivanex.R;

import java.util.Calendar;
import java.util.TimeZone;

public final class WeekdayAdapter extends BaseAdapter {
    public final Calendar calendar;
    public final int dayCount;
    public final int firstDayOfWeek;

    /**
     * Adapter listing weekday names starting at firstDayOfWeek, which uses Calendar numbering
     * where SUNDAY is 1, and wrapping after the calendar's last weekday. getItem and getView share
     * one wrap rule: position plus firstDayOfWeek, minus the day count once it passes that count.
     * getView then sets the shared UTC calendar to that day and reads the name from the weeks
     * string array at the day minus one.
     */
    public WeekdayAdapter(int firstDayOfWeek, int flags) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Its maximum is both the number of items and the wrap point.
        int maximum = calendar.getMaximum(Calendar.DAY_OF_WEEK);
        // flag 4: no first day given, start with the calendar's last weekday
        if ((flags & 4) != 0) {
            firstDayOfWeek = calendar.getMaximum(Calendar.DAY_OF_WEEK);
        }
        this.calendar = calendar;
        this.dayCount = maximum;
        this.firstDayOfWeek = firstDayOfWeek;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        int count = this.dayCount;
        // A position past the count gives null rather than an out-of-range day.
        if (position >= count) {
            return null;
        }
        int day = position + this.firstDayOfWeek;
        // Example with firstDayOfWeek 2 and 7 days: position 6 gives 8, which wraps to 1, SUNDAY.
        return Integer.valueOf(day > count ? day - count : day);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.dayCount;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        // Every item reports ID 0.
        return 0L;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // A recycled view is reused as is and must be a TextView.
        if (convertView != null) {
            textView = (TextView) convertView;
        } else {
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            View inflate = from.inflate(R.layout.mtrl_calendar_day_of_week, parent, false);
            textView = (TextView) inflate;
        }
        int day = position + this.firstDayOfWeek;
        int count = this.dayCount;
        if (day > count) {
            day -= count;
        }
        Calendar calendar = this.calendar;
        calendar.set(Calendar.DAY_OF_WEEK, day);
        Resources resources = textView.getResources();
        String[] stringArray = resources.getStringArray(R.array.weeks);
        // The weeks array is read from zero, so day 1 takes its first entry.
        textView.setText(stringArray[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        return textView;
    }
}
