/*
 * Emits the combined form of each Object[] row taken from its queue. The constructor makes one
 * InnerSubscriber per slot, each given this coordinator and its index, plus a values array of the
 * same size. The inherited int serializes drain() as a work-in-progress counter. dispose() cancels
 * every inner and clears state, leaving the clearing to a drain that is already running.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ZipCoordinator extends AtomicInteger implements Disposable2 {
    private static final long serialVersionUID = 8567835998786448817L;
    public volatile boolean cancelled;
    public final boolean delayError;
    public volatile boolean done;
    public final Observer downstream;
    public final Combiner combiner;
    public final ErrorCollector errors = new ErrorCollector();
    public final InnerSubscriber[] inners;
    public int active;
    public final SpscQueue queue;
    public int produced;
    public Object[] values;

    public ZipCoordinator(int i, int i2, Combiner combiner, Observer observer, boolean z) {
        this.downstream = observer;
        this.combiner = combiner;
        this.delayError = z;
        this.values = new Object[i];
        InnerSubscriber[] innerSubscribers = new InnerSubscriber[i];
        for (int i3 = 0; i3 < i; i3++) {
            innerSubscribers[i3] = new InnerSubscriber(this, i3);
        }
        this.inners = innerSubscribers;
        this.queue = new SpscQueue(i2);
    }

    public final void cancelInners() {
        for (InnerSubscriber innerSubscriber : this.inners) {
            innerSubscriber.getClass();
            SubscriptionHelper.cancel(innerSubscriber);
        }
    }

    /**
     * values is set to null while holding this object's monitor, so code reading it under the same
     * monitor sees the change.
     */
    public final void clearQueue(SpscQueue spscQueue) {
        synchronized (this) {
            this.values = null;
        }
        spscQueue.clear();
    }

    public final void drain() {
        int i;
        if (getAndIncrement() == 0) {
            SpscQueue spscQueue = this.queue;
            Observer observer = this.downstream;
            boolean z = this.delayError;
            int i2 = 1;
            while (true) {
                // Checked at the top of every pass, so a dispose() during a running drain takes
                // effect before the next row.
                if (this.cancelled) {
                    clearQueue(spscQueue);
                    return;
                }
                // Without delayError, the first collected error ends the stream at once,
                // cancelling every inner and dropping queued rows.
                if (!z && this.errors.get() != null) {
                    cancelInners();
                    clearQueue(spscQueue);
                    ErrorCollector errorCollector = this.errors;
                    errorCollector.getClass();
                    observer.onError(ExceptionHelper.terminate(errorCollector));
                    return;
                }
                // done is read before polling, so done followed by an empty poll means no row can
                // still be pending.
                boolean z2 = this.done;
                Object[] objArr = (Object[]) spscQueue.poll();
                if (objArr == null) {
                    i = 1;
                } else {
                    i = 0;
                }
                // Done with an empty queue ends the stream: onError if any error was collected,
                // which happens only with delayError here, else onComplete.
                if (z2 && i != 0) {
                    clearQueue(spscQueue);
                    ErrorCollector errorCollector2 = this.errors;
                    errorCollector2.getClass();
                    Throwable terminate = ExceptionHelper.terminate(errorCollector2);
                    if (terminate == null) {
                        observer.onComplete();
                        return;
                    } else {
                        observer.onError(terminate);
                        return;
                    }
                }
                if (i != 0) {
                    // Only an empty queue ends a pass; subtracting the requests served means
                    // drain() calls made meanwhile cause another pass.
                    int addAndGet = addAndGet(-i2);
                    i2 = addAndGet;
                    if (addAndGet == 0) {
                        return;
                    }
                } else {
                    Object apply;
                    try {
                        apply = this.combiner.apply(objArr);
                        // A null from combiner counts as a failure like a thrown exception; either
                        // way the stream ends at once with the collected errors, even when
                        // delayError is set.
                        Preconditions.requireNonNull(apply, "The combiner returned a null value");
                    } catch (Throwable th) {
                        Exceptions.throwIfFatal(th);
                        ErrorCollector errorCollector3 = this.errors;
                        errorCollector3.getClass();
                        ExceptionHelper.addThrowable(errorCollector3, th);
                        cancelInners();
                        clearQueue(spscQueue);
                        this.errors.getClass();
                        observer.onError(ExceptionHelper.terminate(this.errors));
                        return;
                    }
                    observer.onNext(apply);
                }
            }
        }
    }

    @Override // unnamed.Disposable2
    public final void dispose() {
        if (!this.cancelled) {
            this.cancelled = true;
            cancelInners();
            // The queue is cleared here only when no drain is running; a running drain clears it
            // when it next checks cancelled, and the raised counter makes later drain() calls
            // return at once.
            if (getAndIncrement() == 0) {
                clearQueue(this.queue);
            }
        }
    }
}
