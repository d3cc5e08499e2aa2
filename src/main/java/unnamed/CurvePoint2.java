/*
 * Immutable pairing of a timestamp with an air-quality reading, exposed to CurveSeries through
 * getTime. Equality, hashing and toString all use both fields.
 */
package unnamed;

public final class CurvePoint2 implements CurveSeries {

    public final double airQuality;


    public CurvePoint2(long time, double airQuality) {
        this.time = time;
        this.airQuality = airQuality;
    }

    @Override
    public final long getTime() {
        return time;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurvePoint2)) {
            return false;
        }
        CurvePoint2 curvePoint2 = (CurvePoint2) obj;
        // Double.compare, rather than ==, treats NaN as equal to NaN and tells 0.0 apart from
        // -0.0, which keeps equals consistent with Double.hashCode.
        if (this.time != curvePoint2.time || Double.compare(this.airQuality, curvePoint2.airQuality) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier mix of the same two fields that equals compares, so equal
        // points hash alike.
        return (Long.hashCode(this.time) * 31) + Double.hashCode(this.airQuality);
    }

    @Override
    public final String toString() {
        return "Curve(time=" + this.time + ", airQuality=" + this.airQuality + ")";
    }

    public final long time;

}
