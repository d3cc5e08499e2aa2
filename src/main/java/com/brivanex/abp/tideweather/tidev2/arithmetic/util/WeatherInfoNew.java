/*
 * Mirrors the server's hourly atmosphere forecast as an update time and one DataSet of eleven
 * parallel lists keyed by ftime. Nothing here converts units or checks list sizes, so a reader
 * converts each value itself. For a Celsius display, subtract 273.15 from the kelvin values, so
 * 288.15 becomes 15.0. The update time stays a string and is never parsed here.
 */
package com.brivanex.abp.tideweather.tidev2.arithmetic.util;

import java.util.List;

/**
 * The hourly atmosphere forecast as the weather server sends it: times (ISO, UTC) and one value per time
 * (wind in m/s, pressure in Pa, temperatures in kelvin, precipitation in mm, cloud and humidity in %).
 */
public class WeatherInfoNew {
    /**
     * Kept as received text; comparing two of these as strings matches time order only if both use
     * the same format.
     */
    private String updateTime;
    private DataSet dataset;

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

    /** Values index-aligned with ftime; a missing value is null. */
    public static class DataSet {
        private List<String> ftime;
        /**
         * Boxed Doubles, so a missing direction is a null element, and unboxing it to double
         * throws NullPointerException.
         */
        private List<Double> wdir;
        private List<Double> wind;
        private List<Double> gust;
        private List<Double> apcp;
        /**
         * Pressure in pascals converts to hectopascals by dividing by 100, so 101325 becomes
         * 1013.25.
         */
        private List<Double> pres;
        private List<Double> tmp;
        private List<Double> rh;
        private List<Double> tcdc;
        private List<Double> snod;
        /**
         * One Double per forecast time, unlike WeatherInfo.vis, which holds string pairs;
         * converting one form to the other happens outside this class.
         */
        private List<Double> vis;

        public List<String> getFtime() {
            return ftime;
        }

        public void setFtime(List<String> ftime) {
            this.ftime = ftime;
        }

        public List<Double> getWdir() {
            return wdir;
        }

        public void setWdir(List<Double> wdir) {
            this.wdir = wdir;
        }

        public List<Double> getWind() {
            return wind;
        }

        public void setWind(List<Double> wind) {
            this.wind = wind;
        }

        public List<Double> getGust() {
            return gust;
        }

        public void setGust(List<Double> gust) {
            this.gust = gust;
        }

        public List<Double> getApcp() {
            return apcp;
        }

        public void setApcp(List<Double> apcp) {
            this.apcp = apcp;
        }

        public List<Double> getPres() {
            return pres;
        }

        public void setPres(List<Double> pres) {
            this.pres = pres;
        }

        public List<Double> getTmp() {
            return tmp;
        }

        public void setTmp(List<Double> tmp) {
            this.tmp = tmp;
        }

        public List<Double> getRh() {
            return rh;
        }

        public void setRh(List<Double> rh) {
            this.rh = rh;
        }

        public List<Double> getTcdc() {
            return tcdc;
        }

        public void setTcdc(List<Double> tcdc) {
            this.tcdc = tcdc;
        }

        public List<Double> getSnod() {
            return snod;
        }

        public void setSnod(List<Double> snod) {
            this.snod = snod;
        }

        public List<Double> getVis() {
            return vis;
        }

        public void setVis(List<Double> vis) {
            this.vis = vis;
        }
    }
}
