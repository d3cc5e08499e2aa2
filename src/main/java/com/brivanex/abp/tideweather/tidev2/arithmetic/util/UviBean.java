/*
 * Wraps the UV forecast in one nested DataSet holding forecast times and UV values as two parallel
 * lists; every member only stores or returns references.
 */
package com.brivanex.abp.tideweather.tidev2.arithmetic.util;

import java.util.List;

/**
 * The UV index forecast as the weather server sends it.
 */
public class UviBean {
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
         * Boxed Doubles, so an element may be null and unboxing it to double throws
         * NullPointerException.
         */
        private List<Double> uvi;

        public List<String> getFtime() {
            return ftime;
        }

        public void setFtime(List<String> ftime) {
            this.ftime = ftime;
        }

        public List<Double> getUvi() {
            return uvi;
        }

        public void setUvi(List<Double> uvi) {
            this.uvi = uvi;
        }
    }
}
