/*
 * Wraps a source so that each subscriber is paired with a task scheduled on a fresh scheduler
 * worker after delay in unit. Without a fallback the subscriber is wrapped in a TimedSubscriber;
 * otherwise it is wrapped in a FallbackSubscriber that also holds the fallback publisher. In both
 * cases the downstream first receives the wrapper through onSubscribe, then the timer task is
 * scheduled and stored in the wrapper's holder, and only then is the source subscribed.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimedObservable extends ProviderBoundBase {
    public final long delay;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final Publisher fallback;

    public TimedObservable(Observable provider, long delay, TimeUnit unit, Scheduler scheduler, Publisher fallback) {
        super(provider);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.fallback = fallback;
    }

    @Override
    public final void subscribeActual(Subscriber subscriber) {
        if (fallback == null) {
            AbstractScheduler worker = scheduler.createWorker();
            TimedSubscriber timed = new TimedSubscriber(subscriber, delay, unit, worker);
            subscriber.onSubscribe(timed);
            ScheduledTask2 task = new ScheduledTask2(0L, timed);
            TimeUnit unit = timed.unit;
            Disposable2 disposable = timed.worker.scheduleTask(task, timed.delay, unit);
            DisposableHolder holder = timed.holder;
            holder.getClass();
            // Keeps the scheduled task's disposable in the wrapper, where it can be reached later
            // through the holder.
            DisposableHelper.replace(holder, disposable);
            // Subscribing last means the timer is already armed by the time the source can start
            // emitting.
            provider.subscribe(timed);
        } else {
            AbstractScheduler worker = scheduler.createWorker();
            FallbackSubscriber timed = new FallbackSubscriber(subscriber, delay, unit, worker, fallback);
            subscriber.onSubscribe(timed);
            ScheduledTask2 task = new ScheduledTask2(0L, timed);
            TimeUnit unit = timed.unit;
            Disposable2 disposable = timed.worker.scheduleTask(task, timed.delay, unit);
            DisposableHolder holder = timed.holder;
            holder.getClass();
            DisposableHelper.replace(holder, disposable);
            provider.subscribe(timed);
        }
    }
}
