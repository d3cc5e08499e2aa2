package com.brivanex.abp.tideweather.tidev2.view.AnimatorPath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A path for an object to be animated along with a PathEvaluator: its points in order.
 */
public class AnimatorPath {
    private final List<PathPoint> mPoints = new ArrayList<>();

    public void moveTo(float x, float y) {
        mPoints.add(new PathPoint(PathPoint.MOVE, x, y));
    }

    /** A second-order Bezier curve from the last point to (x, y) through (c0X, c0Y). */
    public void secondBesselCurveTo(float c0X, float c0Y, float x, float y) {
        mPoints.add(new PathPoint(c0X, c0Y, x, y));
    }

    public Collection<PathPoint> getPoints() {
        return mPoints;
    }
}
