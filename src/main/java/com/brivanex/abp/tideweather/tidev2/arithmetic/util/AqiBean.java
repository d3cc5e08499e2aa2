/*
 * Mirrors the server's air-quality reply: a geohash, an update time kept as text, and a DataSet of
 * parallel lists. Times stay strings here, unlike AqSave, which uses millisecond longs.
 */
package com.brivanex.abp.tideweather.tidev2.arithmetic.util;

import java.util.List;

/**
 * Air quality as the weather server sends it: pollutant concentrations (µg/m³) per time.
 */
public class AqiBean {
    private String geohash;
    /**
     * Text as received; nothing in this class parses it.
     */
    private String updateTime;
    /**
     * Null until set.
     */
    private DataSet dataset;

    public String getGeohash() {
        return geohash;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public DataSet getDataset() {
        return dataset;
    }

    public void setDataset(DataSet dataset) {
        this.dataset = dataset;
    }

    /** Values index-aligned with ftime. */
    public static class DataSet {
        /**
         * Nothing here checks that the lists have equal length, so a reader taking index i from
         * every list should stay below the length of the shortest one.
         */
        private List<String> ftime;
        /**
         * Elements are boxed Doubles and may be null.
         */
        private List<Double> co;
        private List<Double> no2;
        private List<Double> o3;
        private List<Double> so2;
        private List<Double> pm10;
        private List<Double> pm25;

        public List<String> getFtime() {
            return ftime;
        }

        /**
         * The setters store the given list itself, not a copy, so later changes to that list show
         * through the getter.
         */
        public void setFtime(List<String> ftime) {
            this.ftime = ftime;
        }

        public List<Double> getCo() {
            return co;
        }

        public void setCo(List<Double> co) {
            this.co = co;
        }

        public List<Double> getNo2() {
            return no2;
        }

        public void setNo2(List<Double> no2) {
            this.no2 = no2;
        }

        public List<Double> getO3() {
            return o3;
        }

        public void setO3(List<Double> o3) {
            this.o3 = o3;
        }

        public List<Double> getSo2() {
            return so2;
        }

        public void setSo2(List<Double> so2) {
            this.so2 = so2;
        }

        public List<Double> getPm10() {
            return pm10;
        }

        public void setPm10(List<Double> pm10) {
            this.pm10 = pm10;
        }

        public List<Double> getPm25() {
            return pm25;
        }

        public void setPm25(List<Double> pm25) {
            this.pm25 = pm25;
        }
    }
}
