/*
 * Abstract Observable that keeps the Publisher given at construction.
 */
package unnamed;

public abstract class ProviderBoundBase extends Observable {
    public final Publisher provider;

    public ProviderBoundBase(Publisher provider) {
        this.provider = provider;
    }
}
