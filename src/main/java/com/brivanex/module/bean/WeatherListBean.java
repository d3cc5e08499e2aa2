/*
 * Pairs a list of string-keyed maps, one map per entry, with a long update value. Both are plain
 * fields with getters and setters.
 */
package com.brivanex.module.bean;

import java.util.List;
import java.util.Map;

/**
 * 天气列表-update为更新时间
 */
public class WeatherListBean {
    private List<Map<String, String>> weatherList;
    /**
     * Defaults to 0 until setUpdate is called.
     */
    private long update;

    public List<Map<String, String>> getWeatherList() {
        return weatherList;
    }

    public void setWeatherList(List<Map<String, String>> weatherList) {
        this.weatherList = weatherList;
    }

    public long getUpdate() {
        return update;
    }

    public void setUpdate(long update) {
        this.update = update;
    }
}
