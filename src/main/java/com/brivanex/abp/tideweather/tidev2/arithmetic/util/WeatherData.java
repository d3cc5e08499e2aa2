package com.brivanex.abp.tideweather.tidev2.arithmetic.util;

/**
 * One day of weather split into arrays, index-aligned with ttime (the hours).
 */
public class WeatherData {
    private String[] ttime;
    private String[] winddirection;
    private String[] windspeed;
    private String[] windgusts;
    private String[] precipitation;
    private String[] airpressure;
    private String[] airtemperature;
    private String[] humidity;
    private String[] tcloudcover;
    private String[] lcloudcover;
    private String[] mcloudcover;
    private String[] hcloudcover;
    private String[] dirpw;
    private String[] perpw;
    private String[] wave;
    private String[] snow;
    private String[] sst;

    public String[] getTtime() {
        return ttime;
    }

    public void setTtime(String[] ttime) {
        this.ttime = ttime;
    }

    public String[] getWinddirection() {
        return winddirection;
    }

    public void setWinddirection(String[] winddirection) {
        this.winddirection = winddirection;
    }

    public String[] getWindspeed() {
        return windspeed;
    }

    public void setWindspeed(String[] windspeed) {
        this.windspeed = windspeed;
    }

    public String[] getWindgusts() {
        return windgusts;
    }

    public void setWindgusts(String[] windgusts) {
        this.windgusts = windgusts;
    }

    public String[] getPrecipitation() {
        return precipitation;
    }

    public void setPrecipitation(String[] precipitation) {
        this.precipitation = precipitation;
    }

    public String[] getAirpressure() {
        return airpressure;
    }

    public void setAirpressure(String[] airpressure) {
        this.airpressure = airpressure;
    }

    public String[] getAirtemperature() {
        return airtemperature;
    }

    public void setAirtemperature(String[] airtemperature) {
        this.airtemperature = airtemperature;
    }

    public String[] getHumidity() {
        return humidity;
    }

    public void setHumidity(String[] humidity) {
        this.humidity = humidity;
    }

    public String[] getTcloudcover() {
        return tcloudcover;
    }

    public void setTcloudcover(String[] tcloudcover) {
        this.tcloudcover = tcloudcover;
    }

    public String[] getLcloudcover() {
        return lcloudcover;
    }

    public void setLcloudcover(String[] lcloudcover) {
        this.lcloudcover = lcloudcover;
    }

    public String[] getMcloudcover() {
        return mcloudcover;
    }

    public void setMcloudcover(String[] mcloudcover) {
        this.mcloudcover = mcloudcover;
    }

    public String[] getHcloudcover() {
        return hcloudcover;
    }

    public void setHcloudcover(String[] hcloudcover) {
        this.hcloudcover = hcloudcover;
    }

    public String[] getDirpw() {
        return dirpw;
    }

    public void setDirpw(String[] dirpw) {
        this.dirpw = dirpw;
    }

    public String[] getPerpw() {
        return perpw;
    }

    public void setPerpw(String[] perpw) {
        this.perpw = perpw;
    }

    public String[] getWave() {
        return wave;
    }

    public void setWave(String[] wave) {
        this.wave = wave;
    }

    public String[] getSnow() {
        return snow;
    }

    public void setSnow(String[] snow) {
        this.snow = snow;
    }

    public String[] getSst() {
        return sst;
    }

    public void setSst(String[] sst) {
        this.sst = sst;
    }
}
