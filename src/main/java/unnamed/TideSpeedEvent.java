/*
 * Immutable event carrying an int type. Two events are equal exactly when their types match, and
 * the hash is the type's Integer hash, which keeps equality and hashing consistent.
 */
package unnamed;

public final class TideSpeedEvent {
    public final int type;

    public TideSpeedEvent(int type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal without comparing type.
        if (this != obj) {
            if (!(obj instanceof TideSpeedEvent)) {
                return false;
            }
            TideSpeedEvent other = (TideSpeedEvent) obj;
            if (type != other.type) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(type);
    }

    @Override
    public final String toString() {
        return PathUtils.format(type, "TideSpeedTypeEvent(type=", ")");
    }
}
