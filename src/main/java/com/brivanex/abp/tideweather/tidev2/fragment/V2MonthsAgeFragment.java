/*
 * Shows a display-only month calendar starting at the current date and running two months ahead,
 * with today marked as the single selected date. The fragment inflates the layout, fills the seven
 * weekday header cells from DateUtil, and then sets up the CalendarPickerView. The calendar uses
 * the application locale, a CalendarDayDecorator for cell styling, and CalendarDayViewAdapter for
 * the day views. Instances are cached in a static field by newInstance and cleared in onDestroy.
 */
package com.brivanex.abp.tideweather.tidev2.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivanex.R;
import com.brivanex.abp.tideweather.tidev2.act.NewTideActV2;
import com.brivanex.abp.tideweather.tidev2.adapter.CalendarDayDecorator;
import com.brivanex.abp.tideweather.tidev2.adapter.CalendarDayViewAdapter;
import com.brivanex.abp.tideweather.tidev2.util.DateUtil;
import com.brivanex.util.Global;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarPickerView;
import com.squareup.timessquare.CalendarRowView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class V2MonthsAgeFragment extends Fragment {

    public V2MonthsAgeFragment(NewTideActV2 act) {
        this.act = act;
    }

    public V2MonthsAgeFragment() {
    }


    private CalendarPickerView calendarView;
    private CalendarRowView headerRow;
    NewTideActV2 act;

    /**
     * Instance reused by newInstance until onDestroy clears it.
     */
    public static V2MonthsAgeFragment fragment;

    /**
     * Returns the cached fragment when one exists, even if a different activity is passed.
     */
    public static V2MonthsAgeFragment newInstance(NewTideActV2 act) {
        if (fragment == null) {
            fragment = new V2MonthsAgeFragment(act);
        }
        return fragment;
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.v2_monthage_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        init();

    }

    private void initView(View view) {
        calendarView = view.findViewById(R.id.calendar_view);
        headerRow = view.findViewById(R.id.headerRow);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragment = null;
    }

    /**
     * Must run after initView, because it relies on headerRow and calendarView.
     */
    private void init() {


        //设置头部注释
        for (int i = 0; i < 7; i++) {
            TextView week = (TextView) headerRow.getChildAt(i);
            String s = DateUtil.getWeek(getActivity(), i);
            week.setText(s);
            if (i == 0 || i == 6) {
                //  周末
                week.setTextColor(Color.WHITE);
            } else {
                week.setTextColor(Color.WHITE);
            }
        }

        Calendar calendar = Calendar.getInstance();

        calendar.add(Calendar.MONTH, 0);

        Calendar nextYear = Calendar.getInstance();

        // The end of the range is two months from now. For example, a 15 March start gives an end
        // date of 15 May.
        nextYear.add(Calendar.MONTH, 2);

        Context context = Global.CONTEXT;
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Uses the locale from the application context's configuration, so month and day names
        // follow the app language rather than this fragment's own context.
        Locale locale = configuration.locale;
        // displayOnly() makes the calendar read-only, and withSelectedDate highlights the current
        // date inside the range.
        calendarView.init(calendar.getTime(), nextYear.getTime(), locale)
                .inMode(CalendarPickerView.SelectionMode.SINGLE)

                .displayOnly()
                .withSelectedDate(new Date());
        calendarView.setDecorators(Arrays.asList(new CalendarCellDecorator[]{new CalendarDayDecorator()}));

        calendarView.setCustomDayView(new CalendarDayViewAdapter());
    }
}
