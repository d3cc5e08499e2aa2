/*
 * Combines two emission sources through a combiner and delivers one result to a subscriber.
 * subscribeTo builds one coordinator that holds both sources and two inner observers, hands it to
 * the subscriber, then subscribes the first source to observer 0 and the second to observer 1.
 * provideValue instead wraps the same four inputs in a new flow object on each call.
 */
package unnamed;

public final class PairedSourceObservable extends SingleTask implements ValueProvider2 {
    public final EmissionSource first;
    public final EmissionSource second;
    public final Combiner combiner;
    public final int bufferSize;

    public PairedSourceObservable(EmissionSource first, EmissionSource second, Combiner combiner, int bufferSize) {
        this.first = first;
        this.second = second;
        this.combiner = combiner;
        this.bufferSize = bufferSize;
    }

    @Override // unnamed.ValueProvider2
    public final AbstractProvider provideValue() {
        return new PairedSourceFlow(this.first, this.second, this.combiner, this.bufferSize);
    }

    @Override // unnamed.SingleTask
    public final void subscribeTo(ResultSubscriber observer) {
        EmissionSource secondSource = this.second;
        Combiner combinerFunction = this.combiner;
        int size = this.bufferSize;
        PairedSourceCoordinator coordinator = new PairedSourceCoordinator(observer, size, this.first, secondSource, combinerFunction);
        // onSubscribe runs before either source is subscribed, so the subscriber holds the
        // coordinator before any value can arrive.
        observer.onSubscribe(coordinator);
        PairedSourceObserver[] observers = coordinator.observers;
        // Index 0 always pairs with the first source and index 1 with the second, so the
        // coordinator can tell which side each value came from.
        coordinator.firstSource.subscribe(observers[0]);
        coordinator.secondSource.subscribe(observers[1]);
    }
}
