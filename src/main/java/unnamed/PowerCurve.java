/*
 * Raises a value, clamped at zero, to a power. Kind 0 takes the exponent-th root and other kinds
 * use the exponent itself, so with exponent 2 the input 9 gives 3 or 81.
 */
package unnamed;

public final class PowerCurve implements DoubleTransform {
    public final int kind;
    public final double exponent;

    public PowerCurve(double exponent, int kind) {
        this.kind = kind;
        this.exponent = exponent;
    }

    @Override
    public final double transform(double value) {
        switch(this.kind) {
            case 0:
                return Math.pow(value < 0.0D ? 0.0D : value, 1.0 / this.exponent);
            default:
                return Math.pow(value < 0.0D ? 0.0D : value, this.exponent);
        }
    }
}
