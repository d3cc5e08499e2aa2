package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A {@link Scheduler} which executes actions immediately on the current thread.
 * <p>Delayed actions are put to sleep in the current thread.</p>
 */
public final class ImmediateScheduler extends Scheduler {

    public static final ImmediateScheduler INSTANCE = new ImmediateScheduler();

    @Override
    public final Disposable2 scheduleDirect(Runnable run) {
        // Runs synchronously on the caller's thread. Exceptions from run reach the caller.
        run.run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public final Disposable2 scheduleDirectDelayed(Runnable run, long delay, TimeUnit unit) {
        try {
            // Blocks the calling thread for the whole delay. The returned EmptyDisposable cannot
            // cancel anything.
            unit.sleep(delay);
            run.run();
        } catch (InterruptedException e) {
            // Restores the interrupt flag, skips the action and hands the exception to
            // reportUndeliverable.
            Thread.currentThread().interrupt();
            AstroUtils.reportUndeliverable(e);
        }
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public final AbstractScheduler createWorker() {
        return new TrampolineWorker();
    }
}
