/*
 * Works with positions stored as geohash strings and decodes them to latitude and longitude pairs.
 * It measures great-circle distances in kilometres, formats distances and coordinates for display,
 * and turns coordinates into a readable address. The device's own position comes from a geohash
 * cached in MyPreferences, so getLat and the distance helpers built on it give null or an empty
 * string until that value exists. Distances flow from GetDistance, rounded to a tenth of a
 * kilometre, into getDistanceFormat or UnitsUtil for unit text. getAddress picks AMap or Google
 * reverse geocoding by Global.MAP_SERVICE and reports the result through OnGeocodeSearchListener.
 */
package com.brivanex.util.map;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.brivanex.module.GeocodeModule;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.Global;
import com.brivanex.util.LanguageUtil;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import unnamed.GeoHash;
import com.brivanex.util.algorithm.UnitsUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 海上位置工具类
 */
public class LocationUtils {

    private static final String TAG = "LocationUtils";

    /** Hears the address that a reverse geocode found. */
    public interface OnGeocodeSearchListener {
        /**
         * Receives the address that was found, or an empty string when nothing was found or the
         * lookup failed.
         */
        void onRegeocodeSearched(String address);
    }
    /**
     * Returns the cached own position as {latitude, longitude}, or null when none is stored. A
     * null context falls back to Global.CONTEXT, though the lookup reads MyPreferences directly.
     */
    public static double[] getLat(Context context) {
        if (context == null)
            context = Global.CONTEXT;
        String location = getGeohashLoc(context);
        if (StringUtils.isStringNull(location) == false)
            return location == null ? null : GeoHash.decode(location);
        return null;
    }

    //获取当前位置的经纬度，如果从缓存中获取不到，返回null。
    public static String getGeohashLoc(Context context) {
        String loc = MyPreferences.getMyLocation();
        if (!StringUtils.isStringNull(loc))
            return loc;
        return null;//默认经纬度为空，不为0。
    }

    public static String getDistance(String geohash) {
        double[] lat = GeoHash.decode(geohash);
        // A zero latitude or longitude counts as no position and gives an empty string. Otherwise
        // the distance is measured from the cached own position, which also gives an empty string
        // when none is stored.
        if(lat[0] == 0 || lat[1] == 0){
            return "";
        }

        String distance = getDistance(GeoHash.decode(geohash));
        return distance;
    }

    /**
     * 两个geohash位置之间的距离
     *
     * @param geohash1
     * @param geohash2
     * @return
     */

    public static String getDistanceResStr(String geohash1, String geohash2) {
        double[] lat = GeoHash.decode(geohash1);
        if(lat[0] == 0 || lat[1] == 0){
            return "";
        }
        double[] lat2 = GeoHash.decode(geohash2);
        // The distance comes rounded to 0.1 km from GetDistance and is handed as text to
        // UnitsUtil, which supplies the shown number and unit label. Only the first position is
        // checked for zero coordinates.
        if (geohash1 != null) {
            double distance = LocationUtils.GetDistance(lat[0], lat[1], lat2[0], lat2[1]);
            return UnitsUtil.getInstance().getDistanceKM("" + distance) + UnitsUtil.getInstance().getDistanceResKM();
        }
        return "";
    }

