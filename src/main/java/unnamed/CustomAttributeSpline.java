/*
 * Drives a custom view attribute as a wave. setup must run first because it builds the curve fit
 * over keyed values and allocates curveValues, cache and curveFit. setProperty then samples the
 * fit, advances a cycle wrapped modulo 1 by elapsed time, and applies scaled values to the view.
 * Keyframes come only through the parallel curves and values arrays.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

public final class CustomAttributeSpline extends SplineSet {
    public String attributeName;
    public SparseArray curves;
    public SparseArray values;
    public float[] curveValues;

    @Override
    public final void setPoint(int type, float position, float time, int index, float previousTime) {
        throw new RuntimeException("Wrong call for custom attribute");
    }

    @Override
    public final boolean setProperty(float position, long time, ViewValueReader viewValueReader, View view) {
        curveFit.getPos(position, curveValues);
        float value = curveValues[curveValues.length -2];
        float offset = curveValues[curveValues.length -1];
        long elapsed = time - lastTime;
        // On the first frame the cycle starts from the attribute's current value read from the
        // view, or from 0 when that value is also NaN.
        if (Float.isNaN(lastCycle)) {
            lastCycle = viewValueReader.readValue(view, attributeName);
            if (Float.isNaN(lastCycle)) {
                lastCycle = 0.0f;
            }
        }
        // The rate is the second-to-last sampled value. With a rate of 2 and 250,000,000 elapsed
        // time units, 0.5 is added before the sum is taken modulo 1.
        lastCycle = (float) ((elapsed * 1.0E-9 * value + lastCycle) % 1.0);
        lastTime = time;
        float value2 = calcWave(lastCycle);
        continues = false;
        for (int i = 0; i < cache.length; i++) {
            continues |= curveValues[i] != 0.0;
            cache[i] = (curveValues[i]*value2) + offset;
        }
        SplineHelper.apply((CustomVariable)curves.valueAt(0), view, cache);
        // A nonzero rate keeps the animation running even when every curve value is zero.
        if (value != 0) {
            continues = true;
        }
        return continues;

    }

    @Override
    public final void setup(int type) {
        final int size = curves.size();
        int dim = ((CustomVariable)curves.valueAt(0)).valueCount();
        double[] t = new double[size];
        curveValues = new float[dim + 2];
        cache = new float[dim];
        double[][] y = new double[size][dim + 2];
        for (int n = 0; n < size; n++) {
            int key = curves.keyAt(n);
            CustomVariable var = (CustomVariable) curves.valueAt(n);
            float[] value = (float[])values.valueAt(n);
            // Keys are scaled by 0.01, so a key of 50 becomes curve time 0.5.
            t[n] = key * 0.01;
            var.fillValues(curveValues);
            for (int i = 0; i < curveValues.length; i++) {
                y[n][i] = curveValues[i];
            }
            // The last two columns are overwritten with the pair from values, and setProperty
            // later reads them back as rate and offset.
            y[n][dim] = value[0];
            y[n][dim+1] = value[1];
        }
        curveFit = CurveFit.create(type, t, y);
    }
}
