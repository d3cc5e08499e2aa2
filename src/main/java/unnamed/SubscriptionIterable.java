/*
 * An Iterable whose iterator() creates a new BlockingSubscriberIterator with the stored buffer
 * size and subscribes it to the source before returning it. Every call therefore opens a separate
 * subscription.
 */
package unnamed;

import java.util.Iterator;

public final class SubscriptionIterable implements Iterable {

    public final EventSource source;
    public final int bufferSize;

    public SubscriptionIterable(EventSource source, int bufferSize) {
        this.source = source;
        this.bufferSize = bufferSize;
    }

    @Override
    public final Iterator iterator() {
        BlockingSubscriberIterator blockingSubscriberIterator = new BlockingSubscriberIterator(this.bufferSize);
        this.source.subscribe(blockingSubscriberIterator);
        return blockingSubscriberIterator;
    }
}
