/*
 * Applies a piecewise transfer curve from shared TransferParams: kind 0 computes the inverse, and
 * any other kind computes the forward curve.
 */
package unnamed;

public final class CurveFunction implements DoubleTransform {
    public final int kind;

    public final TransferParams params;
    public CurveFunction(TransferParams params, int kind) {
        this.kind = kind;
        this.params = params;
    }

    @Override
    public final double transform(double value) {
        double scale;
        double offset;
        double slope;
        double threshold;
        double gamma;
        switch (this.kind) {
            case 0:
                scale = this.params.scale;
                offset = this.params.offset;
                slope = this.params.linearSlope;
                threshold = this.params.threshold;
                gamma = this.params.gamma;
                // The inverse breakpoint is threshold * slope, which is the forward linear output
                // at the threshold. With slope 2 and threshold 0.5, forward(0.4) = 0.8 and
                // inverse(0.8) = 0.8 / 2 = 0.4.
                if (value >= threshold * slope)
                    return (Math.pow(value, 1.0D / gamma) - offset) / scale;
                return value / slope;
        }
        scale = this.params.scale;
        offset = this.params.offset;
        slope = this.params.linearSlope;
        threshold = this.params.threshold;
        gamma = this.params.gamma;
        // Inputs at or above threshold take the power segment; inputs below it take the linear
        // one.
        if (value >= threshold)
            return Math.pow(scale * value + offset, gamma);
        return slope * value;
    }
}
