/*
 * Each iterator() call subscribes a fresh ConflatedSource, seeded with the tag, to the source and
 * wraps it in a NotificationIterator, so every iteration has its own subscription.
 */
package unnamed;

import java.util.Iterator;

public final class ObservableIterable implements Iterable {
    public final Observable source;
    public final Object tag;

    public ObservableIterable(Observable source, Object tag) {
        this.source = source;
        this.tag = tag;
    }

    @Override
    public final Iterator iterator() {
        Object tag = this.tag;
        ConflatedSource andSubscribe = new ConflatedSource();
        andSubscribe.value = tag;
        this.source.subscribe(andSubscribe);
        return new NotificationIterator(andSubscribe);
    }
}
