// Stand-in for the AMap SDK: many points drawn with one icon; the stand-in map hit-tests them for point clicks.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class MultiPointOverlay {
    private final OverlayHost host;
    private final MultiPointOverlayOptions options;
    private List<MultiPointItem> items = new ArrayList<>();
    private boolean enable = true;

    public MultiPointOverlay(OverlayHost host, MultiPointOverlayOptions options) {
        this.host = host;
        this.options = options;
    }

    public MultiPointOverlayOptions getOptions() {
        return options;
    }

    public void setItems(List<MultiPointItem> items) {
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        host.onOverlayChanged(this);
    }

    public List<MultiPointItem> getItems() {
        return items;
    }

    /** A disabled overlay is neither drawn nor clickable. */
    public void setEnable(boolean enable) {
        this.enable = enable;
        host.onOverlayChanged(this);
    }

    public boolean isEnable() {
        return enable;
    }
}
