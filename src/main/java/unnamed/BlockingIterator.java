/*
 * Turns a push-based stream into a blocking Iterator. The first hasNext subscribes the observer to
 * the source once. After that, each fetch blocks on the observer's buffer until a notification
 * arrives. A plain value becomes the pending item, a null value ends iteration, and an ErrorMarker
 * value stores its error and rethrows it. hasNext and next share the consumed and item fields, so
 * repeated hasNext calls fetch only once per element.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class BlockingIterator implements Iterator {
    public final NextValueObserver subscriber;

    public final StreamSource source;
    public boolean active;

    /**
     * Starts true so that the first hasNext fetches; next sets it back to true once it hands out
     * item.
     */
    public boolean consumed;
    public Object item;
    public Throwable error;
    public boolean subscribed;
    public BlockingIterator(StreamSource source, NextValueObserver subscriber) {
        this.active = true;
        this.consumed = true;
        this.source = source;
        this.subscriber = subscriber;
    }

    @Override
    public final boolean hasNext() {
        // A stored error, whether from the stream or from an interrupt, is rethrown by every later
        // call.
        Throwable throwable = this.error;
        if (throwable != null) {
            throw ExceptionUtils.wrapOrThrow(throwable);
        }

        if (!this.active) {
            return false;
        } else if (!this.consumed) {
            return true;
        } else {
            NextValueObserver obj = this.subscriber;
            AtomicInteger subscriberState = obj.waiting;
            // Subscription happens lazily on the first fetch, and only once.
            if (!this.subscribed) {
                this.subscribed = true;
                subscriberState.set(1);
                new SourceOperator(this.source, 5).subscribe(obj);
            }

            StreamNotification notification;
            while(true) {
                try {
                    subscriberState.set(1);
                    notification = (StreamNotification)obj.buffer.take();
                    break;
                } catch (InterruptedException interrupted) {
                    // An interrupted wait disposes the observer and records the interrupt, so
                    // later calls rethrow it too.
                    obj.dispose();
                    this.error = (Throwable) interrupted;
                    throw ExceptionUtils.wrapOrThrow(interrupted);
                }
            }

            Object value = notification.value;
            if (value != null && !(value instanceof ErrorMarker)) {
                this.consumed = false;
                this.item = value != null && !(value instanceof ErrorMarker) ? value : null;
                return true;
            }

            // Reached for null and ErrorMarker values; either one ends iteration for good.
            this.active = false;
            if (value != null) {
                throwable = notification.getError();
                this.error = throwable;
                throw ExceptionUtils.wrapOrThrow(throwable);
            }

            return false;
        }
    }

    @Override
    public final Object next() {
        Throwable throwable = this.error;
        if (throwable != null) {
            throw ExceptionUtils.wrapOrThrow(throwable);
        } else if (this.hasNext()) {
            this.consumed = true;
            return this.item;
        } else {
            Failures.noSuchElement("No more elements");
            return null;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Read only iterator");
    }
}
