/*
 * Runnable whose type picks its job. Type 0 loads the EmojiCompat config inside a trace section,
 * when one is configured. Type 1 does nothing and reports "EmptyRunnable" from toString. Any other
 * type sweeps ExecutorRegistry, removing shut-down executors and purging cancelled tasks from the
 * rest.
 */
package unnamed;

import android.os.Trace;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TaskRunnable implements Runnable {
    public final int type;

    public TaskRunnable(int i) {
        this.type = i;
    }

    private final void noop() {
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                try {
                    Method method = ReflectionCache.cachedMethod;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (Config.isConfigured()) {
                        Config.get().load();
                    }
                    return;
                } finally {
                    Method method2 = ReflectionCache.cachedMethod;
                    Trace.endSection();
                }
            case 1:
                return;
            default:
                // Iterates over a copy of the keys, so removing entries during the loop does not
                // disturb the iteration.
                for (Object obj : new ArrayList(ExecutorRegistry.executors.keySet())) {
                    ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) obj;
                    if (scheduledThreadPoolExecutor.isShutdown()) {
                        ExecutorRegistry.executors.remove(scheduledThreadPoolExecutor);
                    } else {
                        scheduledThreadPoolExecutor.purge();
                    }
                }
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 1:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }
}
