/*
 * Computes an integer offset for an inner box inside an outer box from each axis's size difference
 * and bias, and gives value equality over the two biases. Each axis uses (1 + bias) * (inner -
 * outer) / 2, and the horizontal bias is mirrored outside left-to-right layouts.
 */
package unnamed;

public final class BiasAlignment {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    // Sizes are packed with the width in the high 32 bits and the height in the low 32 bits.
    public final long align(long outerSize, long innerSize, LayoutDirection layoutDirection) {
        // Example: inner height 40, outer 100 and vertical bias 0 give halfHeightDiff -30, so
        // verticalCentered is (1 + 0) * -30 = -30. A bias of -1 always yields 0.
        float halfHeightDiff = ((int) (innerSize & 0xffffffffL) - (int) (outerSize & 0xffffffffL)) / 2.0f;
        float horizontalBias = this.horizontalBias;
        // Any direction other than Ltr negates the horizontal bias, so 0.5 acts as -0.5.
        float horizontalCentered = ((layoutDirection != LayoutDirection.Ltr ? horizontalBias * -1.0f : horizontalBias) + 1.0f)
                * (((int) (innerSize >> 32) - (int) (outerSize >> 32)) / 2.0f);
        float verticalCentered = (1.0f + this.verticalBias) * halfHeightDiff;

        // Math.round rounds halves upward, so 2.5 becomes 3 and -2.5 becomes -2.
        int xRounded = Math.round(horizontalCentered);
        int yRounded = Math.round(verticalCentered);

        return LoginManager.pack(xRounded, yRounded);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BiasAlignment)) {
            return false;
        }
        BiasAlignment that = (BiasAlignment) other;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(horizontalBias, that.horizontalBias) != 0) {
            return false;
        }
        return Float.compare(verticalBias, that.verticalBias) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(horizontalBias);
        return Float.hashCode(verticalBias) + (result * 31);
    }

    @Override
    public final String toString() {
        return "BiasAlignment(horizontalBias=" + horizontalBias + ", verticalBias=" + verticalBias + ")";
    }
}
