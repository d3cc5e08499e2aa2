/*
 * Shifts a latitude and longitude by offsets built from polynomial and sine terms around 105°E,
 * 35°N. The offsets are turned into degrees with ellipsoid radii of curvature. Points outside a
 * rectangular box around the covered region come back unchanged.
 */
package com.brivanex.abp.tideweather.tidev2.arithmetic;

//GPS坐标纠偏

public class GpsCorrect {

    //将WGS-84坐标转换为GCJ-02坐标
    public static double[] transform(double wgLat, double wgLon) {
        // Results are in [latitude, longitude] order.
        double[] gcj = {wgLat, wgLon};
        if (outOfChina(wgLat, wgLon)) {
            gcj[0] = wgLat;
            gcj[1] = wgLon;
            return gcj;
        }
        // Both offset functions take the longitude difference as x and the latitude difference as
        // y.
        double dLat = transformLat(wgLon - 105.0, wgLat - 35.0);
        double dLon = transformLon(wgLon - 105.0, wgLat - 35.0);
        double radLat = wgLat / 180.0 * pi;
        double magic = Math.sin(radLat);
        // magic is 1 - e²·sin²φ, the common factor in both radii of curvature.
        magic = 1 - eccentricitySquared * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Latitude is scaled by the meridian radius a(1-e²)/(1-e²sin²φ)^1.5, and longitude by the
        // prime-vertical radius times cos φ. Both are converted from radians to degrees.
        dLat = (dLat * 180.0) / ((semiMajorAxis * (1 - eccentricitySquared)) / (magic * sqrtMagic) * pi);
        dLon = (dLon * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * pi);
        gcj[0] = wgLat + dLat;
        gcj[1] = wgLon + dLon;
        return gcj;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * 判断是不是中国
     */
    private static boolean outOfChina(double lat, double lon) {
        // A point is outside as soon as it passes any one of the four bounds, and then no
        // correction is applied.
        return (lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271);
    }

    final static double pi = 3.14159265358979324;
    final static double semiMajorAxis = 6378245.0;
    final static double eccentricitySquared = 0.00669342162296594323;


}
