/*
 * Immutable value that holds a time, an integer state and a height, with value-based equality.
 */
package unnamed;

public final class Peek {

    public final long time;

    public final int state;

    public final double height;

    public Peek(double height, int state, long time) {
        this.time = time;
        this.state = state;
        this.height = height;
    }

    public final double getHeight() {
        return this.height;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Peek)) {
            return false;
        }
        Peek peek = (Peek) o;
        if (this.time != peek.time) {
            return false;
        }
        if (this.state != peek.state) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==.
        return Double.compare(this.height, peek.height) == 0;
    }

    @Override
    public final int hashCode() {
        // Computes (hash(time) * 31 + state) * 31 + hash(height); for example, time 0, state 1 and
        // height 0.0 give 31.
        return Double.hashCode(this.height) + (Long.hashCode(this.time) * 31 + this.state) * 31;
    }

    @Override
    public final String toString() {
        return "Peek(time=" + this.time + ", state=" + this.state + ", height=" + this.height + ')';
    }
}
