/*
 * Immutable event carrying one int mode, with equality and hashing based only on that mode.
 */
package unnamed;

public final class WeatherModeEvent {
    public final int mode;

    public WeatherModeEvent(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object other) {

        // The same instance short-circuits to true. Otherwise only a WeatherModeEvent with the
        // same mode is equal, and null never is.
        if (this != other) {
            if (!(other instanceof WeatherModeEvent)) {
                return false;
            }

            WeatherModeEvent event = (WeatherModeEvent)other;
            if (this.mode != event.mode) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.mode);
    }

    @Override
    public final String toString() {
        return PathUtils.concat(this.mode, "WeatherModelEvent(mode=", ")");
    }
}
