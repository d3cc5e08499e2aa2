// Stand-in for the AMap SDK: turns a marker from one angle to another (kept, not played, by the stand-in map).
package com.amap.api.maps.model.animation;

public class RotateAnimation extends Animation {
    private final float fromDegrees;
    private final float toDegrees;

    public RotateAnimation(float fromDegrees, float toDegrees) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
    }
}
