/*
 * Receives the result of one inner source for a MaybeConcatObserver and reports it by setting the
 * parent's state and calling drain. Its own Disposal is held as the AtomicReference value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerSubscriber extends AtomicReference<Disposal> implements Subscriber2
{
    private static final long serialVersionUID = -3051469169682093892L;
    public final MaybeConcatObserver parent;

    public InnerSubscriber(final MaybeConcatObserver parent) {
        this.parent = parent;
    }

    @Override
    public final void onComplete() {
        final MaybeConcatObserver parent = this.parent;
        // Completion without a value resets state to 0 before drain runs.
        parent.state = 0;
        parent.drain();
    }

    @Override
    public final void onError(final Throwable t) {
        final MaybeConcatObserver parent = this.parent;
        final ErrorCollector errors = parent.errors;
        // If ErrorCollector accepts the error, the upstream is disposed unless errorMode is 3, and
        // drain runs; otherwise the error is reported as undeliverable.
        if (ThrowableHelper.add(errors, t)) {
            if (parent.errorMode != 3) {
                parent.upstream.dispose();
            }
            parent.state = 0;
            parent.drain();
            return;
        }
        AstroUtils.reportUndeliverable(t);
    }

    @Override
    public final void onSuccess(final Object item) {
        final MaybeConcatObserver parent = this.parent;
        // item is stored before state becomes 2, so drain has the value when it sees that state.
        parent.item = item;
        parent.state = 2;
        parent.drain();
    }

    @Override
    public final void onSubscribe(final Disposal disposable) {
        DisposalHelper.setOnce(this, disposable);
    }
}
