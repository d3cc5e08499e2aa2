/*
 * Subscriber that turns every signal into an item on a blocking queue, so another thread can take
 * them in order. Values go in as is, completion as NotificationState.COMPLETE, and errors wrapped
 * in ErrorNotification.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

public final class QueueSubscriber extends AtomicReference implements Subscriber, Disposable2 {
    /**
     * Marker object put on the queue on disposal, distinct from any value, completion or error
     * item.
     */
    public static final Object DISPOSED = new Object();
    private static final long serialVersionUID = -4875965440900746268L;
    public final LinkedBlockingQueue queue;

    public QueueSubscriber(LinkedBlockingQueue linkedBlockingQueue) {
        this.queue = linkedBlockingQueue;
    }

    @Override // unnamed.Disposable2
    public final void dispose() {
        // DISPOSED is queued only when DisposableHelper.dispose returns true for this call.
        if (DisposableHelper.dispose(this)) {
            this.queue.offer(DISPOSED);
        }
    }

    @Override // unnamed.Subscriber
    public final void onComplete() {
        this.queue.offer(NotificationState.COMPLETE);
    }

    @Override // unnamed.Subscriber
    public final void onError(Throwable error) {
        this.queue.offer(new ErrorNotification(error));
    }

    @Override // unnamed.Subscriber
    public final void onNext(Object value) {
        this.queue.offer(value);
    }

    @Override // unnamed.Subscriber
    public final void onSubscribe(Disposable2 disposable) {
        DisposableHelper.setOnce(this, disposable);
    }
}
