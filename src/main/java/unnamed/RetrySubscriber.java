/*
 * Resubscribes to a source after errors that the predicate accepts, up to a count held in
 * remaining, and passes values and completion straight downstream. The inherited integer counts
 * pending resubscription requests, so only one thread loops in resubscribe at a time.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class RetrySubscriber extends AtomicInteger implements Subscriber {

    private static final long serialVersionUID = -7098360935104053232L;

    public final Subscriber downstream;
    public final DisposableHolder arbiter;
    public final Publisher source;
    public final Predicate predicate;

    public long remaining;

    public final void resubscribe() {
        // Only the caller that moves the counter from zero loops. A nested call from a synchronous
        // error just increments the counter, and the loop subscribes again for each missed
        // request.
        if (getAndIncrement() == 0) {
            int missed = 1;

            for (;;) {
                if (SubscriptionHelper.isCancelled((Disposable) arbiter.get())) {
                    return;
                }

                source.subscribe(this);

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }
    }

    @Override
    public final void onComplete() {
        downstream.onComplete();
    }

    @Override
    public final void onError(Throwable t) {
        long r = remaining;
        // Long.MAX_VALUE means unlimited and is never decremented. With remaining 2, the first and
        // second errors retry (if the predicate agrees) and the third reaches downstream.
        if (r != Long.MAX_VALUE) {
            remaining = r - 1;
        }
        if (r == 0) {
            downstream.onError(t);
            return;
        }

        boolean b;

        try {
            b = predicate.test(t);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            downstream.onError(new CompositeException(t, e));
            return;
        }

        if (b) {
            resubscribe();
        } else {
            downstream.onError(t);
        }
    }

    @Override
    public final void onNext(Object t) {
        downstream.onNext(t);
    }

    @Override
    public final void onSubscribe(Disposable s) {
        DisposableHolder c = arbiter;
        c.getClass();
        SubscriptionHelper.setOnce(c, s);
    }

    public RetrySubscriber(Subscriber downstream, long remaining, Predicate predicate, DisposableHolder sa, Publisher source) {
        this.downstream = downstream;
        this.arbiter     = sa;
        this.source       = source;
        this.predicate   = predicate;
        this.remaining   = remaining;
    }
}
