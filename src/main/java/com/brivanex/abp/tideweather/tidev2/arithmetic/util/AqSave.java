/*
 * Holds the six pollutants that AqiBean.DataSet keeps as lists, as single values for one time at
 * one geohash, plus two millisecond timestamps. AqiDataOneDay keeps a list of these as the
 * readings behind a day's index.
 */
package com.brivanex.abp.tideweather.tidev2.arithmetic.util;

/**
 * One time of air quality for a place: pollutants in µg/m³, times in ms.
 */
public class AqSave {
    private String geohash;
    /**
     * These are boxed Doubles, so any pollutant can be null when not set, and unboxing a null one
     * into a double throws NullPointerException.
     */
    private Double co;
    private Double no2;
    private Double o3;
    private Double so2;
    private Double pm10;
    private Double pm25;
    /**
     * Primitive longs, so an unset time reads as 0 rather than null.
     */
    private long weathertime;
    private long updatetime;

    public String getGeohash() {
        return geohash;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public Double getCo() {
        return co;
    }

    public void setCo(Double co) {
        this.co = co;
    }

    public Double getNo2() {
        return no2;
    }

    public void setNo2(Double no2) {
        this.no2 = no2;
    }

    public Double getO3() {
        return o3;
    }

    public void setO3(Double o3) {
        this.o3 = o3;
    }

    public Double getSo2() {
        return so2;
    }

    public void setSo2(Double so2) {
        this.so2 = so2;
    }

    public Double getPm10() {
        return pm10;
    }

    public void setPm10(Double pm10) {
        this.pm10 = pm10;
    }

    public Double getPm25() {
        return pm25;
    }

    public void setPm25(Double pm25) {
        this.pm25 = pm25;
    }

    public long getWeathertime() {
        return weathertime;
    }

    public void setWeathertime(long weathertime) {
        this.weathertime = weathertime;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }
}
