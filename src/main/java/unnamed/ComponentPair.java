/*
 * Immutable pair of a Component and a Module. The constructor takes the Module first, and throws
 * NullPointerException if either is null, checking the Component before the Module.
 */
package unnamed;

public final class ComponentPair {
    public final Component first;
    public final Module second;

    public ComponentPair(Module second, Component first) {
        if (first == null) {
            throw new NullPointerException();
        }
        if (second == null) {
            throw new NullPointerException();
        }
        this.first = first;
        this.second = second;
    }
}
