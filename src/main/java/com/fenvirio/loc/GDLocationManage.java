/*
 * Runs a single AMap location fix and reports the result through a LocationManage.CallBack. On a
 * usable fix it stores the position as a geohash and the city and district in MyPreferences. It
 * then starts a hasc lookup for that geohash and calls onLocationSuccess. Every other outcome,
 * including an exception while setting up the client, ends in onLocationFail.
 */
package com.fenvirio.loc;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.brivanex.preferences.MyPreferences;
import unnamed.GeoHash;

public class GDLocationManage {

    public static void startLocation(Context context, final LocationManage.CallBack callBack) {
        try{
            // A new client is created for each call. It is released inside the listener, not here.
            AMapLocationClient aMapLocationClient = new AMapLocationClient(context);
            aMapLocationClient.setLocationListener(aMapLocation -> {
                // The client is released before any checks, so each path below frees it exactly
                // once.
                aMapLocationClient.stopLocation();
                aMapLocationClient.onDestroy();
                if (aMapLocation == null) {
                    Toast.makeText(context, "aMapLocation == null", Toast.LENGTH_SHORT).show();
                    callBack.onLocationFail();
                    return;
                }

                if (aMapLocation.getErrorCode() == 0) {//定位成功
                    // These coordinate values are treated as failed fixes even when the error code
                    // is 0.
                    if (aMapLocation.getLatitude() == 0.0 || (aMapLocation.getLongitude() == 0.0 && aMapLocation.getLatitude() == 1.0) || aMapLocation.getLongitude() == 1.0) {
                        Toast.makeText(context, "aMapLocation.getLatitude(): " + aMapLocation.getLatitude() + " aMapLocation.getLongitude(): " + aMapLocation.getLongitude(), Toast.LENGTH_SHORT).show();
                        callBack.onLocationFail();
                    } else {
                        String cur_geo = GeoHash.encode(aMapLocation.getLatitude(), aMapLocation.getLongitude());// 转为geohash
                        MyPreferences.setMyLocation(cur_geo);

                        // 设置城市信息
                        MyPreferences.setCurCity(aMapLocation.getCity(), aMapLocation.getDistrict());

                        // 获取hasc信息
                        LocationManage.getHasC(cur_geo);

                        callBack.onLocationSuccess(aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation.getCity());
                    }
                } else {
                    // Both branches log and fail in the same way; code 18 only returns early.
                    if (aMapLocation.getErrorCode() == 18) {
                        Log.e("GDLocationManage", "aMapLocation.getErrorCode(): " + aMapLocation.getErrorCode());
                        callBack.onLocationFail();
                        return;
                    }

                    Log.e("GDLocationManage", "aMapLocation.getErrorCode(): " + aMapLocation.getErrorCode());

                    callBack.onLocationFail();
                }
            });
            // Options are applied before startLocation so that the single-shot and address
            // settings take effect for this fix.
            AMapLocationClientOption mLocationOption = getDefaultOption();
            aMapLocationClient.setLocationOption(mLocationOption);
            aMapLocationClient.startLocation();
        }catch (Exception e){
            Toast.makeText(context, "e: " + e, Toast.LENGTH_SHORT).show();
            callBack.onLocationFail();
            e.printStackTrace();
        }
    }

    private static AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络
        mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。在仅设备模式下无效
        mOption.setInterval(20000);//可选，设置定位间隔
        // Needed for getCity and getDistrict to be filled on success.
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        // Single-shot mode delivers one result, which matches the stop and destroy done in the
        // listener.
        mOption.setOnceLocation(true);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);//可选， 设置网络请求的协议。可选HTTP或者HTTPS
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理信息的语言
        return mOption;
    }

}
