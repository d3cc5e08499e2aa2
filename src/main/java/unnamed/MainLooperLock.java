/*
 * Wraps a lock object, either given or newly created, and returns it from getLock; test compares
 * the argument to that lock with Preconditions.areEqual. The no-argument constructor also builds a
 * main-looper Handler with HandlerCallbacks and keeps no reference to it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainLooperLock implements LockSource, Predicate {
    public final Object lock;
    public static MainLooperLock sharedInstance;

    public MainLooperLock(Object obj) {
        this.lock = obj;
    }

    public MainLooperLock() {
        this.lock = new Object();
        new Handler(Looper.getMainLooper(), new HandlerCallbacks(this, 1));
    }

    @Override
    public Object getLock() {
        return this.lock;
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean test(Object obj) {
        return Preconditions.areEqual(obj, this.lock);
    }
}
