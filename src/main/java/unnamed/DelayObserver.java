/*
 * Sits between an upstream source and a downstream subscriber and replays each signal on the
 * scheduler after a delay. Items and completion always wait the full delay. Errors wait only when
 * delayError is set and are otherwise scheduled at once. Disposing cancels both the upstream and
 * the scheduler.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class DelayObserver implements Subscriber, Disposable2 {
    public final Subscriber downstream;
    public final long delay;
    public final TimeUnit unit;
    public final AbstractScheduler scheduler;
    public final boolean delayError;
    public Disposable2 upstream;

    public DelayObserver(Subscriber downstream,
             long delay,
             TimeUnit unit,
             AbstractScheduler scheduler,
             boolean delayError) {
        this.downstream = downstream;
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    public void onSubscribe(Disposable2 d) {
        // Only when validate accepts the new disposable is it stored and downstream told, with
        // this object as downstream's handle.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }

    public void onNext(Object t) {
        AbstractScheduler worker = this.scheduler;
        ScheduledTask task = new ScheduledTask(14, this, t);
        worker.scheduleTask(task, this.delay, this.unit);
    }

    public void onError(Throwable t) {
        AbstractScheduler worker = this.scheduler;
        ScheduledTask task = new ScheduledTask(13, this, t);
        worker.scheduleTask(task, this.delayError ? this.delay : 0L, this.unit);
    }

    public void onComplete() {
        AbstractScheduler worker = this.scheduler;
        ResumeTask task = new ResumeTask(this, 18);
        worker.scheduleTask(task, this.delay, this.unit);
    }

    public void dispose() {
        this.upstream.dispose();
        this.scheduler.dispose();
    }
}
