/*
 * Combines each item from a first source with the latest value from a second source, which this
 * object stores in itself as an AtomicReference. Items arriving before any second value has been
 * set are dropped. Completion, errors and disposal tear down the upstream subscriptions held in
 * the two references before passing the event on downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CombineLatestObserver extends AtomicReference implements ItemObserver, Disposable2 {
    private static final long serialVersionUID = -312246233408980075L;
    /**
     * Subscription of the source whose items drive emission; it is set once in onSubscribe.
     */
    public final AtomicReference firstUpstream = new AtomicReference();
    public final AtomicReference secondUpstream = new AtomicReference();
    public final Downstream downstream;
    public final Combiner2 combiner;

    public CombineLatestObserver(Downstream downstream, Combiner2 combiner) {
        this.downstream = downstream;
        this.combiner = combiner;
    }

    @Override
    public final void dispose() {
        DisposableRefs.dispose(this.firstUpstream);
        DisposableRefs.dispose(this.secondUpstream);
    }

    @Override
    public final void onComplete() {
        // Only the second upstream is disposed here, since the terminal event came from the first
        // source.
        DisposableRefs.dispose(this.secondUpstream);
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        DisposableRefs.dispose(this.secondUpstream);
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        Downstream downstream = this.downstream;
        // get() reads the latest second-source value; while it is still null, obj is dropped
        // without emitting anything.
        Object obj2 = get();
        if (obj2 != null) {
            Object apply;
            try {
                apply = this.combiner.apply(obj, obj2);
                ObjectChecks.requireNonNull(apply, "The combiner returned a null value");
            } catch (Throwable th) {
                // Fatal errors are rethrown at once; any other failure, including a null result
                // from the combiner, disposes both upstreams and ends the stream with that error.
                ErrorUtils.throwIfFatal(th);
                dispose();
                downstream.onError(th);
                return;
            }
            downstream.onNext(apply);
        }
    }

    @Override
    public final void onSubscribe(Disposable2 disposable2) {
        DisposableRefs.setOnce(this.firstUpstream, disposable2);
    }
}
