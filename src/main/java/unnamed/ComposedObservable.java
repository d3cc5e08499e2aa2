/*
 * Splits one stream between two delegates: attach goes to the wrapped source, while
 * subscribeActual hands each subscriber to the separate publisher.
 */
package unnamed;

public final class ComposedObservable extends StreamSource {
    public final StreamSource source;
    public final AbstractProvider publisher;

    public ComposedObservable(StreamSource source, AbstractProvider publisher) {
        this.source = source;
        this.publisher = publisher;
    }

    @Override
    public void attach(StreamHandler handler) {
        this.source.attach(handler);
    }

    @Override
    public void subscribeActual(StreamSubscriber subscriber) {
        this.publisher.subscribe(subscriber);
    }
}
