/*
 * Subscribes an observer to source through the given combiner. If Rounder.tryScalarSubscribe
 * handles the subscription itself, nothing more happens. Otherwise the source gets a
 * DelayedSubscriber wrapping the observer with the combiner, prefetch and capacity.
 */
package unnamed;

public final class FlowableSource
extends FlowableBase {
    public final AbstractProvider source;
    public final Combiner scheduler;
    public final int prefetch;
    public final int capacity;

    public FlowableSource(AbstractProvider source, Combiner scheduler, int prefetch, int capacity) {
        super();
        this.source = source;
        this.scheduler = scheduler;
        this.prefetch = prefetch;
        this.capacity = capacity;
    }

    @Override
    public final void subscribeActual(CompletionSubscriber observer) {
        AbstractProvider source = this.source;
        Combiner scheduler = this.scheduler;
        if (!Rounder.tryScalarSubscribe(source, scheduler, observer)) {
            source.subscribe(new DelayedSubscriber(observer, scheduler, this.prefetch, this.capacity));
        }

    }
}
