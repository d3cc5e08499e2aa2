package com.brivanex.abp.tideweather.tidev2.view.AnimatorPath;

import android.animation.TypeEvaluator;

/**
 * Where an animated object is at fraction t of the way between two path points: on the Bezier
 * curve for a curve step, on the straight line between them otherwise.
 */
public class PathEvaluator implements TypeEvaluator<PathPoint> {

    @Override
    public PathPoint evaluate(float t, PathPoint startValue, PathPoint endValue) {
        float x;
        float y;
        if (endValue.mOperation == PathPoint.SECOND_CURVE) {
            float u = 1 - t;
            x = u * u * startValue.mX + 2 * t * u * endValue.mControl0X + t * t * endValue.mX;
            y = u * u * startValue.mY + 2 * t * u * endValue.mControl0Y + t * t * endValue.mY;
        } else {
            x = startValue.mX + t * (endValue.mX - startValue.mX);
            y = startValue.mY + t * (endValue.mY - startValue.mY);
        }
        return new PathPoint(PathPoint.MOVE, x, y);
    }
}
