/*
 * Holds one display row of weather values in one of two shapes, chosen by constructor. The daily
 * shape has maximum and minimum temperature, humidity and a tide text. The flagged shape has a
 * single temperature and an isTide flag. Both shapes carry date, imageStr, wind, waves and
 * allHour, and the fields that a shape does not set keep their Java defaults.
 */
package com.brivanex.abp.tideweather.tidev2.model;

public class WeatherListShow {
    String date;
    String imageStr;
    float maxTemperature;
    float minTemperature;
    int humidity;
    String tide;
    String wind;
    String waves;
    int allHour;
    boolean isTide;
    float temperature;

    /**
     * Daily shape: isTide stays false and temperature stays 0.
     */
    public WeatherListShow(String date, String imageStr, float maxTemperature, float minTemperature,
                           int humidity, String tide, String wind, String waves, int allHour) {
        this.date = date;
        this.imageStr = imageStr;
        this.maxTemperature = maxTemperature;
        this.minTemperature = minTemperature;
        this.humidity = humidity;
        this.tide = tide;
        this.wind = wind;
        this.waves = waves;
        this.allHour = allHour;
    }

    /**
     * Flagged shape: maxTemperature, minTemperature and humidity stay 0, and the tide text stays
     * null.
     */
    public WeatherListShow(boolean isTide, String date, String imageStr, float temperature, String wind, String waves, int allHour) {
        this.isTide = isTide;
        this.date = date;
        this.imageStr = imageStr;
        this.wind = wind;
        this.waves = waves;
        this.allHour = allHour;
        this.temperature = temperature;
    }

    public boolean isTide() {
        return isTide;
    }

    /**
     * Overloaded name: this setTide(boolean) sets the isTide flag, while setTide(String) further
     * down sets the tide text.
     */
    public void setTide(boolean tide) {
        isTide = tide;
    }

    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public int getAllHour() {
        return allHour;
    }

    public void setAllHour(int allHour) {
        this.allHour = allHour;
    }

    public String getWind() {
        return wind;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public String getWaves() {
        return waves;
    }

    public void setWaves(String waves) {
        this.waves = waves;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImageStr() {
        return imageStr;
    }

    public void setImageStr(String imageStr) {
        this.imageStr = imageStr;
    }

    public float getMaxTemperature() {
        return maxTemperature;
    }

    public void setMaxTemperature(float maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public float getMinTemperature() {
        return minTemperature;
    }

    public void setMinTemperature(float minTemperature) {
        this.minTemperature = minTemperature;
    }

    public int getHumidity() {
        return humidity;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public String getTide() {
        return tide;
    }

    public void setTide(String tide) {
        this.tide = tide;
    }
}
