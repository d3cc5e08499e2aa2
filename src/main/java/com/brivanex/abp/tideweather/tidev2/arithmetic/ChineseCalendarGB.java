package com.brivanex.abp.tideweather.tidev2.arithmetic;

import com.brivanex.R;
import com.brivanex.util.StringUtils;

import unnamed.CurvePathHelper;
import unnamed.LunarDate;

/** The lunar calendar of the tide pages, by the current version's LunarDate and its tide types. */
public class ChineseCalendarGB {

    private static ChineseCalendarGB instance;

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
}
