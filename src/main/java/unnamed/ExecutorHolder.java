/*
 * Holds one shared cached thread pool and a per-instance executor field that starts null.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public static final ExecutorService IO_EXECUTOR = Executors.newCachedThreadPool();
    public ExecutorService executor;
}
