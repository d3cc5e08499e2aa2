/*
 * An Element that also exposes one value through getValue, typed only as Object.
 */
package unnamed;

public interface ValueProvider extends Element {
    Object getValue();
}
