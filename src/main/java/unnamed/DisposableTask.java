/*
 * Runnable that runs its task unless it has been disposed, and that disposes its worker either on
 * dispose or when the task throws.
 */
package unnamed;

public final class DisposableTask implements Disposable2, Runnable {
    public final Runnable task;

    public final AbstractScheduler worker;

    public volatile boolean disposed;
    public DisposableTask(Runnable decoratedRun, AbstractScheduler w) {
        this.task = decoratedRun;
        this.worker = w;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        this.worker.dispose();
    }

    @Override
    public final void run() {
        // The flag is volatile so a dispose from another thread is seen here; it is checked only
        // before starting, not while the task runs.
        if (!this.disposed) {
            try {
                this.task.run();
                return;
            } catch (Throwable t) {
                FatalErrors.throwIfFatal(t);
                this.worker.dispose();
                throw ExceptionUtils.wrapOrThrow(t);
            }
        }
    }
}
