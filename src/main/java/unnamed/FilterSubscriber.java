/*
 * Subscriber that keeps taking values while a predicate holds and treats the first value that
 * fails it as the end of the stream. It stores the upstream Disposable2 in itself as an
 * AtomicReference: the handle is set once in onSubscribe and disposed through DisposableHelper.
 * The done flag lets only the first terminal signal reach its action, and a later error goes to
 * AstroUtils.reportUndeliverable instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FilterSubscriber extends AtomicReference implements Subscriber, Disposable2 {
    private static final long serialVersionUID = -4403180040475402120L;
    /**
     * Set before a terminal action runs, so later signals are ignored or reported instead of
     * running an action twice.
     */
    public boolean done;
    public final Predicate predicate;
    public final ValueConsumer onErrorAction;
    public final VoidAction onCompleteAction;

    public FilterSubscriber(Predicate predicate, ValueConsumer onErrorAction, VoidAction onCompleteAction) {
        this.predicate = predicate;
        this.onErrorAction = onErrorAction;
        this.onCompleteAction = onCompleteAction;
    }

    @Override // unnamed.Disposable2
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override // unnamed.Subscriber
    public final void onComplete() {
        if (done) {
            return;
        }
        done = true;
        try {
            this.onCompleteAction.run();
        } catch (Throwable error) {
            // The stream has already ended, so an error from the completion action is run through
            // Exceptions.throwIfFatal and then reported as undeliverable.
            Exceptions.throwIfFatal(error);
            AstroUtils.reportUndeliverable(error);
        }
    }

    @Override // unnamed.Subscriber
    public final void onError(Throwable error) {
        if (done) {
            AstroUtils.reportUndeliverable(error);
            return;
        }
        done = true;
        try {
            this.onErrorAction.accept(error);
        } catch (Throwable handlerError) {
            Exceptions.throwIfFatal(handlerError);
            // The original error and the handler's own failure are reported together in one
            // CompositeException.
            AstroUtils.reportUndeliverable(new CompositeException(error, handlerError));
        }
    }

    @Override // unnamed.Subscriber
    public final void onNext(Object value) {
        if (done) {
            return;
        }
        boolean passed;
        try {
            passed = this.predicate.test(value);
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            // A predicate that throws ends the stream. Upstream is disposed first so no further
            // values arrive, then the error goes to onError.
            DisposableHelper.dispose(this);
            onError(error);
            return;
        }
        // A passing value needs nothing more. For example, with the predicate x < 3, the values 1,
        // 2, 5 lead to completion on 5.
        if (!passed) {
            DisposableHelper.dispose(this);
            onComplete();
        }
    }

    @Override // unnamed.Subscriber
    public final void onSubscribe(Disposable2 disposable) {
        DisposableHelper.setOnce(this, disposable);
    }
}
