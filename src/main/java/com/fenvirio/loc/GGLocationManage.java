/*
 * Gets one fix from the platform LocationManager by listening on both the GPS and network
 * providers with the same listener. Both providers are stopped on the first event received. A fix
 * that passes the coordinate check is saved as a geohash and reverse-geocoded on a worker thread
 * to store the city. Only then is it reported on the main thread, together with a hasc lookup.
 * Provider status or enable changes count as failures. startLocation silently does nothing if
 * neither location permission is granted.
 */
package com.fenvirio.loc;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.brivanex.preferences.MyPreferences;
import unnamed.GeoHash;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GGLocationManage {

    private static final String TAG = "GGLocationManage";
    private final Context mContext;
    private final LocationManage.CallBack mCallBack;
    /**
     * Both managers come from the same system service. Requests and removals are made on each one
     * for its own provider.
     */
    private final LocationManager mNetworkLocationManager;
    private final LocationManager mGpsLocationManager;

    public GGLocationManage(Context context, LocationManage.CallBack callBack) {
        mCallBack = callBack;
        mContext = context;
        mGpsLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mNetworkLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void startLocation() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // No callback fires in this case, so callers get neither success nor failure.
            return;
        }
        // Asks for updates at most every 2000 ms or 2 m. Only the first is used, since the
        // listener then stops both providers.
        mGpsLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 2f, locationListener);
        mNetworkLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 2f, locationListener);
    }

    private void stopLocation() {
        mGpsLocationManager.removeUpdates(locationListener);
        mNetworkLocationManager.removeUpdates(locationListener);
    }

    /**
     * One listener instance is shared by both providers, so removeUpdates on either manager
     * matches the registration.
     */
    private final LocationListener locationListener = new LocationListener() {

        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.e(TAG, "onStatusChanged");
            // Any status or provider change stops both providers and reports a failure, even if a
            // fix is still on its way.
            stopLocation();
            if (mCallBack != null) {
                mCallBack.onLocationFail();
            }
        }

        public void onProviderEnabled(String provider) {
            Log.e(TAG, "onProviderEnabled");
            stopLocation();
            if (mCallBack != null) {
                mCallBack.onLocationFail();
            }
        }

        public void onProviderDisabled(String provider) {
            Log.e(TAG, "onProviderDisabled");
            stopLocation();
            if (mCallBack != null) {
                mCallBack.onLocationFail();
            }
        }

        public void onLocationChanged(Location location) {
            Log.e(TAG, "onLocationChanged");

            // Any coordinate equal to 0.0 or 1.0 is rejected. For example, latitude 1.0 with
            // longitude 45.0 fails.
            if (location.getLatitude() == 0.0 || location.getLongitude() == 0.0 || location.getLatitude() == 1.0 || location.getLongitude() == 1.0) {
                if (mCallBack != null) {
                    mCallBack.onLocationFail();
                }
            } else {
                // With no callback, the fix is neither stored nor geocoded.
                if (mCallBack != null) {
                    String location_temp = GeoHash.encode(location.getLatitude(), location.getLongitude());
                    MyPreferences.setMyLocation(location_temp);
                    // Runs on a worker thread before the success callback, which is posted back to
                    // the main looper, so the stored city is already updated or left as it was.
                    new Thread(() -> {
                        geocoderAddress(location);
                        new Handler(Looper.getMainLooper()).post(() -> {
                            LocationManage.getHasC(location_temp);// 获取hasc信息

                            // The city argument is always empty here. The geocoded city, if any,
                            // exists only in MyPreferences.
                            mCallBack.onLocationSuccess(location.getLatitude(), location.getLongitude(), "");
                        });
                    }).start();
                }
            }

            // This runs right after the thread is started, so stopping does not wait for
            // geocoding.
            stopLocation();
        }
    };

    private void geocoderAddress(Location location) {
        // getFromLocation can block, so this runs on the worker thread started by
        // onLocationChanged.
        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
        List<Address> addresses;

        try {
            // Asks for at most one result.
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(),1);
        } catch (IOException ignored) {
            // On an I/O error, or a null result below, the stored city is left unchanged.
            return;
        }

        if (addresses==null) {
            return;
        }
        Log.e(TAG, addresses.toString());
        // The first address with a non-empty locality sets the city, with an empty district.
        for (Address address : addresses) {
            if (!TextUtils.isEmpty(address.getLocality())) {
                MyPreferences.setCurCity(address.getLocality(), "");
                break;
            }
        }
    }
}
