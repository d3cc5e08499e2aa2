/*
 * Holds the user's chosen unit for each of six measurements as a string option index. The
 * constructor sets all six at once, and the setters change them one at a time. It is Serializable,
 * so it can be put into a Bundle or a serialized stream, and toString prints every field for
 * logging.
 */
package com.brivanex.module.bean.other;

import java.io.Serializable;

/**
 * The user's units, each an option index as text: air pressure (0 hPa, 1 kPa, 2 mbar, 3 bar,
 * 4 mmHg), current speed, distance (0 km, 1 mi, 2 nmi), length (0 m, 1 ft), temperature (0 °C,
 * 1 °F), wind speed (0 kn, 1 m/s, 2 km/h, 3 mph).
 */
public class Units implements Serializable {
    /**
     * Kept as text rather than int, so "0" means hPa and a reader must parse it; nothing here
     * checks for null or non-numeric values.
     */
    private String airPressure;
    private String currentSpeed;
    private String distance;
    private String length;
    private String temperature;
    private String windSpeed;

    /**
     * All six parameters are Strings in field order, so swapping two of them, such as distance and
     * length, still compiles and silently stores the wrong units.
     */
    public Units(String airPressure, String currentSpeed, String distance, String length, String temperature, String windSpeed) {
        this.airPressure = airPressure;
        this.currentSpeed = currentSpeed;
        this.distance = distance;
        this.length = length;
        this.temperature = temperature;
        this.windSpeed = windSpeed;
    }

    public String getAirPressure() {
        return airPressure;
    }

    public void setAirPressure(String airPressure) {
        this.airPressure = airPressure;
    }

    public String getCurrentSpeed() {
        return currentSpeed;
    }

    public void setCurrentSpeed(String currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, and an unset field shows as null.
        return "Units{airPressure=" + airPressure + ", currentSpeed=" + currentSpeed + ", distance=" + distance
                + ", length=" + length + ", temperature=" + temperature + ", windSpeed=" + windSpeed + "}";
    }
}
