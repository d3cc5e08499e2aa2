/*
 * Holds the server's catch answer for a place as a status code and one nested DataBean. Only
 * getters are declared, so these fields stay at their defaults (0 or null) unless something fills
 * them by reflection.
 */
package com.brivanex.abp.tideweather.tidev2.model;

import java.util.List;

/**
 * The server's catch details of a place (code, data): its type, ground, water and elevation.
 */
public class CatchBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String geohash;
        /**
         * An Integer rather than an int, so a missing type reads as null, and unboxing it to int
         * throws NullPointerException.
         */
        private Integer type;
        private String geology;
        private String waterQuality;
        private List<String> elevation;

        public String getGeohash() {
            return geohash;
        }

        public Integer getType() {
            return type;
        }

        public String getGeology() {
            return geology;
        }

        public String getWaterQuality() {
            return waterQuality;
        }

        public List<String> getElevation() {
            return elevation;
        }
    }
}
