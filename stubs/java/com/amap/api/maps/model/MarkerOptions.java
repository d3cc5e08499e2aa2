// Stand-in for the AMap SDK: the settings a marker is added with.
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1.0f;
    float zIndex;
    String title;
    String snippet;
    boolean visible = true;
    boolean draggable;
    boolean infoWindowEnable = true;
    int infoWindowOffsetX;
    int infoWindowOffsetY;

    MarkerOptions copy() {
        MarkerOptions o = new MarkerOptions();
        o.position = position;
        o.icon = icon;
        o.anchorU = anchorU;
        o.anchorV = anchorV;
        o.zIndex = zIndex;
        o.title = title;
        o.snippet = snippet;
        o.visible = visible;
        o.draggable = draggable;
        o.infoWindowEnable = infoWindowEnable;
        o.infoWindowOffsetX = infoWindowOffsetX;
        o.infoWindowOffsetY = infoWindowOffsetY;
        return o;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** Which point of the icon sits on the position: (0, 0) its top left, (1, 1) its bottom right. */
    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions infoWindowEnable(boolean enable) {
        this.infoWindowEnable = enable;
        return this;
    }

    /** Shifts the info window from its place above the icon, in pixels. */
    public MarkerOptions setInfoWindowOffset(int x, int y) {
        this.infoWindowOffsetX = x;
        this.infoWindowOffsetY = y;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getZIndex() {
        return zIndex;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isInfoWindowEnable() {
        return infoWindowEnable;
    }

    public int getInfoWindowOffsetX() {
        return infoWindowOffsetX;
    }

    public int getInfoWindowOffsetY() {
        return infoWindowOffsetY;
    }
}
