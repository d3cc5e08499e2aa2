package com.brivanex.event;

/**
 * Posted on EventBus when a map setting changes: the layer, or which kinds of points show.
 */
public class MapSettingChangeEvent {
    private boolean mapLayerChange;
    private boolean pointCheckChange;

    public boolean isMapLayerChange() {
        return mapLayerChange;
    }

    public void setMapLayerChange(boolean mapLayerChange) {
        this.mapLayerChange = mapLayerChange;
    }

    public boolean isPointCheckChange() {
        return pointCheckChange;
    }

    public void setPointCheckChange(boolean pointCheckChange) {
        this.pointCheckChange = pointCheckChange;
    }
}
