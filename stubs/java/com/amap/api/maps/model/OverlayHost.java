// Stand-in for the AMap SDK (no counterpart in it): how markers and overlays tell the stand-in map that they changed.
package com.amap.api.maps.model;

public interface OverlayHost {
    void onOverlayChanged(Object overlay);

    void onOverlayRemoved(Object overlay);

    void showInfoWindow(Marker marker);

    void hideInfoWindow(Marker marker);

    boolean isInfoWindowShown(Marker marker);
}
