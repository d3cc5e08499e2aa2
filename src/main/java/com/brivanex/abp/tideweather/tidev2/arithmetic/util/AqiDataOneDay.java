package com.brivanex.abp.tideweather.tidev2.arithmetic.util;

import java.util.List;

/**
 * The air quality index of a day ([time ms, index]) and the readings it was computed from.
 */
public class AqiDataOneDay {
    private String[] aqi;
    private List<AqSave> data;

    public String[] getAqi() {
        return aqi;
    }

    public void setAqi(String[] aqi) {
        this.aqi = aqi;
    }

    public List<AqSave> getData() {
        return data;
    }

    public void setData(List<AqSave> data) {
        this.data = data;
    }
}
