/*
 * Date helpers built mostly on one shared yyyy-MM-dd formatter with English locale: formatting
 * now, parsing, weekday names, day differences and splitting date text. Parse failures are printed
 * and yield fixed fallbacks such as false, "", null, 0 or -1000, so callers must tell those apart
 * from real results. getDaySub, minuteToHour and getStrToCalendar need an instance.
 */
package com.brivanex.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/***
 * 时间日期的工具类
 */
public class DateUtils {
    private static final String tag = "DateUtility";
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private static final SimpleDateFormat dateTimeMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);

    public static String getDateTime() {
        Date date = new Date();
        return dateTimeMinuteFormat.format(date);
    }

    /**
     * Gives the full weekday name in the app's configured language, or "" when dateStr is not
     * yyyy-MM-dd.
     */
    public static String getWeeks2(String dateStr) {    /**传入 格式为年月日 的字符串，返回是星期几*/
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", LanguageUtil.getLocaleConfigLanguage(Global.CONTEXT));
        try {
            Date date = dateFormat.parse(dateStr);
            if (date != null) {
                String week = sdf.format(date);
                return week;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";
    }


    //传入两个格式为yyyy-MM-dd 的字符串，返回后一个日期是否不早于前一个
    public static boolean compareDate(String str_day, String str_day2) {
        try {
            Date date_after = dateFormat.parse(str_day);
            Date date_before = dateFormat.parse(str_day2);
            if (date_before == null || date_after == null) {
                return false;
            }
            if (date_before.getTime() >= date_after.getTime()) {
                return true;
            } else {
                date_before.getTime();
                date_after.getTime();
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前自然日 yyyy-MM-dd
     */
    public static String getDate() {
        Date date = new Date();
        return dateFormat.format(date);
    }


    /**
     * Date字符串解析成Date对象
     */
    public static Date StringToDate(String strDate) {
        Date date = null;
        try {
            // Returns null when strDate does not parse.
            date = dateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * 计算两个日期相差的天数
     *
     * @param patch  开始时间
     * @param newDay 当前时间
     */
    public long getDaySub(String patch, String newDay) {
        // -1000 is returned when either string fails to parse.
        long day = -1000;
        try {
            Date date_after = dateFormat.parse(patch);
            Date date_before = dateFormat.parse(newDay);
            if (date_after != null && date_before != null) {
                // Parsed dates fall at local midnight, so a daylight-saving change can leave 23 or
                // 25 hours per day. Rounding turns 23/24 ≈ 0.96 into 1. The result is positive
                // when patch is the later date.
                day = Math.round((date_after.getTime() - date_before.getTime()) / (24 * 60 * 60 * 1000.0));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.i(tag, "day:" + day);
        return day;
    }

    /**
     * 计算与今天相差的天数
     *
     * @param patch 开始时间
     */
    public long getDaySub(String patch) {
        Date date = new Date();
        // Formatting today to text and parsing it back drops the time of day, so both dates are
        // local midnights.
        String mNewTime = dateFormat.format(date);
        return getDaySub(patch, mNewTime);
    }

    public static long toTimeStamp(String str_date) {
        long timeStamp = 0;
        try {
            // Gives local midnight of that date in milliseconds, or 0 on failure, the same value
            // as the epoch.
            Date date = dateFormat.parse(str_date);
            if (date != null) {
                timeStamp = date.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * 按给定格式将时间转换成毫秒
     */
    public static long toTimeStamp(String pattern, String str_date) {
        long timeStamp = 0;
        // Built per call from the caller's pattern, always with English month and day names.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        try {
            Date date = sdf.parse(str_date);
            if (date != null) {
                timeStamp = date.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * 分钟转时分格式
     */
    public String minuteToHour(int minute) {
        String time;
        // minute / 60 is already integer division, so floor does not change it. Example: 125 gives
        // hour 2, shown as "02", and minute 5, shown as "05", so the result is "02:05". Hours of
        // 100 or more print all their digits.
        int hour = (int) Math.floor(minute / 60);

        if (String.valueOf(hour).length() < 2) {
            time = "0" + String.valueOf(hour);
        } else {
            time = String.valueOf(hour);
        }
        minute = minute % 60;
        String str_minute = "" + minute;
        if (str_minute.length() < 2) {
            str_minute = "0" + str_minute;
        }
        time = time + ":" + str_minute;
        return time;

    }

    /**
     * 将字符串转换为Calendar
     */
    public Calendar getStrToCalendar(String strDate) {
        // If parse throws, date keeps the current time, so the returned Calendar holds now rather
        // than null.
        Date date = new Date();
        try {
            date = dateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        }
        return null;
    }

    public static String dateLongToStr2(long mills) {
        Date date = new Date(mills);
        // A local formatter per call, which hides the static dateFormat field.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String strTime = dateFormat.format(date);
        return strTime;
    }

    public static String formatDateToYyyyMmDdHh(long mills) {
        // SimpleDateFormat.format accepts the boxed long as milliseconds since the epoch.
        return new SimpleDateFormat("yyyy-MM-dd HH", Locale.ENGLISH).format(mills);
    }

    public static int fromDateStrToMonth(String strDate) {
        // For text shaped yyyy-MM-dd, returns the month as an int, so "07" gives 7. Fewer than two
        // dashes throws ArrayIndexOutOfBoundsException, and non-digits throw
        // NumberFormatException.
        return Integer.parseInt(strDate.split("-")[1]);
    }

    public static int fromDateStrToYear(String strDate) {
        // Same split as above, taking the first field as the year.
        return Integer.parseInt(strDate.split("-")[0]);
    }

    public static int fromDateStrToDay(String strDate) {
        // Same split, taking the third field as the day of the month.
        return Integer.parseInt(strDate.split("-")[2]);
    }

    public static String formatDateToYyyyMmDd(long mills) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(mills);
    }

}
