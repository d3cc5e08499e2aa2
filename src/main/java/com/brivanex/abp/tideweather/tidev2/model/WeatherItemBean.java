/*
 * Holds one row of text values (hour, wimg, num) plus a tz number, with no parsing or checks.
 */
package com.brivanex.abp.tideweather.tidev2.model;

public class WeatherItemBean {

    private String hour;
    private String wimg;
    private String num;
    /**
     * Only the no-argument constructor keeps this default of 8; the four-argument constructor
     * replaces it with its tz argument.
     */
    private float tz = 8;//单位小时

    public WeatherItemBean() {
    }

    public WeatherItemBean(String hour, String wimg, String num, float tz) {
        this.hour = hour;
        this.wimg = wimg;
        this.num = num;
        this.tz = tz;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getWimg() {
        return wimg;
    }

    public void setWimg(String wimg) {
        this.wimg = wimg;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public float getTz() {
        return tz;
    }

    public void setTz(float tz) {
        this.tz = tz;
    }
}
