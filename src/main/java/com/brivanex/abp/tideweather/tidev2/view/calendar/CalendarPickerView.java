package com.brivanex.abp.tideweather.tidev2.view.calendar;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import java.util.Calendar;
import java.util.Date;

/**
 * The tide calendar: times-square's picker that tells its handler (message 2323) when a day is picked,
 * and its event when a day outside the allowed range is tapped (the VIP limit).
 */
public class CalendarPickerView extends com.squareup.timessquare.CalendarPickerView {
    /** Message sent to the handler when a day is picked. */
    public static final int DATE_SELECTED = 2323;

    /** A day outside the allowed range was tapped. */
    public interface PickerViewEvent {
        void onOutOfRange();
    }

    private Handler handler;
    private PickerViewEvent pickerViewEvent;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                if (handler != null) {
                    handler.sendEmptyMessage(DATE_SELECTED);
                }
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });
        setOnInvalidDateSelectedListener(date -> {
            if (pickerViewEvent != null) {
                pickerViewEvent.onOutOfRange();
            }
        });
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setPickerViewEvent(PickerViewEvent pickerViewEvent) {
        this.pickerViewEvent = pickerViewEvent;
    }

    /** Days from min up to max (exclusive), the given day selected. */
    public FluentInitializer init(Date min, Date max, Calendar selected) {
        return init(min, max).withSelectedDate(selected.getTime());
    }
}
