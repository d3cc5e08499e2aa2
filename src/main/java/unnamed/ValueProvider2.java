/*
 * Single-method interface supplying an Observable value on demand.
 */
package unnamed;

public interface ValueProvider2 {
    Observable provideValue();
}
