/*
 * Immutable triple of a value, a time and a non-null TimeUnit, with equality over all three fields
 * and a matching hash.
 */
package unnamed;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.TimeUnit;

public final class TimedValue {
    public final Object value;
    public final long time;
    public final TimeUnit unit;

    public TimedValue(Object value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        // A null unit throws NullPointerException with the message "unit is null".
        ObjectHelper.requireNonNull(unit, "unit is null");
        this.unit = unit;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TimedValue) {
            TimedValue timed = (TimedValue) other;
            // ObjectHelper.equals treats two null values as equal.
            return ObjectHelper.equals(value, timed.value) &&
                        time == timed.time &&
                        ObjectHelper.equals(unit, timed.unit);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = value != null ? value.hashCode() : 0;
        hash *= 31;
        long time = this.time;
        // Example: with a null value and time 5, the hash is (0*31 + 5)*31 plus the unit's hash,
        // that is 155 + unit.hashCode().
        hash += (int) (time ^ (time >>> 31));
        hash *= 31;
        return hash + unit.hashCode();
    }

    @Override
    public final String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }
}
