/*
 * Holds a four-thread pool and a main handler field, and builds Handlers in async mode where it
 * can. On API 28 and above creation goes through GuideHelper.newHandlerAsync. Below that it
 * reflectively calls Handler's hidden constructor with a boolean, passing true, and falls back to
 * a plain Handler if reflection fails.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppTaskExecutor extends AppContext {

    public final Object lock = new Object();
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new NamedThreadFactory(0));

    /**
     * Volatile so a handler assigned on one thread is seen by the others.
     */
    public volatile Handler mainHandler;

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return GuideHelper.newHandlerAsync(looper);
        } else {
            try {
                Handler handler = Handler.class.getDeclaredConstructor(
                        Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, true);
                return handler;
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException ignored) {

            } catch (InvocationTargetException e2) {

            }
        }
        return new Handler(looper);
    }
}
