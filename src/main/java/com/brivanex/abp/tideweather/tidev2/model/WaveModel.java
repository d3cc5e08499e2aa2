/*
 * Contract for requesting wave data for one hash string.
 */
package com.brivanex.abp.tideweather.tidev2.model;

public interface WaveModel {
    void getWave(String hashValue);
}
