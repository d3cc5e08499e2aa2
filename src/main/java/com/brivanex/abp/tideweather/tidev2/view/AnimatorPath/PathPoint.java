package com.brivanex.abp.tideweather.tidev2.view.AnimatorPath;

/**
 * One step of an AnimatorPath: a move to (mX, mY) or a second-order Bezier curve to
 * it through the control point (mControl0X, mControl0Y).
 */
public class PathPoint {
    public static final int MOVE = 0;
    public static final int SECOND_CURVE = 2;

    public int mOperation;
    public float mX;
    public float mY;
    public float mControl0X;
    public float mControl0Y;

    public PathPoint(int operation, float x, float y) {
        mOperation = operation;
        mX = x;
        mY = y;
    }

    public PathPoint(float c0X, float c0Y, float x, float y) {
        this(SECOND_CURVE, x, y);
        mControl0X = c0X;
        mControl0Y = c0Y;
    }
}
