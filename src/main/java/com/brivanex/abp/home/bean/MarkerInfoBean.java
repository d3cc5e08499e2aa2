package com.brivanex.abp.home.bean;

/**
 * What a map marker carries (Marker.setObject / MultiPointItem.setObject): its point type, position,
 * geohash and the record behind it.
 */
public class MarkerInfoBean {

    /**
     * 钓点类型（0我的钓点，FishPointBean；其余为OfflinePackage的类型；103 潮汐页的位置点，data 为 geohash）
     */
    private int type;
    private double lat;
    private double lng;
    private String geohash;
    // FishPointBean、OfflinePackage 或 geohash 字符串
    private Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getGeohash() {
        return geohash;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
