/*
 * Contract for requesting tide data for one hash string.
 */
package com.brivanex.abp.tideweather.tidev2.model;

public interface TidesModel {
    void getTides(String hashValue);
}
