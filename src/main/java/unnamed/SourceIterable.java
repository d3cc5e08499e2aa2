/*
 * Adapts one of three sources to Iterable, chosen by kind. Kind 0 materializes an Observable into
 * a NotificationIterator that is subscribed on each iterator() call. Kind 1 wraps the Observable
 * in a BlockingIterator, and any other kind returns an ArrayList's own iterator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class SourceIterable implements Iterable {
    public final int kind;
    public final Object source;

    public SourceIterable(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                NotificationIterator vhVar = new NotificationIterator();
                Observable.wrap((Observable) obj).materialize().subscribe(vhVar);
                return vhVar;
            case 1:
                BlockingObserver biVar = new BlockingObserver();
                return new BlockingIterator((Observable) obj, biVar);
            default:
                return ((ArrayList) obj).iterator();
        }
    }
}
