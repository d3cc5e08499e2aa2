/*
 * Runs scheduled tasks on whichever thread enqueues into an idle worker, pulling them from a
 * priority queue until none remain. wip counts enqueues not yet drained, so only one caller drains
 * at a time. Callers that arrive during a drain just add their task and get a handle back.
 */
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TrampolineWorker extends AbstractScheduler {
    public final AtomicInteger counter = new AtomicInteger();
    public volatile boolean disposed;
    public final PriorityBlockingQueue queue = new PriorityBlockingQueue();
    public final AtomicInteger wip = new AtomicInteger();

    @Override
    public final void schedule(WorkerTask task) {
        enqueue(task, SchedulerClock.now(TimeUnit.MILLISECONDS));
    }

    @Override
    public final Disposable scheduleTask(Runnable runnable, long j, TimeUnit timeUnit) {
        // Turns the delay into an absolute time in milliseconds and wraps the runnable in
        // DelayedRunnable with that time.
        long millis = timeUnit.toMillis(j) + SchedulerClock.now(TimeUnit.MILLISECONDS);
        return enqueue(new DelayedRunnable(runnable, this, millis), millis);
    }

    public final Disposable enqueue(Runnable runnable, long j) {
        NoOpDisposable noOp = NoOpDisposable.INSTANCE;
        if (this.disposed) {
            return noOp;
        }
        ScheduledTask3 scheduledTask = new ScheduledTask3(runnable, j, this.counter.incrementAndGet());
        this.queue.add(scheduledTask);
        if (this.wip.getAndIncrement() != 0) {
            return new ActionHandle(new DispatchAction(21, this, scheduledTask));
        }
        int iAddAndGet = 1;
        while (!this.disposed) {
            ScheduledTask3 next = (ScheduledTask3) this.queue.poll();
            if (next == null) {
                // Subtracts the enqueues already accounted for. If one more arrived during the
                // run, wip goes from 2 to 1 and the loop polls again; at 0 the drain ends.
                iAddAndGet = this.wip.addAndGet(-iAddAndGet);
                if (iAddAndGet == 0) {
                    return noOp;
                }
            } else if (!next.cancelled) {
                next.task.run();
            }
        }
        // After dispose, any tasks still queued are dropped.
        this.queue.clear();
        return noOp;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
    }
}
