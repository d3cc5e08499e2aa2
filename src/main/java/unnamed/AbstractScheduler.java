/*
 * Base class for schedulers: subclasses supply scheduleTask, and both immediate and periodic
 * scheduling are built on top of it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class AbstractScheduler implements Disposable2 {
    public abstract Disposable2 scheduleTask(Runnable runnable, long delay, TimeUnit timeUnit);

    public void schedule(RunnableTask task) {
        scheduleTask(task, 0L, TimeUnit.NANOSECONDS);
    }

    public final Disposable2 schedulePeriodically(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        DisposableHolder first = new DisposableHolder();
        DisposableHolder holder = new DisposableHolder();
        holder.lazySet(first);
        long periodNanos = timeUnit.toNanos(period);
        long now = Scheduler.now(TimeUnit.NANOSECONDS);
        // Absolute first-run time in nanoseconds; for example, a 2 s initial delay with now at 100
        // ns gives 2,000,000,100.
        long firstRunNanos = timeUnit.toNanos(initialDelay) + now;
        Disposable2 scheduled = scheduleTask(new PeriodicTask(this, firstRunNanos, runnable, now, holder, periodNanos), initialDelay, timeUnit);
        // An EmptyDisposable result is handed back as is, and the holders are dropped.
        if (scheduled == EmptyDisposable.INSTANCE) {
            return scheduled;
        }
        // Otherwise the inner holder takes the scheduled handle, and the outer holder that already
        // wraps it is returned.
        DisposableHelper.replace(first, scheduled);
        return holder;
    }
}
