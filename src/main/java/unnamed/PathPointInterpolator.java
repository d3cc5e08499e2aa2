/*
 * Keyframe animation that yields a point along each keyframe's path at a given fraction, letting
 * an optional value callback override the result. The PathMeasure is rebound only when the
 * keyframe changes. The same PointF instance is returned on every call, so a returned value
 * changes with the next call.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;

public final class PathPointInterpolator extends KeyframeAnimation {
    public final float[] position = new float[2];
    public final PointF point = new PointF();
    public final float[] tangent = new float[2];
    public final PathMeasure pathMeasure = new PathMeasure();
    public PathKeyframe lastKeyframe;

    public PathPointInterpolator(ArrayList list) {
        super(list);
    }

    @Override
    public final Object getValue(Keyframe keyFrame, float max) {
        PathKeyframe pathKeyFrame = (PathKeyframe) keyFrame;
        Path path = pathKeyFrame.path;
        FontLoader2 valueCallback = this.valueCallback;
        // A non-null callback result wins over the path; a null result falls through to path
        // sampling.
        if (valueCallback != null && (keyFrame.endFrame != null)) {
            PointF pointFValueInternal = (PointF) valueCallback.getValueInternal(pathKeyFrame.startFrame, pathKeyFrame.endFrame, (PointF) pathKeyFrame.startValue, (PointF) pathKeyFrame.endValue, getLinearCurrentKeyframeProgress(), max, this.interpolator);
            if (pointFValueInternal != null) {
                return pointFValueInternal;
            }
        }
        // A keyframe without a path returns its start value.
        if (path == null) {
            return (PointF) keyFrame.startValue;
        }
        if (this.lastKeyframe != pathKeyFrame) {
            this.pathMeasure.setPath(path, false);
            this.lastKeyframe = pathKeyFrame;
        }
        PathMeasure pathMeasure = this.pathMeasure;
        float length = pathMeasure.getLength();
        // The fraction becomes a distance along the path: 0.25 on a path of length 200 gives 50.
        float distance = max * length;
        float[] fArr = this.position;
        float[] fArr2 = this.tangent;
        pathMeasure.getPosTan(distance, fArr, fArr2);
        PointF pointF = this.point;
        pointF.set(fArr[0], fArr[1]);
        // getPosTan clamps to the path's ends, so an overshoot is pushed along the end tangent:
        // 1.1 on length 200 gives distance 220, which lands 20 past the end.
        if (distance < 0.0f) {
            pointF.offset(fArr2[0] * distance, fArr2[1] * distance);
        } else{
            if (distance > length) {
            pointF.offset(fArr2[0] * (distance - length), fArr2[1] * (distance - length));
        }}
        return pointF;
    }
}
