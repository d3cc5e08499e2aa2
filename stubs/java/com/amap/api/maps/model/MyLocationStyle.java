// Stand-in for the AMap SDK: how the map shows the device's location (types 1-4 centre the map on the first fix).
package com.amap.api.maps.model;

public final class MyLocationStyle {
    private int myLocationType = 4;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
