// Stand-in for the AMap SDK: a point in the map's world pixel grid.
package com.autonavi.amap.mapcore;

public class IPoint {
    public int x;
    public int y;

    public IPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
