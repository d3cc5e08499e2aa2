/*
 * Holds one offline fishing spot as four strings with plain getters and setters; Gson fills it
 * from JSON, and Serializable lets it be passed around as a Java-serialized object.
 */
package com.brivanex.module.offLine;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OffLineFishingSpots implements Serializable {
    /**
     * Gson reads and writes this field under the JSON key "id", so getFid and setFid work on that
     * key; the other three fields use their own names as keys.
     */
    @SerializedName("id")
    private String fid;
    private String hc;
    private String datum;
    private String latlng;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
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

    public String getLatlng() {
        return latlng;
    }

    public void setLatlng(String latlng) {
        this.latlng = latlng;
    }
}
