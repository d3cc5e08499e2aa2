package com.brivanex.event;

/** Posted by the map settings dialog: the map layer changed, or which points are shown changed. */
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
