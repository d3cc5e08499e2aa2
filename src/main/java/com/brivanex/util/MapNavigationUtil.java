/*
 * Starts driving routes in one of three external map apps. Each method builds that app's URI
 * scheme string and fires an ACTION_VIEW intent restricted to its package. Each method adds the
 * start point only when sLat is non-zero; otherwise only the destination is sent. The other two
 * methods send the input coordinates unchanged, while openBaiDuNavi first shifts both points
 * through gaoDeToBaidu.
 */
package com.brivanex.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * <b>说明:</b>地图导航工具类
 */
public class MapNavigationUtil {
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";//高德地图包名
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";//百度地图包名
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    /**
     * 火星坐标系 (GCJ-02) 与百度坐标系 (BD-09) 的转换算法 将 GCJ-02 坐标转换成 BD-09 坐标
     */
    private static double[] gaoDeToBaidu(double gg_lon, double gg_lat) {

        // x is longitude and y latitude; z and theta are the polar radius and angle of the point,
        // each nudged by a small sine or cosine term before the fixed 0.0065 and 0.006 offsets are
        // added back in Cartesian form.
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002
                           * Math.sin(y * 52.35987755982988D); // D_PI
        double theta = Math.atan2(y, x) + 0.000003
                               * Math.cos(x * 52.35987755982988D);
        double bd_lng = z * Math.cos(theta) + 0.0065D;
        double bd_lat = z * Math.sin(theta) + 0.006D;
        // Returned in longitude, latitude order, the reverse of how openBaiDuNavi writes them into
        // the URI.
        double[] location = {bd_lng, bd_lat};
        return location;
    }




    /**
     * 打开高德导航
     *
     * @param context 上下文
     * @param sLat    开始纬度
     * @param sLon    开始经度
     * @param sName   开始名称
     * @param dLat    结束纬度
     * @param dLon    结束经度
     * @param dName   结束名称
     */
    public static void openGaoDeNavi(Context context, double sLat, double sLon, String sName, double dLat, double dLon, String dName) {
        StringBuilder urlBuilder = new StringBuilder("amapuri://route/plan?sourceApplication=exampleapp");
        // Comparing against 0 means a real start latitude of exactly 0 is treated as no start
        // point, so sName, sLat and sLon are then not sent.
        if (sLat != 0f) {
            // 有自己的位置信息
            urlBuilder.append("&sname=").append(sName);
            urlBuilder.append("&slat=").append(sLat).append("&slon=").append(sLon);
        }
        urlBuilder.append("&dlat=").append(dLat).append("&dlon=").append(dLon);
        urlBuilder.append("&dname=").append(dName);
        String url = urlBuilder.append("&dev=0&t=0").toString();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // setPackage limits resolution to PN_GAODE_MAP; if no activity there handles the URI,
        // startActivity throws ActivityNotFoundException, which is not caught here.
        intent.setPackage(PN_GAODE_MAP);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * 打开腾讯地图进行导航
     *
     * @param context
     * @param sLat    开始纬度
     * @param sLon    开始经度
     * @param sName   开始名称
     * @param dLat    结束纬度
     * @param dLon    结束经度
     * @param dName   结束名称
     */
    public static void openTencentMap(Context context, double sLat, double sLon, String sName, double dLat, double dLon, String dName) {
        StringBuilder urlBuilder = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=exampleapp");
        if (sLat != 0f) {
            urlBuilder.append("&from=").append(sName);
            urlBuilder.append("&fromcoord=").append(sLat).append(",").append(sLon);
        }
        // Coordinates go in latitude,longitude order after fromcoord and tocoord.
        String url = urlBuilder.append("&to=").append(dName).append("&tocoord=").append(dLat).append(",").append(dLon).toString();

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(PN_TENCENT_MAP);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * 打开百度导航
     * 坐标先转换为百度坐标系，起点仅在开始纬度不为0时添加
     */
    public static void openBaiDuNavi(Context context, double sLat, double sLon, String sName, double dLat, double dLon, String dName) {
        // The destination is always converted; the start point is converted only inside the sLat
        // check, which still tests the original latitude.
        double[] loca = gaoDeToBaidu(dLon, dLat);
        dLon = loca[0];
        dLat = loca[1];
        StringBuilder urlBuilder = new StringBuilder("baidumap://map/direction?mode=driving&");
        if (sLat != 0f) {
            double[] location = gaoDeToBaidu(sLon, sLat);
            sLon = location[0];
            sLat = location[1];
            // The value after "latlng:" is written latitude first, and the name follows after
            // "|".
            urlBuilder.append("origin=latlng:").append(sLat).append(",").append(sLon)
                              .append("|").append("name:").append(sName);
        }
        String url = urlBuilder.append("&destination=latlng:").append(dLat).append(",").append(dLon)
                             .append("|name:").append(dName).toString();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(PN_BAIDU_MAP);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

}
