/*
 * A fixed-length vector of doubles with element-wise arithmetic and trigonometry. Every operation
 * allocates a new vector of this vector's length and leaves both operands unchanged, so calls can
 * be chained. Binary operations read other only up to this vector's length, so a shorter other
 * throws ArrayIndexOutOfBoundsException and a longer one has its extra elements ignored.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleVector {

    /**
     * The field is public and mutable, and the no-argument constructor leaves it null, so any
     * operation on such a vector throws NullPointerException until it is assigned.
     */
    public double[] values;

    public DoubleVector(DoubleVector other) {
        // Cloning the array means the copy and the original never share storage.
        this.values = other.values.clone();
    }

    public final DoubleVector addScalar(double d) {
        double[] source = this.values;
        DoubleVector result = new DoubleVector(source.length);
        for (int i = 0; i < source.length; i++) {
            result.values[i] = source[i] + d;
        }
        return result;
    }

    public final DoubleVector add(DoubleVector other) {
        double[] source = this.values;
        DoubleVector result = new DoubleVector(source.length);
        for (int i = 0; i < source.length; i++) {
            result.values[i] = source[i] + other.values[i];
        }
        return result;
    }

    /**
     * Each element is Math.atan2(this[i], other[i]), so this vector supplies y and other supplies
     * x, and each result is in radians within [-pi, pi].
     */
    public final DoubleVector atan2(DoubleVector other) {
        double[] source = this.values;
        DoubleVector result = new DoubleVector(source.length);
        for (int i = 0; i < source.length; i++) {
            result.values[i] = Math.atan2(source[i], other.values[i]);
        }
        return result;
    }

    public final DoubleVector cos() {
        double[] source = this.values;
        DoubleVector result = new DoubleVector(source.length);
        for (int i = 0; i < source.length; i++) {
            result.values[i] = Math.cos(source[i]);
        }
        return result;
    }

    /**
     * Java's % keeps the sign of the dividend: -7 % 3 gives -1, not 2. A divisor of 0 gives NaN.
     */
    public final DoubleVector mod(double d) {
        double[] source = this.values;
        DoubleVector result = new DoubleVector(source.length);
        for (int i = 0; i < source.length; i++) {
            result.values[i] = source[i] % d;
        }
        return result;
    }

    public final DoubleVector scale(double d) {
        double[] source = this.values;
        DoubleVector result = new DoubleVector(source.length);
        for (int i = 0; i < source.length; i++) {
            result.values[i] = source[i] * d;
        }
        return result;
    }

    public final DoubleVector multiply(DoubleVector other) {
        double[] source = this.values;
        DoubleVector result = new DoubleVector(source.length);
        for (int i = 0; i < source.length; i++) {
            result.values[i] = source[i] * other.values[i];
        }
        return result;
    }

    public final DoubleVector square() {
        double[] source = this.values;
        DoubleVector result = new DoubleVector(source.length);
        for (int i = 0; i < source.length; i++) {
            result.values[i] = Math.pow(source[i], 2.0d);
        }
        return result;
    }

    public final DoubleVector sin() {
        double[] source = this.values;
        DoubleVector result = new DoubleVector(source.length);
        for (int i = 0; i < source.length; i++) {
            result.values[i] = Math.sin(source[i]);
        }
        return result;
    }

    /**
     * Negative elements produce NaN rather than an exception.
     */
    public final DoubleVector sqrt() {
        double[] source = this.values;
        DoubleVector result = new DoubleVector(source.length);
        for (int i = 0; i < source.length; i++) {
            result.values[i] = Math.sqrt(source[i]);
        }
        return result;
    }

    public final DoubleVector subtract(DoubleVector other) {
        double[] source = this.values;
        DoubleVector result = new DoubleVector(source.length);
        for (int i = 0; i < source.length; i++) {
            result.values[i] = source[i] - other.values[i];
        }
        return result;
    }

    /**
     * A negative length throws NegativeArraySizeException.
     */
    public DoubleVector(int i) {
        double[] source = new double[i];
        this.values = source;
        Arrays.fill(source, 0.0d);
    }

    /**
     * The value comes first and the length second: (1.5, 3) gives [1.5, 1.5, 1.5].
     */
    public DoubleVector(double d, int i) {
        double[] source = new double[i];
        this.values = source;
        Arrays.fill(source, d);
    }

    public DoubleVector() {
    }
}
