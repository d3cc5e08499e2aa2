/*
 * Two-argument boolean test, taking both values as untyped objects.
 */
package unnamed;

public interface Predicate22 {
    boolean test(Object first, Object second);
}
