// Stand-in for the AMap SDK: location from the device's LocationManager (GPS/network), converted to GCJ-02, addressed from the stand-in place table; failures as non-zero error codes.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LocationListener deviceListener = this::onDeviceFix;
    private final Runnable timeout = this::onTimeout;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private volatile boolean started;
    private volatile boolean gotFix;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Asks the enabled providers of the option's mode for fixes on the main looper. With the location
     * cache on, the newest last known fix answers at once. Without permission, without an enabled
     * provider, or without a first fix before the option's timeout, the listener gets error 12 or 13.
     */
    public void startLocation() {
        stopLocation();
        started = true;
        gotFix = false;
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "location permission not granted");
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = providers(manager);
        if (providers.isEmpty()) {
            fail(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP, "no location provider enabled");
            return;
        }
        try {
            if (option.isLocationCacheEnable()) {
                Location cached = null;
                for (String provider : providers) {
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null && (cached == null || last.getTime() > cached.getTime())) {
                        cached = last;
                    }
                }
                if (cached != null) {
                    deliverFix(cached);
                    if (option.isOnceLocation()) {
                        return;
                    }
                }
            }
            for (String provider : providers) {
                // Fixes come only from the platform's GPS and network providers, at the option's
                // interval and with no distance filter; the AMap SDK uses its own positioning,
                // which also draws on Wi-Fi and cell data.
                manager.requestLocationUpdates(provider, option.getInterval(), 0f, deviceListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            manager.removeUpdates(deviceListener);
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "location permission not granted");
            return;
        }
        if (!gotFix) {
            handler.postDelayed(timeout, Math.max(option.getGpsFirstTimeout(), option.getHttpTimeOut()));
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(deviceListener);
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private List<String> providers(LocationManager manager) {
        List<String> wanted = new ArrayList<>();
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            wanted.add(LocationManager.GPS_PROVIDER);
        }
        if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            wanted.add(LocationManager.NETWORK_PROVIDER);
        }
        List<String> enabled = new ArrayList<>();
        if (manager == null) {
            return enabled;
        }
        for (String provider : wanted) {
            if (manager.getAllProviders().contains(provider) && manager.isProviderEnabled(provider)) {
                enabled.add(provider);
            }
        }
        return enabled;
    }

    private void onDeviceFix(Location fix) {
        if (!started) {
            return;
        }
        if (option.isOnceLocation()) {
            stopLocation();
        } else {
            handler.removeCallbacks(timeout);
        }
        deliverFix(fix);
    }

    private void onTimeout() {
        if (started && !gotFix) {
            if (option.isOnceLocation()) {
                stopLocation();
            }
            fail(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP, "no location fix before timeout");
        }
    }

    private void deliverFix(Location fix) {
        gotFix = true;
        AMapLocation location = new AMapLocation(fix);
        double[] gcj = CoordinateConverter.wgs84ToGcj02(fix.getLatitude(), fix.getLongitude());
        location.setLatitude(gcj[0]);
        location.setLongitude(gcj[1]);
        if (option.isNeedAddress()) {
            StandInPlaces.Place place = StandInPlaces.nearest(fix.getLatitude(), fix.getLongitude());
            if (place != null) {
                location.setAddress(place.province, place.city, place.district, place.formattedAddress());
            }
        }
        post(location);
    }

    private void fail(int code, String info) {
        AMapLocation location = new AMapLocation("lbs");
        location.setError(code, info);
        post(location);
    }

    private void post(AMapLocation location) {
        handler.post(() -> {
            AMapLocationListener l = listener;
            if (l != null) {
                l.onLocationChanged(location);
            }
        });
    }
}
