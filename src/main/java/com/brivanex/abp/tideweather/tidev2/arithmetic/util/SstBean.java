/*
 * Holds the sea-surface temperature reply as a DataSet of time strings and matching values.
 */
package com.brivanex.abp.tideweather.tidev2.arithmetic.util;

import java.util.List;

/**
 * Sea surface temperature (kelvin) as the weather server sends it.
 */
public class SstBean {
    /**
     * Null until set.
     */
    private DataSet dataset;

    public DataSet getDataset() {
        return dataset;
    }

    public void setDataset(DataSet dataset) {
        this.dataset = dataset;
    }

    /** Values index-aligned with ftime. */
    public static class DataSet {
        private List<String> ftime;
        /**
         * In kelvin: subtract 273.15 for Celsius, so 300.15 gives 27.0.
         */
        private List<Double> tmp;

        public List<String> getFtime() {
            return ftime;
        }

        /**
         * Stores the given list itself, not a copy.
         */
        public void setFtime(List<String> ftime) {
            this.ftime = ftime;
        }

        public List<Double> getTmp() {
            return tmp;
        }

        public void setTmp(List<Double> tmp) {
            this.tmp = tmp;
        }
    }
}
