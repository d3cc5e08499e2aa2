package com.brivanex.abp.tideweather.tidev2.arithmetic;

import com.brivanex.R;
import com.brivanex.util.StringUtils;

import unnamed.CurvePathHelper;
import unnamed.LunarDate;

/** The lunar calendar of the tide pages, by the current version's LunarDate and its tide types. */
public class ChineseCalendarGB {

    private static ChineseCalendarGB instance;
    /** The lunar day of the day last given to getChineseCalendar. */
    private static int lastLunarDay;

    public static ChineseCalendarGB getInstance() {
        if (instance == null) {
            instance = new ChineseCalendarGB();
        }
        return instance;
    }

    /** The tide size of the day date ("yyyy-MM-dd") by its lunar day: spring, middle or neap tide. */
    public String getTideName(String date) {
        String[] d = date.split("-");
        int lunarDay = LunarDate.fromGregorian(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2])).getLunarDay();
        int type = CurvePathHelper.tideTypeOf(lunarDay).getFirst();
        return StringUtils.getString(type == 1 ? R.string.Weather_MonthTide_Spring
                : type == 3 ? R.string.Weather_MonthTide_Neap : R.string.Weather_MonthTide_Middle);
    }

    /** The tide size of the day as a number, for its colour: 3 spring, 2 middle, 1 neap tide. */
    public int getTideNameNum(String date) {
        int type = CurvePathHelper.tideTypeOf(lunar(date).getLunarDay()).getFirst();
        return type == 1 ? 3 : type == 3 ? 1 : 2;
    }

    /** The lunar month and day of the day date ("yyyy-MM-dd"), e.g. 三月初五. */
    public String getChineseCalendar(String date) {
        return getChineseCalendar(date, "yd");
    }

    /** The lunar date of the day date: its month (y, 月) and/or its day (d) as format names them. */
    public String getChineseCalendar(String date, String format) {
        LunarDate lunar = lunar(date);
        lastLunarDay = lunar.getLunarDay();
        String text = "";
        if (format.contains("y")) {
            text += (lunar.isLeap() ? "闰" : "") + lunar.getMonthNames().get(lunar.getLunarMonth() - 1);
        }
        if (format.contains("d")) {
            text += lunar.getDayNames().get(lunar.getLunarDay() - 1);
        }
        return text;
    }

    /** A calendar cell's lunar text: the day's name, or the month's name on its first day. */
    public String getChineseCalendarDate(String date) {
        LunarDate lunar = lunar(date);
        return lunar.getLunarDay() == 1 ? lunar.getMonthNames().get(lunar.getLunarMonth() - 1)
                : lunar.getDayNames().get(lunar.getLunarDay() - 1);
    }

    /**
     * Whether the tides of the day last given to getChineseCalendar are live (growing from a neap
     * toward the next spring tide, lunar days 9 to 17 and 24 to 2) rather than dead (waning).
     */
    public static boolean isAliveWater() {
        return (lastLunarDay >= 9 && lastLunarDay <= 17) || lastLunarDay >= 24 || lastLunarDay <= 2;
    }

    private static LunarDate lunar(String date) {
        String[] d = date.split("-");
        return LunarDate.fromGregorian(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
    }
}
