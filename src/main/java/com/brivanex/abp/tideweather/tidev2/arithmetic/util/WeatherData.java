/*
 * Holds one day of weather as parallel string arrays, one per quantity, plus a float array of wave
 * heights. Every member stores or returns the array reference without copying, parsing or checking
 * lengths. The values stay text, so numeric use needs parsing, and an element that is not a number
 * makes Float.parseFloat throw NumberFormatException.
 */
package com.brivanex.abp.tideweather.tidev2.arithmetic.util;

/**
 * One day of weather split into arrays, index-aligned with ttime (the hours).
 */
public class WeatherData {
    /**
     * ttime sets the hour count: with 24 entries the valid indices are 0..23 in every other array,
     * but nothing enforces that, so a 23-entry array throws ArrayIndexOutOfBoundsException at
     * index 23.
     */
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
    /**
     * Like the other quantities, wave stays as strings here; a reader needing numbers parses each
     * element.
     */
    private String[] wave;
    private String[] snow;
    private String[] sst;
    private String[] wvhgt;
    private String[] wvdir;
    private String[] wvper;
    /**
     * Each swell appears as three arrays that are set independently, so one can be replaced
     * without touching the others, which can leave them of different lengths.
     */
    private String[] swell1;
    private String[] swdir1;
    private String[] swper1;
    private String[] swell2;
    private String[] swdir2;
    private String[] swper2;
    /**
     * Unlike the text arrays, waveheight holds floats, so its values need no parsing.
     */
    private float[] waveheight;

    /**
     * Returns the stored array; sorting or editing it in place reorders the hours for every holder
     * while the other arrays stay as they were, which breaks the index alignment.
     */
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

    public String[] getWvhgt() {
        return wvhgt;
    }

    public void setWvhgt(String[] wvhgt) {
        this.wvhgt = wvhgt;
    }

    public String[] getWvdir() {
        return wvdir;
    }

    public void setWvdir(String[] wvdir) {
        this.wvdir = wvdir;
    }

    public String[] getWvper() {
        return wvper;
    }

    public void setWvper(String[] wvper) {
        this.wvper = wvper;
    }

    public String[] getSwell1() {
        return swell1;
    }

    public void setSwell1(String[] swell1) {
        this.swell1 = swell1;
    }

    public String[] getSwdir1() {
        return swdir1;
    }

    public void setSwdir1(String[] swdir1) {
        this.swdir1 = swdir1;
    }

    public String[] getSwper1() {
        return swper1;
    }

    public void setSwper1(String[] swper1) {
        this.swper1 = swper1;
    }

    public String[] getSwell2() {
        return swell2;
    }

    public void setSwell2(String[] swell2) {
        this.swell2 = swell2;
    }

    public String[] getSwdir2() {
        return swdir2;
    }

    public void setSwdir2(String[] swdir2) {
        this.swdir2 = swdir2;
    }

    public String[] getSwper2() {
        return swper2;
    }

    public void setSwper2(String[] swper2) {
        this.swper2 = swper2;
    }

    /**
     * Keeps the caller's array; later writes by the caller show up here.
     */
    public void setWaveheight(float[] waveheight) {
        this.waveheight = waveheight;
    }
}
