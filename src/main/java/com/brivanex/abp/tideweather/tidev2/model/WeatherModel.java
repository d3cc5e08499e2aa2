/*
 * Contract for requesting weather data for one hash string; WeatherModelImpl implements it.
 */
package com.brivanex.abp.tideweather.tidev2.model;

public interface WeatherModel {
    void getWeather(String hashValue);
}
