/*
 * Subscribes an observer in one of two ways chosen by kind. Kind 0 schedules an EventTask on the
 * scheduler; any other value wraps the observer in a ScheduledSubscriber and subscribes the source
 * at once.
 */
package unnamed;

public final class ObservableSubscribeOn extends ProviderBoundBase {

    public final Scheduler scheduler;
    public final int kind;

    @Override
    public final void subscribeActual(Subscriber observer) {
        int kind = this.kind;
        Scheduler scheduler = this.scheduler;
        switch (kind) {
            case 0: {
                final DisposableSubscription d = new DisposableSubscription(observer);
                // onSubscribe comes before scheduling, so the observer already holds d, and can
                // dispose it, before the task exists.
                observer.onSubscribe(d);
                SubscriptionHelper.replace(d, scheduler.schedule(new EventTask(15, this, d)));
                return;
            }
            default: {
                final ScheduledSubscriber t = new ScheduledSubscriber(observer, scheduler);
                source.subscribe(t);
            }
        }
    }

    public ObservableSubscribeOn(AbstractProvider source, Scheduler scheduler, int kind) {
        super(source);
        this.kind                      = kind;
        this.scheduler                 = scheduler;
    }
}
