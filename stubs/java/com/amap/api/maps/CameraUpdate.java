// Stand-in for the AMap SDK: a camera change that the stand-in map applies against its camera and view size.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    static final int TARGET = 0;
    static final int TARGET_ZOOM = 1;
    static final int BOUNDS = 2;
    static final int ZOOM_BY = 3;
    static final int ZOOM_TO = 4;

    final int kind;
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(int kind, LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.kind = kind;
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this update, for a view of width by height pixels. */
    CameraPosition apply(CameraPosition current, int width, int height) {
        switch (kind) {
            case TARGET:
                return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
            case TARGET_ZOOM:
                return new CameraPosition(target, Projection.clampZoom(zoom), current.tilt, current.bearing);
            case ZOOM_BY:
                return new CameraPosition(current.target, Projection.clampZoom(current.zoom + zoom), current.tilt, current.bearing);
            case ZOOM_TO:
                return new CameraPosition(current.target, Projection.clampZoom(zoom), current.tilt, current.bearing);
            default:
                return Projection.fit(bounds, padding, width, height, current);
        }
    }
}
