/*
 * Holds one search hit's name, detail, city and coordinates, together with a distance derived from
 * them. The coordinates must be set before updateDistance runs, because it reads latitude and
 * longitude. compareTo then orders by whatever distance that call left behind.
 */
package com.brivanex.abp.home.bean;

import com.brivanex.util.map.LocationUtils;

/**
 * One place found by the map's POI search. updateDistance measures it from the cached own
 * position; the list sorts nearest first, places with no known distance last.
 */
public class SearchBeanNew implements Comparable<SearchBeanNew> {

    private String name;
    private String type;
    private String detail;
    private double latitude;
    private double longitude;
    private String cityName;
    private String distanceStr;
    // 公里；未知时为最大值
    private double distance = Double.MAX_VALUE;

    /**
     * Without a cached position, both fields reset, so an old distance never outlives the loss of
     * the position. Otherwise the first two entries of the cached position are measured against
     * this place.
     */
    public void updateDistance() {
        double[] my = LocationUtils.getLat(null);
        if (my == null) {
            distance = Double.MAX_VALUE;
            distanceStr = "";
            return;
        }
        distance = LocationUtils.GetDistance(my[0], my[1], latitude, longitude);
        distanceStr = LocationUtils.getDistanceFormat(distance);
    }

    @Override
    public int compareTo(SearchBeanNew o) {
        // Unknown distances stay at Double.MAX_VALUE, so they sort after every measured one, and
        // two unknowns compare equal.
        return Double.compare(distance, o.distance);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Null until updateDistance first runs.
     */
    public String getDistanceStr() {
        return distanceStr;
    }
}
