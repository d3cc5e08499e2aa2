/*
 * Creates one shared thread pool on first use and runs background tasks on it; every call to
 * execute goes to that same pool.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundExecutor {
    public static volatile ThreadPoolExecutor executor;

    static {
        try {
            ThreadPoolExecutor current = executor;
            if (current != null) {
                current.allowCoreThreadTimeOut(true);
            }
        } catch (Throwable th) {
            CommonUtils.logStackTrace(th);
        }
    }

    public static void execute(Runnable runnable) {
        // Check, lock, check again: the volatile field lets most calls skip the lock, and the
        // second test inside it stops two racing threads from each building a pool.
        if (executor == null) {
            synchronized (BackgroundExecutor.class) {
                if (executor == null) {
                    // 4 core threads, 32 maximum, 2-second keep-alive. With an unbounded deque,
                    // extra tasks wait in the queue once 4 threads are busy, so threads past the
                    // core count are not added.
                    ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(4, 32, 2, TimeUnit.SECONDS, new LinkedBlockingDeque(), new NamedThreadFactory(1));
                    executor = threadPoolExecutor;
                    // Lets even core threads end after 2 idle seconds, so an idle pool holds no
                    // threads.
                    threadPoolExecutor.allowCoreThreadTimeOut(true);
                }
            }
        }
        executor.execute(runnable);
    }
}
