// Stand-in for the AMap SDK: receives the location client's fixes and failures.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
