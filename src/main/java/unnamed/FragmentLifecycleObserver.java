/*
 * Ties a fragment's registration with a FragmentController to events from a lifecycle it attaches
 * to in the constructor. On start it adds the fragment to the controller's active set, registers a
 * new ScopeJob in fragment.b, updates the controller and installs a ControllerCallback. On stop it
 * cancels that job, and on destroy cancel() detaches the observer and ends the job.
 */
package unnamed;

public final class FragmentLifecycleObserver implements NextHandler, Cancellable {
    public final FragmentController controller;

    public final ObserverBase lifecycle;

    public final androidx.fragment.app.r fragment;

    /**
     * Holds the job from the latest start. A stop cancels it but keeps the reference; cancel()
     * clears it.
     */
    public ScopeJob pendingJob;

    public FragmentLifecycleObserver(FragmentController controller, ObserverBase lifecycle, androidx.fragment.app.r fragment) {
        // A null fragment throws NullPointerException here, before the observer attaches to the
        // lifecycle.
        fragment.getClass();
        this.controller = controller;
        this.lifecycle = lifecycle;
        this.fragment = fragment;
        lifecycle.attach(this);
    }

    @Override
    public final void onStateChanged(Encoder encoder, EventType event) {
        if (event == EventType.ON_START) {
            androidx.fragment.app.r fragment = (androidx.fragment.app.r) this.fragment;
            fragment.getClass();
            FragmentController controller = this.controller;
            controller.activeFragments.add(fragment);
            ScopeJob job = new ScopeJob(controller, fragment);
            fragment.b.add(job);
            controller.update();
            fragment.c = new ControllerCallback(controller);
            this.pendingJob = job;
        } else if (event == EventType.ON_STOP) {
            ScopeJob scopeJob = this.pendingJob;
            if (scopeJob != null) {
                scopeJob.cancel();
            }
        } else if (event == EventType.ON_DESTROY) {
            cancel();
        }
    }

    @Override
    public final void cancel() {
        this.lifecycle.detach(this);
        androidx.fragment.app.r r = (androidx.fragment.app.r) this.fragment;
        r.getClass();
        r.b.remove(this);
        ScopeJob scopeJob = this.pendingJob;
        if (scopeJob != null) {
            scopeJob.cancel();
        }
        this.pendingJob = null;
    }
}
