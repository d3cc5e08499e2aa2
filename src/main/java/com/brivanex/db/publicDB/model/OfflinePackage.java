/*
 * Holds one offline package entry: a name, an int type, hasc, geohash, Chinese name, longitude and
 * latitude, a tidal id and an untyped tidal payload, plus two display strings. The constructor
 * sets only the first eight, and the rest are filled through setters.
 */
package com.brivanex.db.publicDB.model;

public class OfflinePackage {
    private String name;
    /**
     * No range is enforced on type here.
     */
    private int type;
    private String hasc;
    private String geohash;
    private String cnName;
    /**
     * Longitude is declared, and taken by the constructor, before latitude; both are doubles, so
     * swapped arguments compile.
     */
    private double longitude;
    private double latitude;
    /**
     * Defaults to 0 when the no-arg constructor is used.
     */
    private long tidalId;
    /**
     * Typed as Object, so any value is accepted and callers must cast it; toString prints it
     * through its own toString.
     */
    private Object tidalInfo;
    public Object getTidalInfo() {
        return tidalInfo;
    }

    public void setTidalInfo(Object tidalInfo) {
        this.tidalInfo = tidalInfo;
    }

    /**
     * tidalInfo, detail and distanceStr are not parameters and stay null until set.
     */
    public OfflinePackage(String name, int type, String hasc, String geohash, String cnName, double longitude, double latitude, long tidalId) {
        this.name = name;
        this.type = type;
        this.hasc = hasc;
        this.geohash = geohash;
        this.cnName = cnName;
        this.longitude = longitude;
        this.latitude = latitude;
        this.tidalId = tidalId;
    }

    /**
     * Leaves references null and numbers 0 for setter-based filling.
     */
    public OfflinePackage() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHasc() {
        return hasc;
    }

    public void setHasc(String hasc) {
        this.hasc = hasc;
    }

    public String getGeohash() {
        return geohash;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public long getTidalId() {
        return tidalId;
    }

    public void setTidalId(long tidalId) {
        this.tidalId = tidalId;
    }

    /**
     * Covers the constructor fields and tidalInfo; detail and distanceStr are not part of the
     * output.
     */
    @Override
    public String toString() {
        return "OfflinePackage{" +
                "name='" + name + '\'' +
                ", type=" + type +
                ", hasc='" + hasc + '\'' +
                ", geohash='" + geohash + '\'' +
                ", cnName='" + cnName + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", tidalId=" + tidalId +
                ", tidalInfo=" + tidalInfo +
                '}';
    }
    /**
     * Set only through setDetail.
     */
    private String detail;
    /**
     * Held as a String, so any formatting is done before it is set.
     */
    private String distanceStr;
    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDistanceStr() {
        return distanceStr;
    }

    public void setDistanceStr(String distanceStr) {
        this.distanceStr = distanceStr;
    }

}
