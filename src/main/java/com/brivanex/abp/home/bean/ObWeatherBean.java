/*
 * Holds one weather response. It has geohash strings for weather and wave, an update value, a
 * status code, a header string list, a table of string rows in data, and an sst string list.
 * Setters store the given references as they are and getters return them, with no copying or null
 * checks. Callers therefore share the same lists and must handle nulls themselves.
 */
package com.brivanex.abp.home.bean;

import java.util.List;

public class ObWeatherBean {
    private String weatherGeohash;
    private String waveGeohash;
    private long update;
    private int code;
    private List<String> header;
    private List<List<String>> data;
    private List<String> sst;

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

    public long getUpdate() {
        return update;
    }

    public void setUpdate(long update) {
        this.update = update;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<String> getHeader() {
        return header;
    }

    public void setHeader(List<String> header) {
        this.header = header;
    }

    public List<List<String>> getData() {
        return data;
    }

    public void setData(List<List<String>> data) {
        this.data = data;
    }

    public List<String> getSst() {
        return sst;
    }

    public void setSst(List<String> sst) {
        this.sst = sst;
    }

    /**
     * Concatenates every field, including whole lists through their own toString, with null fields
     * printed as "null". Logging this object prints the full data table.
     */
    @Override
    public String toString() {
        return "ObWeatherBean{" +
                "weatherGeohash='" + weatherGeohash + '\'' +
                ", waveGeohash='" + waveGeohash + '\'' +
                ", update=" + update +
                ", code=" + code +
                ", header=" + header +
                ", data=" + data +
                ", sst=" + sst +
                '}';
    }
}
