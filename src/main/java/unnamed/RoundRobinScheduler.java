/*
 * Hands out a fixed set of ThreadScheduler objects in turn, all built from one ThreadFactory.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class RoundRobinScheduler {
    public long counter;
    public final int size;
    public final ThreadScheduler[] schedulers;

    public RoundRobinScheduler(int i, ThreadFactory threadFactory) {
        this.size = i;
        this.schedulers = new ThreadScheduler[i];
        for (int i2 = 0; i2 < i; i2++) {
            this.schedulers[i2] = new ThreadScheduler(threadFactory);
        }
    }

    public final ThreadScheduler next() {
        int i = this.size;
        if (i == 0) {
            return ImmediateScheduler.INSTANCE;
        }
        // counter modulo size picks the slot: with size 3, successive calls return slots 0, 1, 2,
        // 0; size 0 returns ImmediateScheduler.INSTANCE without touching counter.
        return this.schedulers[(int) (this.counter++ % ((long) i))];
    }
}
