/*
 * Three mutable flags; active means enabled and at least one of pinned or visible.
 */
package unnamed;

public final class StateFlags {
    public boolean enabled;
    public boolean visible;
    public boolean pinned;

    // returns true if active
    public final boolean isActive() {
        return (pinned || visible) && enabled;
    }
}
