package com.brivanex.abp.tideweather.tidev2.arithmetic.util;

import com.brivanex.db.publicDB.model.FishingSpots;

import java.util.List;

/**
 * The weather pages' data for one place: its days of weather, the place's tide station (whose
 * tides the charts draw beside the weather when it has constants), and the open hour row: the day
 * (onCliclParentPos) and the hour (onCliclPos) that a tap opened, both negative while none is open.
 */
public class WeatherViewData {
    private List<WeatherInfo> weatherinfos;
    private FishingSpots fishingSpots;
    private int onCliclParentPos = -1;
    private int onCliclPos = -1;

    public List<WeatherInfo> getWeatherinfos() {
        return weatherinfos;
    }

    public void setWeatherinfos(List<WeatherInfo> weatherinfos) {
        this.weatherinfos = weatherinfos;
    }

    public FishingSpots getFishingSpots() {
        return fishingSpots;
    }

    public void setFishingSpots(FishingSpots fishingSpots) {
        this.fishingSpots = fishingSpots;
    }

    public int getOnCliclParentPos() {
        return onCliclParentPos;
    }

    public void setOnCliclParentPos(int onCliclParentPos) {
        this.onCliclParentPos = onCliclParentPos;
    }

    public int getOnCliclPos() {
        return onCliclPos;
    }

    public void setOnCliclPos(int onCliclPos) {
        this.onCliclPos = onCliclPos;
    }
}
