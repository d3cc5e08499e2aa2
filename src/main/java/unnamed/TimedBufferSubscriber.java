/*
 * Subscriber that stores each incoming item with its arrival timestamp and trims the buffer by age
 * and count. It emits nothing until upstream completes or fails. Then drain replays the remaining
 * items no older than maxAge, followed by the terminal signal. The inherited AtomicBoolean is
 * claimed once, either by drain to run its loop or by dispose to clear the queue. Downstream
 * receives this object as its Disposable.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimedBufferSubscriber extends AtomicBoolean implements Subscriber, Disposable2 {

    private static final long serialVersionUID = -5677354903406201275L;
    public final Subscriber downstream;
    public final long bufferSize;
    public final long maxAge;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final boolean delayError;
    /**
     * Holds pairs in order, a Long timestamp followed by its item, so every read polls twice.
     */
    public final SpscQueue queue;
    public Disposable2 upstream;
    /**
     * Set only by dispose; the drain loop checks it on each pass to stop and clear.
     */
    public volatile boolean done;
    public Throwable error;

    public TimedBufferSubscriber(Subscriber downstream, long bufferSize, long maxAge, TimeUnit unit, Scheduler scheduler, int capacityHint, boolean delayError) {
        this.downstream = downstream;
        this.bufferSize = bufferSize;
        this.maxAge = maxAge;
        this.unit = unit;
        this.scheduler = scheduler;
        this.queue = new SpscQueue(capacityHint);
        this.delayError = delayError;
    }

    @Override
    public final void dispose() {
        if (!done) {
            done = true;
            upstream.dispose();

            // Winning the flag here blocks any later drain; losing it means a drain already owns
            // the queue and clears it once it sees done.
            if (compareAndSet(false, true)) {
                queue.clear();
            }
        }
    }

    public final void drain() {
        // Only the first caller to claim the flag proceeds, so drain runs at most once.
        if (!compareAndSet(false, true)) {
            return;
        }
        Subscriber s = downstream;
        SpscQueue queue = this.queue;
        boolean delayError = this.delayError;
        Scheduler scheduler = this.scheduler;
        TimeUnit unit = this.unit;
        scheduler.getClass();
        // The cutoff is fixed at drain start: with now 1000 and maxAge 300, timestamps below 700
        // are skipped.
        long minTimestamp = Scheduler.now(unit) - this.maxAge;

        for (; ; ) {
            if (done) {
                queue.clear();
                return;
            }

            // Without delayError, a stored error discards buffered items and is signalled at once.
            // With it, items go first and the error follows once the queue is empty.
            if (!delayError) {
                Throwable ex = error;
                if (ex != null) {
                    queue.clear();
                    s.onError(ex);
                    return;
                }
            }

            Long ts = (Long) queue.poll();

            if (ts == null) {
                Throwable ex = error;
                if (ex != null) {
                    s.onError(ex);
                } else {
                    s.onComplete();
                }
                return;
            }

            // The item is polled even when skipped, which keeps the timestamp and item pairing.
            Object o = queue.poll();

            if (ts >= minTimestamp) {
                s.onNext(o);
            }
        }
    }

    @Override
    public final void onComplete() {
        drain();
    }

    @Override
    public final void onError(Throwable e) {
        error = e;
        drain();
    }

    @Override
    public final void onNext(Object t) {
        scheduler.getClass();
        long now = Scheduler.now(unit);
        long maxSize = bufferSize;
        // A bufferSize of Long.MAX_VALUE turns off the count limit, so only age trims the buffer.
        boolean unbounded = maxSize == Long.MAX_VALUE;
        SpscQueue q = queue;
        q.offer(now, t);
        long timeLimit = now - maxAge;
        for (; ; ) {
            if (q.isEmpty()) {
                break;
            }
            Long ts = (Long) q.peek();
            // The head is fresh enough, so only the count limit can still remove it.
            if (ts > timeLimit) {
                if (unbounded) {
                    return;
                }
                // Reads the consumer index before and after the producer index until two reads
                // agree, giving a consistent slot count; halving it gives entries. Six slots with
                // bufferSize 2 mean three entries, so the oldest pair goes.
                long r = q.consumerIndex.get();
                for (; ; ) {
                    long pi = q.producerIndex.get();
                    long rr = q.consumerIndex.get();
                    if (r == rr) {
                        // each entry takes two slots: timestamp and value
                        if (((int) (pi - rr)) >> 1 <= maxSize) {
                            return;
                        }
                        break;
                    }
                    r = rr;
                }
            }
            // Drops the head timestamp and its item, then the loop rechecks the new head.
            q.poll();
            q.poll();
        }
    }

    @Override
    public final void onSubscribe(Disposable2 upstream) {
        // The upstream is stored, and this object passed downstream, only when validate accepts
        // it.
        if (DisposableHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            downstream.onSubscribe(this);
        }
    }
}
