/*
 * Observer with two behaviors chosen by the constructor. In mode 1 it relays items from the main
 * source; if that source completes without any item, it subscribes itself once to the alternate
 * source and completes downstream when that one ends. In mode 0 the first item or completion
 * subscribes the source wrapped in the SourceWrapper with a ForwardingObserver, and an error
 * before that goes downstream. Both modes put each new upstream Disposal into arbiter.
 */
package unnamed;

public final class FallbackObserver implements StreamObserver
{
    public final StreamObserver downstream;
    public final DisposableHolder arbiter;
    public final StreamSource source;
    /**
     * In mode 1 this is true until an item arrives and is cleared when the alternate source is
     * subscribed. In mode 0 it is set once a signal has been handled, so later signals are ignored
     * or reported as undeliverable.
     */
    public boolean pending;

    public final int mode;

    public FallbackObserver(final SourceWrapper source, final DisposableHolder arbiter, final StreamObserver downstream) {
        this.mode = 0;
        this.source = source;
        this.arbiter = arbiter;
        this.downstream = downstream;
    }

    public FallbackObserver(final StreamObserver downstream, final StreamSource source) {
        this.mode = 1;
        this.downstream = downstream;
        this.source = source;
        this.pending = true;
        this.arbiter = new DisposableHolder();
    }

    @Override
    public final void onComplete() {
        final int mode = this.mode;
        final StreamSource source = this.source;
        switch (mode) {
            default: {
                // For example, if main completes empty, pending is still true and the alternate is
                // subscribed with this observer. The alternate's own completion then finds pending
                // false and completes downstream, even if it was empty too.
                if (this.pending) {
                    this.pending = false;
                    source.subscribe(this);
                }
                else {
                    this.downstream.onComplete();
                }
                return;
            }
            case 0: {
                // Only the first trigger signal subscribes the wrapped source. onNext also routes
                // here, so an item followed by a completion causes only one subscription.
                if (!this.pending) {
                    this.pending = true;
                    ((StreamBase)((SourceWrapper)source).source).subscribe(new ForwardingObserver(this, 0));
                }
                return;
            }
        }
    }

    @Override
    public final void onError(final Throwable t) {
        switch (this.mode) {
            default: {
                this.downstream.onError(t);
                return;
            }
            case 0: {
                // An error arriving after the trigger has fired is not forwarded and goes to
                // AstroUtils.reportUndeliverable.
                if (this.pending) {
                    AstroUtils.reportUndeliverable(t);
                    return;
                }
                this.pending = true;
                this.downstream.onError(t);
                return;
            }
        }
    }

    @Override
    public final void onNext(final Object o) {
        switch (this.mode) {
            default: {
                if (this.pending) {
                    this.pending = false;
                }
                break;
            }
            case 0: {
                this.onComplete();
                return;
            }
        }
        // Reached only in mode 1, because mode 0 returns before forwarding.
        this.downstream.onNext(o);
    }

    @Override
    public final void onSubscribe(final Disposal disposable) {
        switch (this.mode) {
            default: {
                // The new upstream Disposal goes into the same arbiter through
                // DisposalHelper.replace in both modes.
                DisposalHelper.replace(this.arbiter, disposable);
                return;
            }
            case 0: {
                DisposalHelper.replace(this.arbiter, disposable);
                return;
            }
        }
    }
}
