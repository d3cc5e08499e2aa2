// Stand-in for the AMap SDK: screen pixels <-> latitude/longitude by Web Mercator (256-pixel tiles) around the camera; bearing and tilt ignored.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public final class Projection {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;
    private static final double MAX_LAT = 85.05112878;

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /** Mercator x in [0, 1) for a longitude. */
    static double mercX(double lng) {
        return (lng + 180.0) / 360.0;
    }

    /** Mercator y in [0, 1] for a latitude, 0 at the north edge. */
    static double mercY(double lat) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LAT, Math.min(MAX_LAT, lat))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double lngOf(double x) {
        return x * 360.0 - 180.0;
    }

    static double latOf(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    static double worldSize(float zoom) {
        return 256.0 * Math.pow(2, zoom);
    }

    /** The camera centred on the bounds at the largest zoom that fits them in the view less the padding. */
    static CameraPosition fit(LatLngBounds bounds, int padding, int width, int height, CameraPosition current) {
        double x1 = mercX(bounds.southwest.longitude);
        double x2 = mercX(bounds.northeast.longitude);
        double y1 = mercY(bounds.northeast.latitude);
        double y2 = mercY(bounds.southwest.latitude);
        double availW = Math.max(1, width - 2 * padding);
        double availH = Math.max(1, height - 2 * padding);
        double zoomW = x2 > x1 ? Math.log(availW / (256.0 * (x2 - x1))) / Math.log(2) : MAX_ZOOM;
        double zoomH = y2 > y1 ? Math.log(availH / (256.0 * (y2 - y1))) / Math.log(2) : MAX_ZOOM;
        float zoom = clampZoom((float) Math.min(zoomW, zoomH));
        LatLng centre = new LatLng(latOf((y1 + y2) / 2), lngOf((x1 + x2) / 2));
        return new CameraPosition(centre, zoom, current.tilt, current.bearing);
    }

    public Point toScreenLocation(LatLng latLng) {
        double size = worldSize(camera.zoom);
        double dx = mercX(latLng.longitude) - mercX(camera.target.longitude);
        // The shorter way round the world.
        if (dx > 0.5) dx -= 1;
        if (dx < -0.5) dx += 1;
        double dy = mercY(latLng.latitude) - mercY(camera.target.latitude);
        return new Point((int) Math.round(width / 2.0 + dx * size), (int) Math.round(height / 2.0 + dy * size));
    }

    public LatLng fromScreenLocation(Point point) {
        double size = worldSize(camera.zoom);
        double x = mercX(camera.target.longitude) + (point.x - width / 2.0) / size;
        double y = mercY(camera.target.latitude) + (point.y - height / 2.0) / size;
        x = x - Math.floor(x);
        y = Math.max(0, Math.min(1, y));
        return new LatLng(latOf(y), lngOf(x));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng topLeft = fromScreenLocation(new Point(0, 0));
        LatLng bottomRight = fromScreenLocation(new Point(width, height));
        return new VisibleRegion(new LatLngBounds(
                new LatLng(bottomRight.latitude, topLeft.longitude, false),
                new LatLng(topLeft.latitude, bottomRight.longitude, false)));
    }
}
