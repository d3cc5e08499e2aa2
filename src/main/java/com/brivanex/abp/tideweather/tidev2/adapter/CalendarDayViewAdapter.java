package com.brivanex.abp.tideweather.tidev2.adapter;

import android.view.View;
import android.widget.TextView;

import com.brivanex.R;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.DayViewAdapter;

public class CalendarDayViewAdapter implements DayViewAdapter {
    @Override
    public void makeCellView(CalendarCellView parent) {
        // The custom layout is added to the cell. tvDay is registered so the library fills in the
        // day number, and the decorator later finds its views in the cell.
        View mView = View.inflate(parent.getContext(), R.layout.custom_day_view, null);
        parent.addView(mView);
        parent.setDayOfMonthTextView((TextView) mView.findViewById(R.id.tvDay));
    }
}
