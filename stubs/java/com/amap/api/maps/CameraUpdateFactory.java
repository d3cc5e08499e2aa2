// Stand-in for the AMap SDK: makes camera updates (centre, centre and zoom, fit bounds, zoom steps).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(CameraUpdate.TARGET, latLng, 0f, null, 0);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(CameraUpdate.TARGET_ZOOM, latLng, zoom, null, 0);
    }

    /** Centres on the bounds at the largest zoom that shows them inside the view less padding pixels on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(CameraUpdate.BOUNDS, null, 0f, bounds, padding);
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate(CameraUpdate.ZOOM_BY, null, 1f, null, 0);
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate(CameraUpdate.ZOOM_BY, null, -1f, null, 0);
    }

    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate(CameraUpdate.ZOOM_BY, null, amount, null, 0);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(CameraUpdate.ZOOM_TO, null, zoom, null, 0);
    }
}
