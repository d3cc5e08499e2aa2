/*
 * Two process-wide AtomicBoolean flags, initialized and running, both starting false, for threads
 * to test and set without locks.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedFlags {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AtomicBoolean running = new AtomicBoolean(false);
}
