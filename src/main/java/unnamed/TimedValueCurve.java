/*
 * Collects (time, value) keyframes in parallel growable arrays and builds a spline over them for
 * interpolation. addPoint appends points in any order. buildCurve sorts the points by time, keeps
 * one point per distinct time, scales times by 0.01 and passes them to ChannelFactory.create with
 * the curve type. evaluate reads spline, so buildCurve must run first. Subclasses apply an
 * evaluated value to a View.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.Arrays;

public abstract class TimedValueCurve {
    /**
     * values[k] belongs to times[k] for every k below size; the two arrays always grow together.
     */
    public float[] values = new float[10];
    public String label;
    public int size;
    public ChannelFactory spline;
    public int[] times = new int[10];

    public final float evaluate(float time) {
        return (float) spline.interpolate(time);
    }

    public abstract void apply(View view, float value);

    public void addPoint(float value, int time) {
        // Both arrays double when full; for example, the 11th point grows them from 10 to 20
        // slots.
        if (times.length < size + 1) {
            times = Arrays.copyOf(times, times.length * 2);
            values = Arrays.copyOf(values, values.length * 2);
        }
        times[size] = time;
        values[size] = value;
        size++;
    }

    public void buildCurve(int i) {
        int i2 = size;
        // With no points, spline is left unchanged.
        if (i2 == 0) {
            return;
        }
        int[] iArr = times;
        float[] fArr = values;
        // explicit stack for an in-place quicksort of times, keeping values aligned
        int[] iArr2 = new int[iArr.length + 10];
        // Each stack pair stores high and then low; the first pair is high = size-1, with low = 0
        // from the array's default value.
        iArr2[0] = i2 - 1;
        int i4 = 0;
        int i5 = 2;
        while (i5 > 0) {
            int i6 = i5 - 1;
            int i7 = iArr2[i6];
            int i8 = i5 - 2;
            int i9 = iArr2[i8];
            // Lomuto partition around times[high]: times less than or equal to the pivot move
            // left, and each swap in times is mirrored in values so the pairs stay aligned.
            if (i7 < i9) {
                int i10 = iArr[i9];
                int i11 = i7;
                for (int i12 = i11; i12 < i9; i12++) {
                    int i13 = iArr[i12];
                    if (i13 <= i10) {
                        int i14 = iArr[i11];
                        iArr[i11] = i13;
                        iArr[i12] = i14;
                        float f2 = fArr[i11];
                        fArr[i11] = fArr[i12];
                        fArr[i12] = f2;
                        i11++;
                    }
                }
                int i15 = iArr[i11];
                iArr[i11] = iArr[i9];
                iArr[i9] = i15;
                float f3 = fArr[i11];
                fArr[i11] = fArr[i9];
                fArr[i9] = f3;
                // The left part (low..pivot-1) reuses the popped slots and the right part
                // (pivot+1..high) is pushed on top, so the right part is sorted next.
                iArr2[i8] = i11 - 1;
                iArr2[i6] = i7;
                iArr2[i5] = i9;
                i5 += 2;
                iArr2[i5 - 1] = i11 + 1;
            } else {
                // Ranges of zero or one element are popped without work.
                i5 = i8;
            }
        }
        // Counts distinct times in the sorted array; for example, times 0, 50, 50, 100 give 3.
        int i16 = 1;
        for (int i17 = 1; i17 < size; i17++) {
            int i18 = iArr[i17 - 1];
            int i19 = iArr[i17];
            if (i18 != i19) {
                i16++;
            }
        }
        double[] dArr2 = new double[i16];
        // The values form a matrix with one column and one row per distinct time.
        double[][] dArr3 = (double[][]) Array.newInstance(double.class, new int[]{dArr2.length, 1});
        int i20 = 0;
        while (i4 < size) {
            // Only the first point of each run of equal times is kept, and times are scaled by
            // 0.01, so 50 becomes 0.5.
            if (i4 <= 0 || times[i4] != times[i4 - 1]) {
                double d2 = times[i4] * 0.01d;
                dArr2[i20] = d2;
                dArr3[i20][0] = values[i4];
                i20++;
            }
            i4++;
        }
        // i selects the curve type passed to ChannelFactory.create.
        spline = ChannelFactory.create(i, dArr2, dArr3);
    }

    @Override
    public final String toString() {
        String str = label;
        // Values print with at most two fraction digits, so 1.256 shows as 1.26.
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        for (int i = 0; i < size; i++) {
            StringBuilder appendPrefix = PathUtils.appendPrefix(str, "[");
            appendPrefix.append(times[i]);
            appendPrefix.append(" , ");
            appendPrefix.append(decimalFormat.format(values[i]));
            appendPrefix.append("] ");
            str = appendPrefix.toString();
        }
        return str;
    }
}
