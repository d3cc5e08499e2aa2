/*
 * Serializable record of a spot, filled positionally or by Gson, with geohash and latlng as
 * alternative locations plus hc, datum, depth, distance, message, code and cname. isTrue reports
 * whether the record has a location and an hc value.
 */
package com.brivanex.db.publicDB.model;

import com.brivanex.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FishingSpots implements Serializable {
 
    private static final long serialVersionUID = 1L;

    /**
     * Under Gson the JSON key "id" is read into and written from fid; every other field uses its
     * own name as the key.
     */
    @SerializedName("id")
    private String fid;
    private String geohash;
    private String hc;
    private String datum;
    /**
     * Floats default to 0 when absent, so 0 cannot be told apart from missing.
     */
    private float depth;
    private float distance;
    private String latlng;
    private String message;
    private int code;
    private String cname;
    /**
     * Ten positional arguments; message, code and cname come after latlng, and geohash, hc and
     * datum are adjacent Strings that compile in any order.
     */
    public FishingSpots(String fid, String geohash, String hc, String datum, float depth, float distance, String latlng,String message,int code,String cname) {
        this.fid = fid;
        this.geohash = geohash;
        this.hc = hc;
        this.datum = datum;
        this.depth = depth;
        this.distance = distance;
        this.latlng = latlng;
        this.message=message;
        this.code=code;
        this.cname=cname;
    }

    /**
     * Leaves all references null and numbers 0, for filling through setters or Gson.
     */
    public FishingSpots() {
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getGeohash() {
        return geohash;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public String getHc() {
        return hc;
    }

    public void setHc(String hc) {
        this.hc = hc;
    }

    public String getDatum() {
        return datum;
    }

    public void setDatum(String datum) {
        this.datum = datum;
    }

    public float getDepth() {
        return depth;
    }

    public void setDepth(float depth) {
        this.depth = depth;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getLatlng() {
        return latlng;
    }

    public void setLatlng(String latlng) {
        this.latlng = latlng;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    /**
     * True only when StringUtils.isStringNull is false for hc and for at least one of geohash and
     * latlng; e.g. geohash unset, latlng and hc set gives true, while hc unset gives false
     * whatever the location fields hold.
     */
    public boolean isTrue(){
        return (!StringUtils.isStringNull(geohash)||!StringUtils.isStringNull(latlng))&&!StringUtils.isStringNull(hc);
    }

    /**
     * Strings print in single quotes and numbers bare; fid is printed under its field name, not
     * the JSON key "id".
     */
    @Override
    public String toString() {
        return "FishingSpots{" +
                "fid='" + fid + '\'' +
                ", geohash='" + geohash + '\'' +
                ", hc='" + hc + '\'' +
                ", datum='" + datum + '\'' +
                ", depth=" + depth +
                ", distance=" + distance +
                ", latlng='" + latlng + '\'' +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", cname='" + cname + '\'' +
                '}';
    }
}
