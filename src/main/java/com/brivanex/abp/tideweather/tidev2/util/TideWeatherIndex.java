package com.brivanex.abp.tideweather.tidev2.util;

import java.util.Calendar;

/**
 * The activity indices of one hour from its weather: wind in knots (as WeatherData holds it),
 * precipitation in mm, cloud cover and humidity in %, pressure in hPa, temperatures in °C, waves in m.
 * Each starts at the best level and loses a level for each condition against it.
 */
public class TideWeatherIndex {

    /**
     * Fishing from a boat or the shore: a gale (22 kn or more) keeps boats in, so level 1; strong
     * wind, heavy rain, a large swing of the day's temperature, cold or heat, low pressure and the
     * dark hours each take levels off, down to level 2.
     */
    public static TideWeatherEnum.TW_FishingLevel getFishingLevel(long time, float minTemperature, float maxTemperature,
                                                                  float precipitation, float windSpeed, float windDirection,
                                                                  float cloudCover, float airPressure, float airTemperature) {
        if (windSpeed >= 22) {
            return TideWeatherEnum.TW_FishingLevel.TW_FishingLevel1;
        }
        int level = 6;
        if (windSpeed >= 16) {
            level -= 2;
        } else if (windSpeed >= 11) {
            level -= 1;
        }
        if (precipitation >= 8) {
            level -= 2;
        } else if (precipitation >= 2) {
            level -= 1;
        }
        if (maxTemperature - minTemperature > 10) {
            level -= 1;
        }
        if (airTemperature < 0 || airTemperature > 35) {
            level -= 1;
        }
        if (airPressure > 0 && airPressure < 1000) {
            level -= 1;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 5 || hour >= 21) {
            level -= 1;
        }
        return TideWeatherEnum.TW_FishingLevel.values()[Math.max(2, level)];
    }

    /**
     * Swimming by the air temperature: under 18 °C no, then could, can, preferably, and from 26 °C
     * suitable unless sultry (above 32 °C or humidity above 90 %), which gives preferably.
     */
    public static TideWeatherEnum.TW_SwimmingLevel getSwimLevel(float airTemperature, float humidity) {
        if (airTemperature < 18) {
            return TideWeatherEnum.TW_SwimmingLevel.TW_SwimmingLevel1;
        }
        if (airTemperature < 22) {
            return TideWeatherEnum.TW_SwimmingLevel.TW_SwimmingLevel2;
        }
        if (airTemperature < 24) {
            return TideWeatherEnum.TW_SwimmingLevel.TW_SwimmingLevel3;
        }
        if (airTemperature < 26 || airTemperature > 32 || humidity > 90) {
            return TideWeatherEnum.TW_SwimmingLevel.TW_SwimmingLevel4;
        }
        return TideWeatherEnum.TW_SwimmingLevel.TW_SwimmingLevel5;
    }

    /**
     * Surfing: waves under 0.5 m or over 3 m, a gale or heavy rain rule it out; waves of 1 to 3 m
     * with moderate wind suit it; anything between is preferably.
     */
    public static TideWeatherEnum.TW_SurfingLevel getSurfLevel(double wave, float windSpeed, float precipitation) {
        if (wave < 0.5 || wave > 3 || windSpeed >= 22 || precipitation >= 8) {
            return TideWeatherEnum.TW_SurfingLevel.TW_SurfingLevel1;
        }
        if (wave < 1 || windSpeed >= 12) {
            return TideWeatherEnum.TW_SurfingLevel.TW_SurfingLevel2;
        }
        return TideWeatherEnum.TW_SurfingLevel.TW_SurfingLevel3;
    }

    /**
     * Diving by the waves and the sea temperature: over 1.5 m or under 10 °C no, over 0.7 m or
     * under 18 °C possible, else comfortable.
     */
    public static TideWeatherEnum.TW_DivingLevel getDiveLe(double wave, float seaTemperature) {
        if (wave > 1.5 || seaTemperature < 10) {
            return TideWeatherEnum.TW_DivingLevel.TW_DivingLevel1;
        }
        if (wave > 0.7 || seaTemperature < 18) {
            return TideWeatherEnum.TW_DivingLevel.TW_DivingLevel2;
        }
        return TideWeatherEnum.TW_DivingLevel.TW_DivingLevel3;
    }
}
