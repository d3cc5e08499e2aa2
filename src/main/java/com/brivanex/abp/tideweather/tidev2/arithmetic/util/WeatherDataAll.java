/*
 * Groups one server answer into five independently set parts: atmosphere, air quality, UV, sea
 * temperature and waves. Each part is null until its setter runs, so readers check every part
 * before use.
 */
package com.brivanex.abp.tideweather.tidev2.arithmetic.util;

/**
 * One answer of the weather server for a place: atmosphere, air quality, UV, sea temperature and waves.
 */
public class WeatherDataAll {
    private WeatherInfoNew atmos;
    private AqiBean aq;
    private UviBean uv;
    private SstBean sst;
    private WaveInfoNew wave;

    /**
     * Even when atmos is set, its dataset stays null unless that object's own setter was called.
     */
    public WeatherInfoNew getAtmos() {
        return atmos;
    }

    public void setAtmos(WeatherInfoNew atmos) {
        this.atmos = atmos;
    }

    public AqiBean getAq() {
        return aq;
    }

    public void setAq(AqiBean aq) {
        this.aq = aq;
    }

    public UviBean getUv() {
        return uv;
    }

    public void setUv(UviBean uv) {
        this.uv = uv;
    }

    public SstBean getSst() {
        return sst;
    }

    public void setSst(SstBean sst) {
        this.sst = sst;
    }

    public WaveInfoNew getWave() {
        return wave;
    }

    public void setWave(WaveInfoNew wave) {
        this.wave = wave;
    }
}