    /**
     * 给定geohash位置，返回度分秒形式
     * @param geohashLoc
     * @return
     */
    public static String getLatLngDFM2(String geohashLoc) {
        double[] lat = GeoHash.decode(geohashLoc);
        double latd = lat[0];
        double lond = lat[1];
        String latstr = latd>0?convertToSexagesimal(Math.abs(latd))+"N "
                :convertToSexagesimal(Math.abs(latd))+"S ";
        String lonstr = lond>0?convertToSexagesimal(Math.abs(lond))+"E "
                :convertToSexagesimal(Math.abs(lond))+"W ";
        // Longitude comes first, then latitude, and zero or negative values take W or S. For 31.5
        // N, 121.25 E the result is 121°15′0″E  31°30′0″N, with two spaces between the parts and a
        // trailing space.
        return lonstr+" "+latstr;
    }
    public static String convertToSexagesimal(double value){
        String jw;
        //获取整数度数
        int degree = (int) Math.floor(Math.abs(value));
        //获取0.几度的值
        double d_p = Math.abs(value);
        // The fraction after the whole degrees comes from getdPoint. Minutes are that fraction
        // times 60, and seconds are the leftover fraction of minutes times 60, so 31.5 gives 31
        // degrees, 30 minutes and 0 seconds.
        double f = getdPoint(d_p);
        //0.几度的值乘以60，转化为分钟
        double f_degree = f * 60;
        //获取转化成分钟后的整数度数
        int branch = (int) Math.floor(f_degree);
        //获取转化成分钟后0.几分钟的值
        double second = f_degree;
        double second2 = getdPoint(second);
        //0.几分钟的值乘以60，转换成秒,并使用四舍五入
        double s_second = second2 * 60;
        // Seconds are rounded to two decimals before the carry check, and the output later drops
        // those decimals by casting to int.
        s_second = (int) Math.round(s_second*100);
        s_second = s_second/100;
        // Rounding can reach 60.00 seconds. Carrying into minutes and then into degrees turns, for
        // example, 10.9999999 into 11°0′0″ rather than 10°59′60″.
        if (s_second >= 60) {
            s_second -= 60;
            branch++;
        }
        if (branch >= 60) {
            branch -= 60;
            degree++;
        }

        // Degrees, minutes and seconds all come from the absolute value, so a negative input
        // differs only by the leading minus sign.
        if (value < 0) {
            jw= "-" + degree + "°" + branch + "′" + ((int) s_second+"″");
        } else {
            jw= degree + "°" + branch + "′" + ((int)s_second+"″");
        }
        return jw;
    }

    /**
     * Returns the fractional part by subtracting the int-truncated whole part in BigDecimal,
     * starting from the Double.toString text. The result passes through float, which keeps about
     * seven significant digits, and a negative input gives a negative fraction: -2.75 gives -0.75.
     */
    public static double getdPoint(double d) {
        String value = Double.toString(d);
        BigDecimal b1 = new BigDecimal(value);
        String intPart=Integer.toString((int)d);
        BigDecimal b2 = new BigDecimal(intPart);
        return b1.subtract(b2).floatValue();
    }

    //获取距离格式，先转化为double坐标
    public static String getFormatDistance(String geohash2) {
        double[] gd = GeoHash.decode(geohash2);
        // A zero coordinate in the target counts as no position, and the own position must also be
        // cached; otherwise the result is empty.
        if(gd==null || gd[0]==0 || gd[1]==0) return "";
        double[] lat = getLat(null);
        if(lat == null) return "";
        return getDistance(lat,gd);
    }
    //获取距离格式
    public static String getDistance(double[] target) {
        double[] lat = getLat(null);
        if (lat != null && target != null)
            return getDistance(lat, target);
        return "";
    }

    public static String getDistance(double[] coo1, double[] coo2) {
        double distance = GetDistance(coo2[0], coo2[1], coo1[0], coo1[1]);
        return getDistanceFormat(distance);
    }

    public static String getDistanceFormat(double distance) {
        String strDistance;
        // Below 1 km the distance is passed as whole metres, so 0.35 becomes "350", and the answer
        // from UnitsUtil is cut to an int. Under 10 km the decimal text goes through as it is,
        // such as "3.4". From 10 km up the answer from UnitsUtil loses its decimals.
        if (distance < 1) {
            strDistance = (int) Double.parseDouble(UnitsUtil.getInstance().getDistanceM("" + (int) (distance * 1000)))
                    + UnitsUtil.getInstance().getDistanceResM();
        } else if (distance < 10) {
            strDistance = UnitsUtil.getInstance().getDistanceKM("" + distance)
                    + UnitsUtil.getInstance().getDistanceResKM();
        } else {
            strDistance = (int) Double.parseDouble(UnitsUtil.getInstance().getDistanceKM("" + distance))
                    + UnitsUtil.getInstance().getDistanceResKM();
        }
        return strDistance;
    }

    /**
     * Gives the raw kilometre distance between two geohashes, without the zero-coordinate checks
     * that the string versions make.
     */
    public static double getDistance(String geohash1, String geohash2) {
        double[] lat = GeoHash.decode(geohash1);
        double[] lat2 = GeoHash.decode(geohash2);
        double distance = GetDistance(lat[0], lat[1], lat2[0], lat2[1]);
        return distance;
    }

    /**
     * Mean earth radius in kilometres, which sets the unit that GetDistance returns.
     */
    private static final double EARTH_RADIUS = 6371.01;//地球半径


