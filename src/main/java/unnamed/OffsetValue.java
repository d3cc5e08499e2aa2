package unnamed;

/**
 * Packs two floats into one long: the raw bits of dx sit in the high 32 bits and those of dy in
 * the low 32 bits.
 */
public final class OffsetValue {

    public final long packedValue;

    public OffsetValue(long v) {
        packedValue = v;
    }

    /**
     * Keeps the x component when bit 1 of the mask is set and the y component when bit 2 is set;
     * a component that is not kept becomes 0.
     */
    public static long copy(int mask, long v) {
        float x = (mask & 0x1) != 0 ? getDx(v) : 0.0f;
        float y = (mask & 0x2) != 0 ? getDy(v) : 0.0f;
        // The mask stops the sign extension of y's int bits from overwriting x in the high half,
        // for example when y is negative.
        return (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    /** Checks whether two offsets are equal. */
    public static final boolean isSame(long v, long other) {
        // This compares raw bits, so 0.0 and -0.0 differ, while two NaNs with the same bits are
        // equal.
        return v == other;
    }

    /** Returns the magnitude (distance from zero) represented by this offset. */
    public static final float getDistance(long v) {
        float dx = getDx(v);
        float dy = getDy(v);
        // For example, (3, 4) gives 5.
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /** A human-readable representation of this Offset. */
    public static String describe(long v) {
        // 9205357640488583168L is the packed NaN/NaN value used for an unspecified offset
        if ((0x7fffffff7fffffffL & v) != 9205357640488583168L) {
            return "Offset(" + FloatFormatter.format(getDx(v)) + ", " + FloatFormatter.format(getDy(v)) + ")";
        }
        return "Offset.Unspecified";
    }

    @Override
    public String toString() {
        return describe(packedValue);
    }

    /** Check equality between two offset instances. */
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof OffsetValue) && this.packedValue == ((OffsetValue) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    /**
     * Returns an Offset whose dx and dy values are the difference of this dx and dy and the other
     * Offset object's dx and dy values, respectively.
     */
    public static final long minus(long v, long other) {
        float dx = getDx(v) - getDx(other);
        float dy = getDy(v) - getDy(other);
        return (((long) Float.floatToRawIntBits(dx)) << 32) | (Float.floatToRawIntBits(dy) & 4294967295L);
    }

    /**
     * Returns an Offset whose dx and dy values are the sum of this dx and dy and the other
     * Offset object's dx and dy values, respectively.
     */
    public static final long plus(long v, long other) {
        float dx = getDx(other) + getDx(v);
        float dy = getDy(other) + getDy(v);
        long xBits = Float.floatToRawIntBits(dx);
        // This uses the same layout as the other builders, with dy in the low half and dx in the
        // high half.
        return (Float.floatToRawIntBits(dy) & 4294967295L) | (xBits << 32);
    }

    /**
     * Returns the [OffsetValue] produced by multiplying the dx and dy
     * of this [OffsetValue] by a scalar [operand].
     */
    public static final long times(long v, float operand) {
        float dx = getDx(v) * operand;
        float dy = getDy(v) * operand;
        return (((long) Float.floatToRawIntBits(dx)) << 32) | (Float.floatToRawIntBits(dy) & 4294967295L);
    }

    /**
     * Returns true if this offset has finite values for both the dx and dy
     * coordinates, and false otherwise.
     */
    public static final boolean isFinite(long v) {
        // Both sign bits are cleared first so that a negative component gives the same result as a
        // positive one.
        long j = v & 0x7fffffff7fffffffL;
        return (~j & j - 9187343246269874177L & 0x8000000080000000L) == -9223372034707292160L;
    }

    /** The horizontal component of the offset. */
    public static final float getDx(long v) {
        // The arithmetic shift moves the high half down and the int cast drops the rest, leaving
        // dx's bits.
        return Float.intBitsToFloat((int) (v >> 32));
    }

    /** The vertical component of the offset. */
    public static final float getDy(long v) {
        // The low 32 bits hold dy's raw float bits.
        return Float.intBitsToFloat((int) (v & 4294967295L));
    }

}
