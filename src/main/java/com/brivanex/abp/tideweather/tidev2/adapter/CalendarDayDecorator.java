/*
 * Styles each day cell of the month calendar. Cells outside the shown month are hidden. Each
 * visible cell gets today's highlight, the lunar day text and a tide-name label whose colour
 * follows a tide level number. All lunar and tide values come from the ChineseCalendarGB
 * singleton, looked up with a year-month-day string built from the cell's date. The context's
 * language decides which of the two tide labels appears.
 */
package com.brivanex.abp.tideweather.tidev2.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivanex.R;
import com.brivanex.abp.tideweather.tidev2.arithmetic.ChineseCalendarGB;
import com.brivanex.util.LanguageUtil;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;

import java.util.Calendar;
import java.util.Date;

public class CalendarDayDecorator implements CalendarCellDecorator {
    @Override
    public void decorate(CalendarCellView cellView, Date date) {
        if (cellView.isCurrentMonth()) {
            // Visibility is set back to visible so that a cell hidden by the other branch shows
            // again when it is decorated for a date in the current month.
            cellView.setVisibility(View.VISIBLE);
            View mView = cellView;

            TextView tvDay = mView.findViewById(R.id.tvDay);
            TextView tvCnDay = mView.findViewById(R.id.tvCnDay);

            TextView tvDamp = mView.findViewById(R.id.tvDamp);
            TextView tvDamp2 = mView.findViewById(R.id.tvDamp2);
            LinearLayout layDate = mView.findViewById(R.id.layDate);

            // 今天显示圆形背景
            if (cellView.isToday()) {
                // Text is white in both cases. Only today's date area gets the red circle; every
                // other day's background is reset to transparent so a cell that was today earlier
                // does not keep the circle.
                tvDay.setTextColor(Color.WHITE);
                tvCnDay.setTextColor(Color.WHITE);
                layDate.setBackgroundResource(R.drawable.red_circle);
            } else {
                tvDay.setTextColor(Color.WHITE);
                tvCnDay.setTextColor(Color.WHITE);
                layDate.setBackgroundColor(Color.TRANSPARENT);
            }

            // 语言包
            if (LanguageUtil.isChina(tvCnDay.getContext())) {
                // A Chinese locale shows the lunar day with the first tide label. Otherwise the
                // lunar day is dropped and the second tide label is used instead.
                tvCnDay.setVisibility(View.VISIBLE);
                tvDamp2.setVisibility(View.GONE);
                tvDamp.setVisibility(View.VISIBLE);
            } else {
                tvCnDay.setVisibility(View.GONE);
                tvDamp.setVisibility(View.GONE);
                tvDamp2.setVisibility(View.VISIBLE);
            }

            // 阳历对应得农历日期
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(date);
            // MONTH is zero-based, hence the +1. Parts are not zero-padded, so the fifth of March
            // gives a string ending in -3-5.
            String CalendarTime = mCalendar.get(Calendar.YEAR) + "-" + (mCalendar.get(Calendar.MONTH) + 1) + "-" + mCalendar.get(Calendar.DAY_OF_MONTH);
            tvCnDay.setText(ChineseCalendarGB.getInstance().getChineseCalendarDate(CalendarTime));

            String tideName = ChineseCalendarGB.getInstance().getTideName(CalendarTime);
            tvDamp.setText(tideName);
            tvDamp2.setText(tideName);

            // Level 3 gets red, 2 gets gray, and any other value gets blue. Both labels get the
            // same style so whichever one is visible matches.
            int tideNameNum = ChineseCalendarGB.getInstance().getTideNameNum(CalendarTime);

            //  大潮 红色3
            if (tideNameNum == 3) {
                tvDamp.setBackgroundResource(R.drawable.v2_rect_round_red);
                tvDamp2.setBackgroundResource(R.drawable.v2_rect_round_red);
            } else if (tideNameNum == 2) {
                tvDamp.setBackgroundResource(R.drawable.v2_rect_round_gray);
                tvDamp2.setBackgroundResource(R.drawable.v2_rect_round_gray);
            } else {
                tvDamp.setBackgroundResource(R.drawable.v2_rect_round_blue);
                tvDamp2.setBackgroundResource(R.drawable.v2_rect_round_blue);
            }
        } else {
            // 不显示不是本月的日
            cellView.setVisibility(View.GONE);
        }
    }
}