    public static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 返回距离千米
     *
     * @param lat1
     * @param lng1
     * @param lat2
     * @param lng2
     * @return
     */
    public static double GetDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        // Haversine formula: a and b are the latitude and longitude differences in radians, and s
        // becomes the central angle between the two points.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b / 2), 2)));
        //s = 2R*arcsin(根号下（sin平方（a/2）+cos1*cos2*sin平方（b/2））)
        s = s * EARTH_RADIUS;
        // Rounds to one decimal km. Two points one degree of latitude apart give 0.0174533 rad ×
        // 6371.01 = 111.195, which is rounded to 111.2.
        s = (int) Math.round(s * 10);
        s = s / 10;
        return s;
    }

    /**
     * 根据经纬信息开始逆地址解析
     * 根据返回的逆地址的景点回去名字,显示在界面上
     *
     * @param latitude
     * @param longitude
     */
    public static void getAddress(final double latitude, final double longitude, final OnGeocodeSearchListener geocodeSearchListener) {
        // Only 0 (AMap) and 1 (Google) are handled; with any other value no lookup runs and the
        // listener is never called.
        if (Global.MAP_SERVICE == 0) {
            LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
            // Searches within a 200 metre radius of the point, with the coordinates taken as
            // AMap-system coordinates.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
            GeocodeSearch geocodeSearch = null;
            try {
                geocodeSearch = new GeocodeSearch(Global.CONTEXT);
                geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                        if (geocodeSearchListener != null) {
                            String backresult = "";
                            // Only result code 1000 counts as success; any other code, or an empty
                            // result, reports an empty string.
                            if (rCode == 1000) {
                                if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                                    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                                    String aoiName = null;
                                    //获取AOI 信息, 周边AOI 信息,
                                    List<AoiItem> aois = regeocodeAddress.getAois();
                                    // Only the first area of interest in the list is looked at,
                                    // and a blank name there falls through to the formatted
                                    // address.
                                    if (aois != null && aois.size() > 0) {
                                        AoiItem aoiItem = aois.get(0);
                                        aoiName = aoiItem.getAoiName();
                                        if (!StringUtils.isStringNull(aoiName)) backresult = aoiName;
                                    }
                                    //在没有AOI 信息的情况下,用格式化的地址
                                    if (StringUtils.isStringNull(backresult)) {
                                        aoiName = regeocodeAddress.getFormatAddress();
                                        if (!StringUtils.isStringNull(aoiName))
                                            backresult = aoiName;
                                    }
                                }
                            }
                            geocodeSearchListener.onRegeocodeSearched(backresult);
                        }
                    }

                    // Forward geocoding is never requested here, so this callback stays empty.
                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                    }
                });
                // The lookup is asynchronous, and the listener runs later from the search
                // callback. If the GeocodeSearch constructor throws AMapException, the listener
                // gets an empty string.
                geocodeSearch.getFromLocationAsyn(query);
            } catch (AMapException e) {
                Loger.e(TAG, "regeocode failed: " + e.getMessage());
                if (geocodeSearchListener != null) {
                    geocodeSearchListener.onRegeocodeSearched("");
                }
            }
        } else if (Global.MAP_SERVICE == 1) {
            //使用google
            Map<String, Object> params = new HashMap<>();
            params.put("latlng", latitude + "," + longitude);
            params.put("key", "YOUR_GOOGLE_MAPS_API_KEY");
            String language;
            // Maps the app's language setting to the language parameter of the request, with
            // English for any setting not listed.
            switch (LanguageUtil.getConfigLanguage(Global.CONTEXT)) {
                case "zh_Hans":
                    language = "zh-CN";
                    break;
                case "zh_Hant":
                    language = "zh-TW";
                    break;
                case "en":
                    language = "en";
                    break;
                case "ja":
                    language = "ja";
                    break;
                default:
                    language = "en";
                    break;
            }
            params.put("language",language);
            // Success passes the address on, and failure becomes an empty string, so the listener
            // hears back in both cases.
            GeocodeModule.getInstance().regeocode(params,new GeocodeModule.RegeocodeCallback() {
                @Override
                public void onSuccess(String address) {
                    if (geocodeSearchListener != null) {
                        geocodeSearchListener.onRegeocodeSearched(address);
                    }
                }

                @Override
                public void onFail() {
                    Loger.e(TAG, "regeocode onFail");
                    if (geocodeSearchListener != null) {
                        geocodeSearchListener.onRegeocodeSearched("");
                    }
                }
            });
        }

    }


}
