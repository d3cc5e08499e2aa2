// Stand-in for the AMap SDK: reverse geocoding over the stand-in place table (nearest place, haversine); the answer is posted to the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Answers with code 1000 and the nearest place's address, or 1901 (null result) for a query without a point. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeResult result = null;
        int code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        LatLonPoint point = query == null ? null : query.getPoint();
        // The query's coordinate type is never read, and the point is compared with the WGS-84
        // table positions as given, whereas AMap treats an "autonavi" point as GCJ-02 and converts
        // a "gps" one.
        StandInPlaces.Place nearest = point == null ? null : StandInPlaces.nearest(point.getLatitude(), point.getLongitude());
        if (nearest != null) {
            List<AoiItem> aois = new ArrayList<>();
            for (StandInPlaces.Place place : StandInPlaces.within(point.getLatitude(), point.getLongitude(), query.getRadius())) {
                aois.add(new AoiItem(place.name));
            }
            result = new RegeocodeResult(query, new RegeocodeAddress(nearest.formattedAddress(), nearest.city, nearest.district, aois));
            code = AMapException.CODE_AMAP_SUCCESS;
        }
        final RegeocodeResult answer = result;
        final int rCode = code;
        handler.post(() -> {
            OnGeocodeSearchListener l = listener;
            if (l != null) {
                l.onRegeocodeSearched(answer, rCode);
            }
        });
    }
}
