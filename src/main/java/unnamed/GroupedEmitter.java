/*
 * Buffers the items of one keyed group in a single-producer queue and delivers them to at most one
 * Observer. The inherited int counts pending drain requests, so only one thread runs the drain
 * loop at a time. subscribe() stores the observer and triggers a drain. dispose(), or a drain that
 * finds cancelled set, removes this group from the parent GroupManager and disposes the parent's
 * main subscription once the parent's own count reaches zero. done and error are only read in this
 * class.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class GroupedEmitter extends AtomicInteger implements Disposable2, Publisher {
    private static final long serialVersionUID = -3852313036005250360L;
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final boolean delayError;
    public volatile boolean done;
    public final AtomicReference downstream = new AtomicReference();
    public Throwable error;
    public final Object key;
    public final GroupManager parent;
    public final SpscQueue queue;
    public final AtomicBoolean subscribed = new AtomicBoolean();

    public GroupedEmitter(int i, GroupManager groupManager, Object obj, boolean z) {
        this.queue = new SpscQueue(i);
        this.parent = groupManager;
        this.key = obj;
        this.delayError = z;
    }

    public final void drain() {
        int i;
        // Only the caller that moves the counter from 0 runs the loop; every other caller just
        // raises the count and returns, leaving its request to the running loop.
        if (getAndIncrement() == 0) {
            SpscQueue spscQueue = this.queue;
            boolean z = this.delayError;
            Observer observer = (Observer) this.downstream.get();
            int i2 = 1;
            while (true) {
                if (observer != null) {
                    while (true) {
                        // done is read before polling, so an empty poll after done was seen means
                        // nothing more can come; reading it after the poll could end the stream
                        // while a just-added item is still queued.
                        boolean z2 = this.done;
                        Object poll = spscQueue.poll();
                        if (poll == null) {
                            i = 1;
                        } else {
                            i = 0;
                        }
                        AtomicReference atomicReference = this.downstream;
                        if (this.cancelled.get()) {
                            spscQueue.clear();
                            GroupManager groupManager = this.parent;
                            groupManager.getClass();
                            Object obj = this.key;
                            // A null key is kept in the parent's map under GroupManager.NULL_KEY,
                            // so removal must map it the same way.
                            if (obj == null) {
                                obj = GroupManager.NULL_KEY;
                            }
                            groupManager.groups.remove(obj);
                            if (groupManager.decrementAndGet() == 0) {
                                groupManager.mainSubscription.dispose();
                            }
                            atomicReference.lazySet(null);
                            return;
                        } else if (z2) {
                            // With delayError, an error or completion waits until the queue is
                            // empty; without it, an error drops the queued items and is sent at
                            // once, while completion still waits for the queue to empty.
                            if (z) {
                                if (i != 0) {
                                    Throwable th = this.error;
                                    atomicReference.lazySet(null);
                                    if (th != null) {
                                        observer.onError(th);
                                        return;
                                    } else {
                                        observer.onComplete();
                                        return;
                                    }
                                }
                            } else {
                                Throwable th2 = this.error;
                                if (th2 != null) {
                                    spscQueue.clear();
                                    atomicReference.lazySet(null);
                                    observer.onError(th2);
                                    return;
                                } else if (i != 0) {
                                    atomicReference.lazySet(null);
                                    observer.onComplete();
                                    return;
                                }
                            }
                        }
                        if (i != 0) {
                            break;
                        }
                        observer.onNext(poll);
                    }
                }
                // Subtracting only the requests already served keeps any that came in meanwhile:
                // if one other drain() call arrived during the pass, the counter is 2 and drops to
                // 1, so the loop runs again before it reaches 0 and returns.
                i2 = addAndGet(-i2);
                if (i2 == 0) {
                    return;
                }
                // Without an observer nothing is polled; downstream is read again after each round
                // in case subscribe() has stored one since.
                if (observer == null) {
                    observer = (Observer) this.downstream.get();
                }
            }
        }
    }

    @Override // unnamed.Disposable2
    public final void dispose() {
        // If no drain is running, the group is removed here; otherwise the running drain finds
        // cancelled and does it. The counter is left above zero, so any later drain() returns at
        // once.
        if (this.cancelled.compareAndSet(false, true) && getAndIncrement() == 0) {
            this.downstream.lazySet(null);
            GroupManager groupManager = this.parent;
            groupManager.getClass();
            Object obj = this.key;
            if (obj == null) {
                obj = GroupManager.NULL_KEY;
            }
            groupManager.groups.remove(obj);
            if (groupManager.decrementAndGet() == 0) {
                groupManager.mainSubscription.dispose();
            }
        }
    }

    @Override // unnamed.Publisher
    public final void subscribe(Observer observer) {
        if (this.subscribed.compareAndSet(false, true)) {
            // onSubscribe is called before the observer is stored, so a dispose() made inside
            // onSubscribe is caught by the cancelled check and no drain starts.
            observer.onSubscribe(this);
            AtomicReference atomicReference = this.downstream;
            atomicReference.lazySet(observer);
            if (this.cancelled.get()) {
                atomicReference.lazySet(null);
                return;
            } else {
                drain();
                return;
            }
        }
        // Any second subscriber gets only an IllegalStateException error.
        EmptyDisposable.error(new IllegalStateException("Only one Observer allowed!"), observer);
    }
}
