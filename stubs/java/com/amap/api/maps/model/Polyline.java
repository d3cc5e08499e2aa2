// Stand-in for the AMap SDK: a line on the stand-in map.
package com.amap.api.maps.model;

public final class Polyline {
    private final OverlayHost host;
    private final PolylineOptions options;

    public Polyline(OverlayHost host, PolylineOptions options) {
        this.host = host;
        this.options = options;
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public void remove() {
        host.onOverlayRemoved(this);
    }
}
