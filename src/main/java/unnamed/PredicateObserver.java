/*
 * Reduces a stream to one Boolean for a SingleObserver by testing each item with predicate. Mode 0
 * answers FALSE at the first item that fails the test, and TRUE if the stream completes first. Any
 * other mode answers TRUE at the first item that passes, and FALSE on completion. An empty stream
 * therefore gives TRUE in mode 0 and FALSE otherwise. done limits the downstream to one result or
 * one error.
 */
package unnamed;

public final class PredicateObserver implements Observer, Disposable2 {
    public Disposable2 upstream;
    public boolean done;
    public final int mode;
    public final SingleObserver downstream;
    public final Predicate predicate;

    public PredicateObserver(SingleObserver singleObserver, Predicate predicate, int i) {
        this.mode = i;
        this.downstream = singleObserver;
        this.predicate = predicate;
    }

    @Override // unnamed.Disposable2
    public final void dispose() {
        // Both branches do the same; upstream is null until onSubscribe has run, so calling
        // dispose() before then throws NullPointerException.
        switch (this.mode) {
            case 0:
                this.upstream.dispose();
                return;
            default:
                this.upstream.dispose();
                return;
        }
    }

    @Override // unnamed.Observer
    public final void onComplete() {
        int i = this.mode;
        SingleObserver singleObserver = this.downstream;
        switch (i) {
            case 0:
                if (!this.done) {
                    this.done = true;
                    singleObserver.onSuccess(Boolean.TRUE);
                    return;
                }
                return;
            default:
                if (!this.done) {
                    this.done = true;
                    singleObserver.onSuccess(Boolean.FALSE);
                    return;
                }
                return;
        }
    }

    @Override // unnamed.Observer
    public final void onError(Throwable th) {
        switch (this.mode) {
            case 0:
                // An error arriving after a result was sent cannot go downstream, so it goes to
                // AstroUtils.reportUndeliverable instead.
                if (this.done) {
                    AstroUtils.reportUndeliverable(th);
                    return;
                } else {
                    this.done = true;
                    this.downstream.onError(th);
                    return;
                }
            default:
                if (this.done) {
                    AstroUtils.reportUndeliverable(th);
                    return;
                } else {
                    this.done = true;
                    this.downstream.onError(th);
                    return;
                }
        }
    }

    @Override // unnamed.Observer
    public final void onNext(Object obj) {
        int i = this.mode;
        SingleObserver singleObserver = this.downstream;
        Predicate predicate = this.predicate;
        switch (i) {
            case 0:
                if (!this.done) {
                    try {
                        // A passing item in mode 0 changes nothing and the stream goes on.
                        if (predicate.test(obj)) {
                            return;
                        }
                    } catch (Throwable th) {
                        // throwIfFatal lets fatal errors propagate. Any other error disposes
                        // upstream and ends through onError, which sets done and forwards it.
                        Exceptions.throwIfFatal(th);
                        this.upstream.dispose();
                        onError(th);
                        return;
                    }
                    // done is set and upstream disposed before the result is sent, so any item
                    // that still arrives is ignored.
                    this.done = true;
                    this.upstream.dispose();
                    singleObserver.onSuccess(Boolean.FALSE);
                }
                return;
            default:
                if (!this.done) {
                    try {
                        if (!predicate.test(obj)) {
                            return;
                        }
                    } catch (Throwable th2) {
                        Exceptions.throwIfFatal(th2);
                        this.upstream.dispose();
                        onError(th2);
                        return;
                    }
                    this.done = true;
                    this.upstream.dispose();
                    singleObserver.onSuccess(Boolean.TRUE);
                }
                return;
        }
    }

    @Override // unnamed.Observer
    public final void onSubscribe(Disposable2 disposable2) {
        switch (this.mode) {
            case 0:
                // upstream is stored only when SubscriptionHelper.validate accepts it; the
                // downstream then receives this object, so disposing the Boolean result disposes
                // upstream too.
                if (SubscriptionHelper.validate(this.upstream, disposable2)) {
                    this.upstream = disposable2;
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
            default:
                if (SubscriptionHelper.validate(this.upstream, disposable2)) {
                    this.upstream = disposable2;
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
        }
    }
}
