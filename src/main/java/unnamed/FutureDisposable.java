/*
 * Adapts a scheduled Future to Disposable, keeping either the current Future or one of two
 * sentinel tasks in the inherited atomic reference. setFuture installs a Future by compare-and-set
 * unless a sentinel is present. dispose swaps in DISPOSED and cancels the previous Future, so a
 * Future that arrives later is cancelled on arrival.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FutureDisposable extends AtomicReference implements Disposable {

    private static final long serialVersionUID = 1811839108042568751L;

    /**
     * Sentinels are compared only by reference against the stored value.
     */
    public static final FutureTask CANCELLED;
    public static final FutureTask DISPOSED;

    public final Runnable runnable;

    public Thread runner;

    static {
        FutureTask futureTask;
        FutureTask futureTask2;

        futureTask  = new FutureTask(Exceptions.EMPTY_TASK, null);
        CANCELLED = futureTask;
        futureTask2 = new FutureTask(Exceptions.EMPTY_TASK, null);
        DISPOSED = futureTask2;
    }

    public final void setFuture(Future future) {
        Future futureTask;
        do {
            futureTask = (Future) get();
            if (futureTask == CANCELLED) {
                return;
            } else if (futureTask == DISPOSED) {
                // Interrupts only when called from a thread other than runner, so the running task
                // is not interrupted by its own disposal.
                future.cancel(runner != Thread.currentThread());
                return;
            }
        } while (!compareAndSet(futureTask, future));
    }

    @Override
    public final void dispose() {
        Future future = (Future) get();
        if (future == CANCELLED) {
            return;
        }

        FutureTask futureTask = DISPOSED;
        // If the swap loses a race, dispose returns without retrying.
        if (future != futureTask && compareAndSet(future, futureTask) && future != null) {
            future.cancel(runner != Thread.currentThread());
            return;
        }
    }

    public FutureDisposable(Runnable runnable) {
        this.runnable = runnable;
    }
}
