/*
 * Collects, in one mutable object, what the tide computation produces for a day and what the tide
 * view reads back: tide results for up to four neighbouring days plus a combined series, sun and
 * moon times for each day, axis labels, fish activity and weather rows. Each field is filled
 * through its setter and read through its getter with no logic in between, so calls can come in
 * any order, and an unset field stays null, zero or false. Arrays and lists are stored and
 * returned as the same reference, so a change made through one holder is seen by every other.
 */
package com.brivanex.abp.tideweather.tidev2.arithmetic.util;

import com.brivanex.abp.tideweather.tidev2.arithmetic.FishActiveInfo;
import com.brivanex.abp.tideweather.tidev2.arithmetic.Tides;
import com.brivanex.abp.tideweather.tidev2.model.MovementShow;
import com.brivanex.abp.tideweather.tidev2.model.WeatherListShow;
import com.brivanex.abp.tideweather.tidev2.model.WeatherShow;
import com.brivanex.db.publicDB.model.FishingSpots;

import java.util.List;

/**
 * The tides of one place around one day, as the tide pages and the arithmetic read them: the day
 * ("yyyy-MM-dd"), its sun and moon, the results of the day before, the day and the day after, and
 * result, the series being shown (the day, or the day and the next for 48 hours); for the tide
 * pages also the place's tide station, the chart's size and axis, the day's fish activity (0..10
 * an hour) and the day's weather rows.
 */
