/*
 * Fires when one work id's time limit is reached. Under the timer's shared lock it removes its own
 * entry from runnables. If the entry was still there, it removes the time-limit listener for that
 * id and calls it once; if not, it only logs.
 */
package unnamed;

public final class WorkTimerRunnable implements Runnable {
    public final WorkTimer workTimer;
    public final String workSpecId;

    public WorkTimerRunnable(WorkTimer workTimer, String workSpecId) {
        this.workTimer = workTimer;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        synchronized (workTimer.lock) {
            // The removal happens under the lock, so when a stop races with this timer, whichever
            // side removes the entry first wins and the listener fires at most once.
            WorkTimerRunnable removed = (WorkTimerRunnable) workTimer.runnables.remove(workSpecId);
            if (removed != null) {
                // Still registered when the timer fired: the work ran past its time limit.
                TimeLimitExceededListener timeLimitExceededListener =
                        (TimeLimitExceededListener) workTimer.timeLimitExceededListeners.remove(workSpecId);
                if (timeLimitExceededListener != null) {
                    Logger.get().debug(TimeLimitExceededListener.TAG,
                            "Exceeded time limits on execution for " + workSpecId);
                    timeLimitExceededListener.onTimeLimitExceeded();
                }
            } else {
                // No entry means the id was already removed, so the work finished before the timer
                // fired.
                Logger.get().debug("WrkTimerRunnable",
                        "Timer with " + workSpecId + " is already marked as complete.");
            }
        }
    }
}
