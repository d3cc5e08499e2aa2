/*
 * Queues change sets in an AtomicReference and hands them to registered ScopeObservers.
 * drainChanges claims the oldest set with compareAndSet, leaving the rest queued, and passes it to
 * every observer while holding the observers lock. It repeats until nothing is pending and reports
 * whether any observer recorded a change. The dispatching flag, read under the same lock, makes
 * drainChanges return at once.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

public final class NotificationDispatcher
{
    /**
     * Holds null, a single Set of changes, or a List whose element 0 is the oldest set and whose
     * other elements are the queued rest.
     */
    public final AtomicReference<Object> pending;
    public final ChangeExecutor scheduler;
    public final NodeList observers;
    public final DispatchLambda drainTask;
    public final MultiCaseLambda notifyTask;
    public long version;
    public MultiCallback current;
    public boolean dispatching;
    public ScopeObserver currentObserver;

    public NotificationDispatcher(final ChangeExecutor scheduler) {
        this.scheduler = scheduler;
        this.pending = new AtomicReference<Object>(null);
        this.drainTask = new DispatchLambda(this, 7);
        this.notifyTask = new MultiCaseLambda(this, 25);
        this.observers = new NodeList(new ScopeObserver[16]);
        // version starts at -1, and observers starts with a backing array of 16 slots.
        this.version = -1L;
    }

    /**
     * Returns false at once while dispatching is set. Otherwise it returns true if any observer's
     * recordChanges returned true for any claimed set.
     */
    public static final boolean drainChanges(final NotificationDispatcher notificationDispatcher) {
        boolean dispatching;
        synchronized (notificationDispatcher.observers) {
            dispatching = notificationDispatcher.dispatching;
        }
        if (dispatching) {
            return false;
        }
        boolean changed = false;
        while (true) {
            final AtomicReference<Object> pending = notificationDispatcher.pending;
            while (true) {
                final Object o = pending.get();
                Set changes = null;
                Object next = null;
                // Takes the first pending change set and leaves the rest queued.
                claim: {
                    // A two-element List leaves its second set as the bare value, and a longer one
                    // leaves a subList of the rest: [A, B] leaves B, and [A, B, C] leaves [B, C].
                    if (o != null) {
                        if (o instanceof Set) {
                            changes = (Set)o;
                        }
                        else {
                            if (!(o instanceof List)) {
                                Failures.fail("Unexpected notification");
                                throw null;
                            }
                            final List list = (List)o;
                            changes = (Set)list.get(0);
                            if (list.size() == 2) {
                                next = list.get(1);
                            }
                            else if (list.size() > 2) {
                                next = list.subList(1, list.size());
                            }
                        }
                        // If compareAndSet fails while pending still holds o, it is retried. If
                        // pending has changed, the inner loop restarts with a fresh read.
                        do {
                            if (pending.compareAndSet(o, next)) {
                                next = changes;
                                break claim;
                            }
                        } while (pending.get() == o);
                        continue;
                    }
                }
                // next is null only when pending was null, which ends the drain.
                if (next == null) {
                    return changed;
                }
                synchronized (notificationDispatcher.observers) {
                    final NodeList observers = notificationDispatcher.observers;
                    final int size = observers.size;
                    if (size > 0) {
                        final Object[] content = observers.content;
                        int n = 0;
                        do {
                            // Every observer sees each set, and changed only moves from false to
                            // true, never back.
                            if (!((ScopeObserver)content[n]).recordChanges(changes) && !changed) {
                                changed = false;
                            }
                            else {
                                changed = true;
                            }
                        } while (++n < size);
                    }
                    final Unit unit = Unit.INSTANCE;
                    // Leaving the inner loop returns to the outer loop, which reads pending again
                    // for the next set.
                    break;
                }
            }
        }
    }
}
