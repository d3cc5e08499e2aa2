/*
 * Carries a place's cached weather: a status code, an update stamp, the geohashes it was stored
 * under and one WeatherInfo per day; it only stores and returns values.
 */
package com.brivanex.abp.tideweather.tidev2.arithmetic.util;

import java.util.List;

/**
 * The cached weather of a place (FileUtil, by cut geohash): ret 0 when good, update time, the days.
 */
public class TidesWeather {
    private int ret;
    /**
     * A raw long whose unit this class does not fix; compare it only with stamps from the same
     * source.
     */
    private long update;
    private String geohash;
    private String weatherGeohash;
    private String waveGeohash;
    /**
     * The day list is kept by reference and is null until setData runs.
     */
    private List<WeatherInfo> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public long getUpdate() {
        return update;
    }

    public void setUpdate(long update) {
        this.update = update;
    }

    public String getGeohash() {
        return geohash;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public String getWeatherGeohash() {
        return weatherGeohash;
    }

    public void setWeatherGeohash(String weatherGeohash) {
        this.weatherGeohash = weatherGeohash;
    }

    public String getWaveGeohash() {
        return waveGeohash;
    }

    public void setWaveGeohash(String waveGeohash) {
        this.waveGeohash = waveGeohash;
    }

    public List<WeatherInfo> getData() {
        return data;
    }

    public void setData(List<WeatherInfo> data) {
        this.data = data;
    }
}
