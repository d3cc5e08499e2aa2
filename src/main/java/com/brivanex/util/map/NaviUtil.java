/*
 * Hands navigation to an installed map app and converts coordinates for Baidu. Each navigation
 * method first checks that its map package is installed, and if not it shows a toast and returns.
 * Otherwise it builds that app's URI, pins the intent to the package, starts it from the given
 * activity, and prints the exceptions it catches. gcj02_To_Bd09 turns a point in the system the
 * comment calls 火星 coordinates into Baidu coordinates as {lat, lon}.
 */
package com.brivanex.util.map;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.brivanex.R;
import com.brivanex.util.StringUtils;
import com.brivanex.util.system.SystemTool;
import com.brivanex.util.system.ToastHelper;

import java.net.URISyntaxException;

/**
 * 调用手機導航地圖类
 */
public class NaviUtil {

    /**
     * 调用高德地图导航
     *
     * @param activity
     * @param targetLatitude
     * @param targetLongitude
     * @param targetTitle
     */
    public static void naviByGaode(Activity activity, double targetLatitude, double targetLongitude, String targetTitle) {
        //1.判断高德地图是否已安装
        if (!SystemTool.isAvailable(activity, NaviUtil.MAP_PACKAGE_GAODE)) {
            ToastHelper.getInstance().showToast(StringUtils.getString(R.string.Home_Settings_InstallGADMap));
            return;
        }
        try {
            // The destination goes in dlat and dlon and the title in dev, while the start is named
            // as the user's own position.
            String url = "androidamap://route?" +
                    "sourceApplication=catches" +
                    "&sname=我的位置" +
                    "&dlat=" + targetLatitude +
                    "&dlon=" + targetLongitude +
                    "&dev=" + targetTitle +
                    "&t=0";
            // parseUri with flags 0 turns a plain string like this into a VIEW intent with the
            // string as its data. setPackage then limits resolution to the AMap app, so no chooser
            // appears.
            Intent intent = new Intent(Intent.parseUri(url, 0));
            intent.setPackage(MAP_PACKAGE_GAODE);
            activity.startActivity(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用百度地图导航
     *
     * @param activity
     * @param oriLatitude
     * @param oriLongitude
     * @param tarLatitude
     * @param tarLongitude
     */
    public static void naviByBaidu(Activity activity, double oriLatitude, double oriLongitude, double tarLatitude, double tarLongitude) {
        //1.判断百度地图是否已安装
        if (!SystemTool.isAvailable(activity, NaviUtil.MAP_PACKAGE_BAIDU)) {
            ToastHelper.getInstance().showToast(StringUtils.getString(R.string.Home_Settings_InstallBaiduMap));
            return;
        }
        try {
            Intent intent = new Intent();
            // The origin is the caller's coordinates labelled as the user's position, the
            // destination is the target, and the mode asks for driving directions.
            intent.setData(Uri.parse("baidumap://map/direction" +
                    "?origin=name:我的位置|latlng:" + oriLatitude + "," + oriLongitude +
                    "&destination=" + tarLatitude + "," + tarLongitude +
                    "&mode=driving"));
            intent.setPackage(MAP_PACKAGE_BAIDU);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用谷歌地图导航
     *
     * @param activity
     * @param tarLatitude
     * @param tarLongitude
     */
    public static void naviByGoogle(Activity activity,  double tarLatitude, double tarLongitude) {
        if (!SystemTool.isAvailable(activity, NaviUtil.MAP_PACKAGE_GOOGLE)) {
            ToastHelper.getInstance().showToast(StringUtils.getString(R.string.Home_Settings_InstallGoogleMap));
            return;
        }
        try {
            // google.navigation starts turn-by-turn directions to the target from the device's
            // current position. The package set below equals MAP_PACKAGE_GOOGLE.
            Uri m_uri = Uri.parse("google.navigation:q=" + tarLatitude + "," + tarLongitude);
            Intent m_Intent = new Intent(Intent.ACTION_VIEW, m_uri);
            m_Intent.setPackage("com.google.android.apps.maps");
            activity.startActivity(m_Intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static double pi = Math.PI;
    /**
     * π × 3000 / 180, about 52.36, scales the coordinates inside the small sine and cosine terms
     * of the Baidu conversion.
     */
    public static double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
    public static double a = 6378245.0;

    /**
     * 从火星坐标到百度坐标
     *
     * @param lat
     * @param lon
     * @return
     */
    public static double[] gcj02_To_Bd09(double lat, double lon) {
        // Works in polar form: z is the distance of (lon, lat) from the origin and theta is its
        // angle, each nudged by a small trig term. The point is then rebuilt with fixed offsets.
        // Input order is lat, lon, and the array returned is {lat, lon}.
        double x = lon, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double tempLon = z * Math.cos(theta) + 0.0065;
        double tempLat = z * Math.sin(theta) + 0.006;
        double gps[] = {tempLat, tempLon};
        return gps;
    }

    public static final String MAP_PACKAGE_GAODE = "com.autonavi.minimap";
    public static final String MAP_PACKAGE_BAIDU = "com.baidu.BaiduMap";
    public static final String MAP_PACKAGE_GOOGLE = "com.google.android.apps.maps";
    /**
     * The display names are read from resources once, when the class is initialised, and keep that
     * language afterwards.
     */
    public static final String MAP_NAME_GAODE = StringUtils.getString(R.string.Weather_Coordinate_AMap);
    public static final String MAP_NAME_BAIDU = StringUtils.getString(R.string.Weather_Coordinate_BaiduMap);
    public static final String MAP_NAME_GOOGLE = StringUtils.getString(R.string.Weather_Coordinate_GoogleMap);
}
