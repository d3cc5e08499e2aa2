/*
 * Turns a position within the week into the short weekday name for the app's configured locale. It
 * counts from that locale's first day of the week and runs backwards for right-to-left locales.
 */
package com.brivanex.abp.tideweather.tidev2.util;

import android.content.Context;

import com.brivanex.util.LanguageUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {


    /**
     * 获取星期名称
     * @param dayIndex 相对一周第一天的偏移
     */
    public static String getWeek(Context mContext, int dayIndex){
        Locale locale= LanguageUtil.getLocaleConfigLanguage(mContext);
        Calendar mCalendar = Calendar.getInstance(TimeZone.getDefault(), locale);
        int fdw = mCalendar.getFirstDayOfWeek();
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE", locale);
        boolean isRTL = isRtl(locale);

        // Example: in a locale whose week starts on Sunday (1), dayIndex 2 gives 3, Tuesday,
        // formatted as "Tue".
        int dayOfTheWeek = getDayOfWeek(fdw, dayIndex, isRTL);
        mCalendar.set(Calendar.DAY_OF_WEEK, dayOfTheWeek);
        String date = dateFormat.format(mCalendar.getTime());
        // Chinese short names such as 周二 keep only the day character once 周 is removed.
        if(date.contains("周")){
            date=date.replace("周","");
        }

        return date;
    }

    private static boolean isRtl(Locale locale) {
        // Direction is judged from the first character of the locale's name written in its own
        // language.
        final int directionality = Character.getDirectionality(locale.getDisplayName(locale).charAt(0));
        return  directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    private static int getDayOfWeek(int firstDayOfWeek, int weekIndex, boolean isRTL) {
        // For right-to-left locales, index 0 maps to the sixth day after the first, so the order
        // is reversed.
        if (isRTL)
            return (firstDayOfWeek + 6 - weekIndex);
        else
            return (firstDayOfWeek + weekIndex);
    }
}
