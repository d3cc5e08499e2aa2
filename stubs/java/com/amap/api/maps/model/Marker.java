// Stand-in for the AMap SDK: a marker on the stand-in map; it keeps its settings and asks the map to redraw or show its info window.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;
import com.autonavi.amap.mapcore.IPoint;

public final class Marker {
    /** Zoom level of the world pixel grid that getGeoPoint answers in. */
    private static final int GEO_POINT_ZOOM = 20;

    private final OverlayHost host;
    private final MarkerOptions options;
    private boolean clickable = true;
    private Object object;
    private Animation animation;
    private boolean removed;

    public Marker(OverlayHost host, MarkerOptions options) {
        this.host = host;
        this.options = options.copy();
    }

    /** The marker's current settings (position, icon, anchor, title...). */
    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng position) {
        options.position = position;
        host.onOverlayChanged(this);
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon = icon;
        host.onOverlayChanged(this);
    }

    public void setVisible(boolean visible) {
        options.visible = visible;
        if (!visible) {
            host.hideInfoWindow(this);
        }
        host.onOverlayChanged(this);
    }

    public boolean isVisible() {
        return options.visible;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setTitle(String title) {
        options.title = title;
    }

    public String getTitle() {
        return options.title;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void showInfoWindow() {
        if (!removed) {
            host.showInfoWindow(this);
        }
    }

    public void hideInfoWindow() {
        host.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return host.isInfoWindowShown(this);
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** The stand-in map does not animate; the animation is kept and reported as started. */
    public boolean startAnimation() {
        return animation != null && !removed;
    }

    /** The position in the Web-Mercator pixel grid of zoom level 20 (256-pixel tiles). */
    public IPoint getGeoPoint() {
        LatLng p = options.position;
        double size = 256.0 * (1 << GEO_POINT_ZOOM);
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, p.latitude))));
        double x = (p.longitude + 180.0) / 360.0 * size;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new IPoint((int) x, (int) y);
    }

    public void remove() {
        if (!removed) {
            removed = true;
            host.hideInfoWindow(this);
            host.onOverlayRemoved(this);
        }
    }
}
