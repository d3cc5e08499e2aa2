/*
 * A state with no pending value that only reports whether it is active; toString gives
 * "Empty{Active}" or "Empty{New}".
 */
package unnamed;

public final class EmptyState implements StateHolder {
    public final boolean isActive;

    public EmptyState(boolean active) {
        this.isActive = active;
    }

    @Override
    public final String toString() {
        String str;
        if (this.isActive) {
            str = "Active";
        } else {
            str = "New";
        }
        return StringConcat.appendAndBuild(new StringBuilder("Empty{"), str, '}');
    }

    @Override
    public final boolean isActive() {
        return this.isActive;
    }

    @Override
    public final PendingState getPending() {
        return null;
    }
}
