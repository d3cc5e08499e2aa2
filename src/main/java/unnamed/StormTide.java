/*
 * Fixed record of a tide entry: index, time, height and diff. Two records are equal when all four
 * fields are equal, and the hash code and text form are built from the same fields.
 */
package unnamed;

// 潮汐数据
public final class StormTide {
    public final int index;
    public final long time;
    public final double height;
    public final double diff;

    public StormTide(int index, long time, double height, double diff) {
        this.index = index;
        this.time = time;
        this.height = height;
        this.diff = diff;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StormTide)) return false;
        StormTide tide = (StormTide) other;
        if (this.index != tide.index) return false;
        if (this.time != tide.time) return false;
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which matches
        // Double.hashCode. Equal records therefore always hash alike.
        if (Double.compare(this.height, tide.height) != 0) return false;
        return Double.compare(this.diff, tide.diff) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with factor 31 in declaration order. Int overflow wraps silently,
        // which does no harm to a hash.
        return ((Integer.hashCode(index) * 31 + Long.hashCode(time)) * 31 + Double.hashCode(height)) * 31 + Double.hashCode(diff);
    }

    @Override
    public final String toString() {
        StringBuilder stormTide = new StringBuilder("StormTide(index=");
        stormTide.append(index);
        stormTide.append(", time=");
        stormTide.append(time);
        // UnitFormatter.appendField writes height and the labels around it. Then diff and the
        // closing parenthesis are appended.
        UnitFormatter.appendField(stormTide, ", height=", height, ", diff=");
        return stormTide.append(diff).append(")").toString();
    }
}
