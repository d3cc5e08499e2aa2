// Stand-in for the AMap SDK: what the stand-in location client asks of the device (providers, once or repeated, interval, timeout, cache, address).
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        /** GPS only. */
        Device_Sensors,
        /** Network only. */
        Battery_Saving,
        /** GPS and network. */
        Hight_Accuracy
    }

    public enum AMapLocationProtocol {
        HTTP, HTTPS
    }

    public enum GeoLanguage {
        DEFAULT, ZH, EN
    }

    /**
     * Kept but read by nothing, as this stub sends no request; the AMap SDK uses it for its
     * location requests to AMap's servers.
     */
    private static AMapLocationProtocol locationProtocol = AMapLocationProtocol.HTTP;

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;
    private boolean onceLocationLatest;
    private boolean beidouFirst;
    private boolean gpsFirst;
    private long interval = 2000L;
    private boolean needAddress = true;
    private long gpsFirstTimeout = 30000L;
    private long httpTimeOut = 30000L;
    private boolean sensorEnable;
    private boolean wifiScan = true;
    private boolean locationCacheEnable = true;
    private GeoLanguage geoLanguage = GeoLanguage.DEFAULT;

    public static void setLocationProtocol(AMapLocationProtocol protocol) {
        locationProtocol = protocol;
    }

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public void setOnceLocation(boolean once) {
        this.onceLocation = once;
    }

    public boolean isOnceLocationLatest() {
        return onceLocationLatest;
    }

    public void setOnceLocationLatest(boolean latest) {
        this.onceLocationLatest = latest;
    }

    public boolean isBeidouFirst() {
        return beidouFirst;
    }

    public void setBeidouFirst(boolean beidouFirst) {
        this.beidouFirst = beidouFirst;
    }

    /**
     * Stored with no getter, so it changes nothing here.
     */
    public void setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public long getGpsFirstTimeout() {
        return gpsFirstTimeout;
    }

    public void setGpsFirstTimeout(long timeout) {
        this.gpsFirstTimeout = timeout;
    }

    public long getHttpTimeOut() {
        return httpTimeOut;
    }

    public void setHttpTimeOut(long timeout) {
        this.httpTimeOut = timeout;
    }

    public boolean isSensorEnable() {
        return sensorEnable;
    }

    public void setSensorEnable(boolean enable) {
        this.sensorEnable = enable;
    }

    public boolean isWifiScan() {
        return wifiScan;
    }

    public void setWifiScan(boolean wifiScan) {
        this.wifiScan = wifiScan;
    }

    public boolean isLocationCacheEnable() {
        return locationCacheEnable;
    }

    public void setLocationCacheEnable(boolean enable) {
        this.locationCacheEnable = enable;
    }

    /**
     * Stored with no getter, so addresses here do not follow it; the AMap SDK returns addresses in
     * this language.
     */
    public void setGeoLanguage(GeoLanguage language) {
        this.geoLanguage = language;
    }
}
