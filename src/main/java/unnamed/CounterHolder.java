/*
 * Mutable holder for a single public int counter, which starts at zero.
 */
package unnamed;

public final class CounterHolder {
    public int count;
}
