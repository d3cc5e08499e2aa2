package com.brivanex.abp.tideweather.tidev2.arithmetic.util;

import com.brivanex.abp.tideweather.tidev2.arithmetic.Tides;

/**
 * The tides of one place around one day, as the tide pages and the arithmetic read them: the day
 * ("yyyy-MM-dd"), its sun and moon, the results of the day before, the day and the day after, and
 * result, the series being shown (the day, or the day and the next for 48 hours).
 */
public class TidesViewData {
    private String tideDate;
    private SunMoonTime sunMoonTime;
    private Tides.TideResult result;
    private Tides.TideResult todayResult;
    private Tides.TideResult yesterdayResult;
    private Tides.TideResult tomorrowResult;
    private float[] waveMark;

    public String getTideDate() {
        return tideDate;
    }

    public void setTideDate(String tideDate) {
        this.tideDate = tideDate;
    }

    public SunMoonTime getSunMoonTime() {
        return sunMoonTime;
    }

    public void setSunMoonTime(SunMoonTime sunMoonTime) {
        this.sunMoonTime = sunMoonTime;
    }

    public Tides.TideResult getResult() {
        return result;
    }

    public void setResult(Tides.TideResult result) {
        this.result = result;
    }

    public Tides.TideResult getTodayResult() {
        return todayResult;
    }

    public void setTodayResult(Tides.TideResult todayResult) {
        this.todayResult = todayResult;
    }

    public Tides.TideResult getYesterdayResult() {
        return yesterdayResult;
    }

    public void setYesterdayResult(Tides.TideResult yesterdayResult) {
        this.yesterdayResult = yesterdayResult;
    }

    public Tides.TideResult getTomorrowResult() {
        return tomorrowResult;
    }

    public void setTomorrowResult(Tides.TideResult tomorrowResult) {
        this.tomorrowResult = tomorrowResult;
    }

    /** The five height marks of the curve's axis (m), lowest first. */
    public float[] getWaveMark() {
        return waveMark;
    }

    public void setWaveMark(float[] waveMark) {
        this.waveMark = waveMark;
    }
}
