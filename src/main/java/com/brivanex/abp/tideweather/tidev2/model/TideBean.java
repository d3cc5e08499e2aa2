/*
 * Holds one location record: a geohash string, a display name, flags for whether it is the current
 * position and whether it was newly created, a tidal id and an attached FishPointBean. The class
 * is Serializable, so Java serialization writes fishPointBean along with it, and that type must
 * also be serializable for the write to succeed.
 */
package com.brivanex.abp.tideweather.tidev2.model;

import com.brivanex.db.db.model.FishPointBean;

import java.io.Serializable;

public class TideBean implements Serializable {
    String geohash;
    String name;
    boolean currentPosition;
    String tidalId;
    /**
     * Left out of toString, as isNewCreate is.
     */
    FishPointBean fishPointBean;
    boolean isNewCreate;

    public TideBean() {
    }

    /**
     * Leaves both flags false and tidalId and fishPointBean null.
     */
    public TideBean(String geohash, String name) {
        this.geohash = geohash;
        this.name = name;
    }

    public FishPointBean getFishPointBean() {
        return fishPointBean;
    }

    public void setFishPointBean(FishPointBean fishPointBean) {
        this.fishPointBean = fishPointBean;
    }

    public String getTidalId() {
        return tidalId;
    }

    public void setTidalId(String tidalId) {
        this.tidalId = tidalId;
    }

    public boolean isCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(boolean currentPosition) {
        this.currentPosition = currentPosition;
    }

    public String getGeohash() {
        return geohash;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isNewCreate() {
        return isNewCreate;
    }

    public void setNewCreate(boolean newCreate) {
        isNewCreate = newCreate;
    }

    @Override
    public String toString() {
        return "TideBean{" +
                "geohash='" + geohash + '\'' +
                ", name='" + name + '\'' +
                ", currentPosition=" + currentPosition +
                ", tidalId='" + tidalId + '\'' +
                '}';
    }
}
