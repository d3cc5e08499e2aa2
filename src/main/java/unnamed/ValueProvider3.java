/*
 * Extends ProviderBase with a single provide method that returns a value.
 */
package unnamed;

public interface ValueProvider3 extends ProviderBase {
    Object provide();
}
