/*
 * Iterates over a ConflatedSource by reading its current value at each step, so a value replaced
 * between calls is never seen. hasNext caches the value, and next returns that cached value, or
 * reads the source if nothing is cached. next clears the cache in every case, so each hasNext/next
 * pair sees one value. COMPLETE ends the iteration, and an ErrorNotification is rethrown as its
 * wrapped error.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class NotificationIterator implements Iterator {
    public final ConflatedSource source;

    public NotificationIterator(ConflatedSource source) {
        this.source = source;
    }

    public Object value;

    @Override
    public final boolean hasNext() {
        Object currentValue = source.value;
        this.value = currentValue;
        // Only COMPLETE ends the iteration, so an error value still reports true and is thrown by
        // the next call to next.
        return !(currentValue == NotificationState.COMPLETE);
    }

    @Override
    public final Object next() {
        try {
            // When next is called without hasNext, it reads the source directly.
            if (this.value == null) {
                this.value = this.source.value;
            }
            Object value = this.value;
            if (value == NotificationState.COMPLETE) {
                throw new NoSuchElementException();
            }
            if (value instanceof ErrorNotification) {
                throw ExceptionHelper.wrapError(((ErrorNotification) value).error);
            }
            return value;
        } finally {
            this.value = null;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Read only iterator");
    }
}
