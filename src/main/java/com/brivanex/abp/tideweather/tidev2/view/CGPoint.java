package com.brivanex.abp.tideweather.tidev2.view;

/**
 * A point on a view's canvas, px.
 */
public class CGPoint {
    public float x;
    public float y;

    public CGPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