public class TidesViewData {
    /**
     * Kept as text; nothing here parses or checks it, so a malformed date passes through until a
     * reader parses it.
     */
    private String tideDate;
    private SunMoonTime sunMoonTime;
    /**
     * result is a separate reference from todayResult and resultAll; whether it points at one of
     * them is up to the caller, since nothing here links them.
     */
    private Tides.TideResult result;
    private Tides.TideResult todayResult;
    private Tides.TideResult yesterdayResult;
    private Tides.TideResult tomorrowResult;
    /**
     * Stored as given with no length check, so a reader that indexes the five marks directly fails
     * on a shorter array.
     */
    private float[] waveMark;
    private FishingSpots fishingSpots;
    /**
     * Defaults to false, so a view that never calls setIs48h gets the single-day case.
     */
    private boolean is48h;
    private String tomorrowDate;
    private SunMoonTime yesterdaySunMoonTime;
    private SunMoonTime tomorrowSunMoonTime;
    private SunMoonTime afterTomorrowSunMoonTime;
    private Tides.TideResult afterTomorrowResult;
    private Tides.TideResult resultAll;
    /**
     * The labels are not checked against tidesMapWidth or the result series; their count is
     * whatever the caller set.
     */
    private String[] timeMark;
    private List<FishActiveInfo> listFishActive;
    /**
     * Nothing here clamps the levels, so a value outside the documented range reaches the reader
     * unchanged.
     */
    private int[] fishLevel;
    /**
     * The three chart sizes default to 0, so a layout computed before they are set works with zero
     * width or height.
     */
    private int tidesMapWidth;
    private int tidesMapHeight;
    private int topanddateH;
    private WeatherInfo weatherInfo;
    private WeatherData todayWeather;
    /**
     * Defaults to 0, which is also a valid first-hour index, so an unset position cannot be told
     * apart from hour 0; WeatherViewData instead starts its positions at -1.
     */
    private int nowHourPos;
    /**
     * The weather and activity lists are null until set, which differs from an empty list for any
     * reader that calls size() on them.
     */
    private List<WeatherShow> weatherShowlist;
    private List<WeatherListShow> listWeatherwShow;
    private List<MovementShow> moveMentlist;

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
        // Returns the stored array itself; writing into it changes the marks for every other
        // reader of this object.
        return waveMark;
    }

    public void setWaveMark(float[] waveMark) {
        this.waveMark = waveMark;
    }

    public FishingSpots getFishingSpots() {
        return fishingSpots;
    }

    public void setFishingSpots(FishingSpots fishingSpots) {
        this.fishingSpots = fishingSpots;
    }

    /**
     * The getter is is48h() while the setter is setIs48h(); callers must use these exact names.
     */
    public boolean is48h() {
        return is48h;
    }

    public void setIs48h(boolean is48h) {
        this.is48h = is48h;
    }

    public String getTomorrowDate() {
        return tomorrowDate;
    }

    public void setTomorrowDate(String tomorrowDate) {
        this.tomorrowDate = tomorrowDate;
    }

    public SunMoonTime getYesterdaySunMoonTime() {
        return yesterdaySunMoonTime;
    }

    public void setYesterdaySunMoonTime(SunMoonTime yesterdaySunMoonTime) {
        this.yesterdaySunMoonTime = yesterdaySunMoonTime;
    }

    public SunMoonTime getTomorrowSunMoonTime() {
        return tomorrowSunMoonTime;
    }

    public void setTomorrowSunMoonTime(SunMoonTime tomorrowSunMoonTime) {
        this.tomorrowSunMoonTime = tomorrowSunMoonTime;
    }

    public SunMoonTime getAfterTomorrowSunMoonTime() {
        return afterTomorrowSunMoonTime;
    }

    public void setAfterTomorrowSunMoonTime(SunMoonTime afterTomorrowSunMoonTime) {
        this.afterTomorrowSunMoonTime = afterTomorrowSunMoonTime;
    }

    public Tides.TideResult getAfterTomorrowResult() {
        return afterTomorrowResult;
    }

    public void setAfterTomorrowResult(Tides.TideResult afterTomorrowResult) {
        this.afterTomorrowResult = afterTomorrowResult;
    }

    public Tides.TideResult getResultAll() {
        return resultAll;
    }

    public void setResultAll(Tides.TideResult resultAll) {
        this.resultAll = resultAll;
    }

    public String[] getTimeMark() {
        return timeMark;
    }

    public void setTimeMark(String[] timeMark) {
        this.timeMark = timeMark;
    }

    public List<FishActiveInfo> getListFishActive() {
        return listFishActive;
    }

    public void setListFishActive(List<FishActiveInfo> listFishActive) {
        this.listFishActive = listFishActive;
    }

    public int[] getFishLevel() {
        return fishLevel;
    }

    public void setFishLevel(int[] fishLevel) {
        this.fishLevel = fishLevel;
    }

    public int getTidesMapWidth() {
        return tidesMapWidth;
    }

    public void setTidesMapWidth(int tidesMapWidth) {
        this.tidesMapWidth = tidesMapWidth;
    }

    public int getTidesMapHeight() {
        return tidesMapHeight;
    }

    public void setTidesMapHeight(int tidesMapHeight) {
        this.tidesMapHeight = tidesMapHeight;
    }

    public int getTopanddateH() {
        return topanddateH;
    }

    public void setTopanddateH(int topanddateH) {
        this.topanddateH = topanddateH;
    }

    public WeatherInfo getWeatherInfo() {
        return weatherInfo;
    }

    public void setWeatherInfo(WeatherInfo weatherInfo) {
        this.weatherInfo = weatherInfo;
    }

    public WeatherData getTodayWeather() {
        return todayWeather;
    }

    public void setTodayWeather(WeatherData todayWeather) {
        this.todayWeather = todayWeather;
    }

    public int getNowHourPos() {
        return nowHourPos;
    }

    public void setNowHourPos(int nowHourPos) {
        this.nowHourPos = nowHourPos;
    }

    public List<WeatherShow> getWeatherShowlist() {
        return weatherShowlist;
    }

    public void setWeatherShowlist(List<WeatherShow> weatherShowlist) {
        this.weatherShowlist = weatherShowlist;
    }

    public List<WeatherListShow> getListWeatherwShow() {
        return listWeatherwShow;
    }

    public void setListWeatherwShow(List<WeatherListShow> listWeatherwShow) {
        this.listWeatherwShow = listWeatherwShow;
    }

    public List<MovementShow> getMoveMentlist() {
        return moveMentlist;
    }

    public void setMoveMentlist(List<MovementShow> moveMentlist) {
        this.moveMentlist = moveMentlist;
    }
}
