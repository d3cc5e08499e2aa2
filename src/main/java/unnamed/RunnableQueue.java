/*
 * Queues Runnables and runs them in order on drain, but only while the queue is suspended or
 * disabled.
 */
package unnamed;

import java.util.ArrayDeque;

public final class RunnableQueue {
    public boolean enabled;
    public boolean executing;
    public final ArrayDeque pending;
    public boolean suspended;

    public RunnableQueue() {
        this.enabled = true;
        this.pending = new ArrayDeque();
    }

    public final void drain() {
        ArrayDeque arrayDeque = this.pending;
        // A drain called from inside a running task returns at once, so tasks never nest. The loop
        // condition is checked again before each task, and finally clears executing even if a task
        // throws.
        if (!this.executing) {
            try {
                this.executing = true;
                while (!arrayDeque.isEmpty() && (this.suspended || !this.enabled)) {
                    Runnable runnable = (Runnable) arrayDeque.poll();
                    if (runnable != null) {
                        runnable.run();
                    }
                }
            } finally {
                this.executing = false;
            }
        }
    }
}
