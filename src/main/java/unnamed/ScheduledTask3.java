/*
 * Pairs a Runnable with a trigger time and a sequence number, and orders instances by both.
 */
package unnamed;

public final class ScheduledTask3 implements Comparable {
    public final int sequence;
    public final Runnable task;

    public ScheduledTask3(Runnable runnable, Long l, int sequence) {
        this.task = runnable;
        // Unboxing means a null Long throws NullPointerException here.
        this.triggerTime = l.longValue();
        this.sequence = sequence;
    }

    // Orders by trigger time, then by sequence number.
    @Override
    public final int compareTo(Object obj) {
        ScheduledTask3 iOLoopRunnableTaskSequence = (ScheduledTask3) obj;
        // For example, equal trigger times of 100 with sequences 3 and 5 give -1, so the lower
        // sequence sorts first.
        int i = (this.triggerTime > iOLoopRunnableTaskSequence.triggerTime ? 1 : (this.triggerTime == iOLoopRunnableTaskSequence.triggerTime ? 0 : -1));
        if (i == 0) {
            if (this.sequence < iOLoopRunnableTaskSequence.sequence) {
                return -1;
            }
            if (this.sequence > iOLoopRunnableTaskSequence.sequence) {
                return 1;
            }
            return 0;
        }
        return i;
    }

    /**
     * Volatile, so a write made on one thread is seen by others.
     */
    public volatile boolean cancelled = false;

    public final long triggerTime;
}
