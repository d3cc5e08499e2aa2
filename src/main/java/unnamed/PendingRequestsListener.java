/*
 * Reacts to a state change to true by restarting the tracker's unfinished requests. Under the
 * shared lock it walks the list built from state.requests and clears each request that is neither
 * complete nor canceled. It then resumes that request at once if the tracker is inactive, or adds
 * it to state.pending otherwise. A change to false does nothing.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class PendingRequestsListener implements PauseListener {
    public final TrackerLock lock;
    public final TrackerState state;

    public PendingRequestsListener(TrackerLock lock, TrackerState state) {
        this.lock = lock;
        this.state = state;
    }

    @Override // unnamed.PauseListener
    public final void onStateChanged(boolean z) {
        if (z) {
            // Synchronizing on the TrackerLock keeps requests and pending consistent with other
            // code that holds the same lock.
            synchronized (this.lock) {
                TrackerState state = this.state;
                Iterator it = FloatFormatter.copyToList((Set) state.requests).iterator();
                while (it.hasNext()) {
                    Request2 request = (Request2) it.next();
                    if (!request.isComplete() && !request.isCanceled()) {
                        request.clear();
                        if (!state.active) {
                            request.resume();
                        } else {
                            ((HashSet) state.pending).add(request);
                        }
                    }
                }
            }
        }
    }
}
