/*
 * Builds threads in one of three styles chosen by the kind given at construction: kind 0 wraps the
 * runnable in a ResumeTask under a fixed thread name, kind 1 makes a GlideThread, and any other
 * value makes a DefaultThread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class CacheThreadFactory implements ThreadFactory {
    public final int kind;

    public CacheThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return new Thread(new ResumeTask(runnable, 0), "glide-active-resources");
            case 1:
                return new GlideThread(runnable);
            default:
                return new DefaultThread(runnable);
        }
    }
}
