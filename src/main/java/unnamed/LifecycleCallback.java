/*
 * Reacts to lifecycle changes in one of two ways chosen by mode. Mode 0 binds a FragmentController
 * to its argument on ON_CREATE and applies its pending value. Any other mode pauses, resumes or
 * shuts down a PausingController's queue as the lifecycle state moves.
 */
package unnamed;

public final class LifecycleCallback implements NextHandler {
    public final int mode;
    public final Object target;
    public final Object argument;

    public LifecycleCallback(final int mode, final Object target, final Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onStateChanged(final Encoder job, final EventType inner) {
        final int mode = this.mode;
        final Object argument = this.argument;
        final Object target = this.target;
        switch (mode) {
            default: {
                final PausingController task = (PausingController) target;
                final CancellableWork job2 = (CancellableWork) argument;
                // DESTROYED cancels the work with a null cause, finishes the task and skips the
                // pause logic.
                if (((StatefulLifecycle) job.getLifecycle()).state == StateEvent.DESTROYED) {
                    job2.cancel(null);
                    task.finish();
                    break;
                }
                final int compareTo = ((StatefulLifecycle) job.getLifecycle()).state.compareTo(StateEvent.RESUMED);
                final PausableQueue queue = task.queue;
                // A state ordered below RESUMED pauses the queue. At RESUMED or above, a paused
                // queue is unpaused and drained only if it is not finished; a finished one raises
                // an illegal-state error.
                if (compareTo < 0) {
                    queue.paused = true;
                }
                else if (queue.paused) {
                    if (!queue.finished) {
                        queue.paused = false;
                        queue.drain();
                    }
                    else {
                        StateErrors.illegalState("Cannot resume a finished dispatcher");
                    }
                }
                break;
            }
            case 0: {
                final FragmentController controller = (FragmentController) target;
                // Every event other than ON_CREATE is ignored in mode 0.
                if (inner == EventType.ON_CREATE) {
                    controller.binding = FragmentBinder.bind((androidx.fragment.app.n)argument);
                    controller.apply(controller.pending);
                    break;
                }
                break;
            }
        }
    }
}
