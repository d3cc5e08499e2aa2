/*
 * Bridges a push-style Subscriber to a blocking Iterator. onNext, onError and onComplete fill the
 * queue or set done and error, and each then calls signalWaiters, while hasNext on the consumer
 * thread waits on the lock's condition until an item, termination or disposal arrives. The
 * AtomicReference value holds the upstream Disposable2, which is set once in onSubscribe; dispose
 * replaces it and wakes any waiter. Queued items are still drained after onComplete, but a stored
 * error is rethrown from hasNext before any remaining items.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class BlockingSubscriberIterator extends AtomicReference
        implements Subscriber, Iterator, Disposable2 {
    private static final long serialVersionUID = 6695226475494099826L;
    public final ReentrantLock lock;
    public final Condition available;
    public volatile Throwable error;
    public final SpscQueue queue;
    public volatile boolean done;

    public BlockingSubscriberIterator(int n) {
        this.queue = new SpscQueue(n);
        this.lock = new ReentrantLock();
        this.available = lock.newCondition();
    }

    /**
     * Signalling under the lock means a consumer that has checked its conditions but not yet
     * awaited cannot miss the wakeup.
     */
    public final void signalWaiters() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            available.signalAll();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
        signalWaiters();
    }

    @Override
    public final boolean hasNext() {
        while (true) {
            Disposable2 y = (Disposable2) get();
            // Disposal ends iteration at once: a stored error is rethrown, otherwise the result is
            // false, even if items remain queued.
            if (DisposableHelper.isDisposed(y)) {
                Throwable ex = this.error;
                if (ex != null) {
                    throw ExceptionHelper.wrapOrThrow(ex);
                }
                return false;
            }
            // done is read before the queue is checked, so an item offered just before completion
            // is not reported as the end.
            boolean d = this.done;
            boolean empty = this.queue.isEmpty();
            if (d) {
                Throwable ex = this.error;
                if (ex != null) {
                    throw ExceptionHelper.wrapOrThrow(ex);
                }
                if (empty) {
                    return false;
                }
            }
            if (!empty) {
                return true;
            }
            try {
                lock.lock();
                try {
                    // Rechecks under the lock and waits only while not done, the queue is empty
                    // and the upstream is not disposed; producers signal under the same lock, so
                    // no wakeup slips between check and await. The outer loop then re-evaluates
                    // from the top.
                    while (true) {
                        if (!this.done) {
                            if (queue.isEmpty()) {
                                if (!DisposableHelper.isDisposed((Disposable2) get())) {
                                    available.await();
                                    continue;
                                }
                            }
                        }
                        break;
                    }
                } finally {
                    lock.unlock();
                }
            } catch (InterruptedException ex) {
                // An interrupted wait disposes the upstream and wakes other waiters before
                // rethrowing.
                DisposableHelper.dispose(this);
                signalWaiters();
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            ThrowHelper.throwNoSuchElement();
            return null;
        }
        return queue.poll();
    }

    @Override
    public final void onComplete() {
        this.done = true;
        signalWaiters();
    }

    @Override
    public final void onError(Throwable error) {
        // error is written before the volatile done, so a reader that sees done also sees the
        // error.
        this.error = error;
        this.done = true;
        signalWaiters();
    }

    @Override
    public final void onNext(Object item) {
        queue.offer(item);
        signalWaiters();
    }

    @Override
    public final void onSubscribe(Disposable2 d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("remove");
    }
}
