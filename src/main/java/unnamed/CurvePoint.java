/*
 * Immutable sample that pairs a timestamp with an air pressure value and exposes the time through
 * CurveSeries.
 */
package unnamed;

public final class CurvePoint implements CurveSeries {
    public final long time;
    public final double airPressure;

    public CurvePoint(long time, double airPressure) {
        this.time = time;
        this.airPressure = airPressure;
    }

    @Override
    public final long getTime() {
        return time;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CurvePoint)) {
            return false;
        }
        CurvePoint other = (CurvePoint) o;
        if (time != other.time) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, which agrees
        // with Double.hashCode, so equal points hash alike.
        return Double.compare(airPressure, other.airPressure) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(time) * 31;
        return Double.hashCode(airPressure) + result;
    }

    @Override
    public final String toString() {
        // Produces text such as Curve(time=5, airPressure=1013.2).
        return StringHelper.builderOf("Curve(time=", time, ", airPressure=").append(airPressure).append(")").toString();
    }
}
