/*
 * Mirrors the wave forecast as one DataSet of thirteen parallel lists keyed by ftime. The class
 * performs no conversion or validation, and list sizes are never compared, so a reader has to
 * check each list's length against ftime before indexing. Each group of direction, height and
 * period belongs together only by sharing an index.
 */
package com.brivanex.abp.tideweather.tidev2.arithmetic.util;

import java.util.List;

/**
 * The wave forecast as the weather server sends it: significant height (m), primary direction and period,
 * wind waves and two swells (height m, direction degrees, period s).
 */
public class WaveInfoNew {
    private DataSet dataset;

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
         * Read a direction, its period and its height at the same index; taking them at different
         * indices pairs figures from different times.
         */
        private List<Double> dirpw;
        private List<Double> perpw;
        /**
         * Unboxing a null element throws; for example, if htsgw.get(3) is null, then double h =
         * htsgw.get(3) fails with NullPointerException, so check for null first.
         */
        private List<Double> htsgw;
        private List<Double> wvhgt;
        private List<Double> wvdir;
        private List<Double> wvper;
        private List<Double> swdir1;
        /**
         * The first swell is swdir1, swell1 and swper1 together; the second set repeats that
         * layout with suffix 2, and each list is set on its own.
         */
        private List<Double> swell1;
        private List<Double> swper1;
        private List<Double> swdir2;
        private List<Double> swell2;
        private List<Double> swper2;

        public List<String> getFtime() {
            return ftime;
        }

        public void setFtime(List<String> ftime) {
            this.ftime = ftime;
        }

        public List<Double> getDirpw() {
            return dirpw;
        }

        public void setDirpw(List<Double> dirpw) {
            this.dirpw = dirpw;
        }

        public List<Double> getPerpw() {
            return perpw;
        }

        public void setPerpw(List<Double> perpw) {
            this.perpw = perpw;
        }

        public List<Double> getHtsgw() {
            return htsgw;
        }

        public void setHtsgw(List<Double> htsgw) {
            this.htsgw = htsgw;
        }

        public List<Double> getWvhgt() {
            return wvhgt;
        }

        public void setWvhgt(List<Double> wvhgt) {
            this.wvhgt = wvhgt;
        }

        public List<Double> getWvdir() {
            return wvdir;
        }

        public void setWvdir(List<Double> wvdir) {
            this.wvdir = wvdir;
        }

        public List<Double> getWvper() {
            return wvper;
        }

        public void setWvper(List<Double> wvper) {
            this.wvper = wvper;
        }

        public List<Double> getSwdir1() {
            return swdir1;
        }

        public void setSwdir1(List<Double> swdir1) {
            this.swdir1 = swdir1;
        }

        public List<Double> getSwell1() {
            return swell1;
        }

        public void setSwell1(List<Double> swell1) {
            this.swell1 = swell1;
        }

        public List<Double> getSwper1() {
            return swper1;
        }

        public void setSwper1(List<Double> swper1) {
            this.swper1 = swper1;
        }

        public List<Double> getSwdir2() {
            return swdir2;
        }

        public void setSwdir2(List<Double> swdir2) {
            this.swdir2 = swdir2;
        }

        public List<Double> getSwell2() {
            return swell2;
        }

        public void setSwell2(List<Double> swell2) {
            this.swell2 = swell2;
        }

        public List<Double> getSwper2() {
            return swper2;
        }

        public void setSwper2(List<Double> swper2) {
            this.swper2 = swper2;
        }
    }
}
