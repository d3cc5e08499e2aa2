/*
 * Thin helpers over the platform back-invocation API: they look up a view's dispatcher, wrap a
 * Runnable as a callback, and register or unregister that callback.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokedCompat {

    public static OnBackInvokedDispatcher getDispatcher(View view) {
        OnBackInvokedDispatcher onBackInvokedDispatcher;
        onBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
        return onBackInvokedDispatcher;
    }

    public static OnBackInvokedCallback createCallback(Runnable runnable) {
        // A null runnable fails here with NullPointerException, not later when the callback fires.
        Objects.requireNonNull(runnable);
        return new RunnableCallback(runnable, 3);
    }

    /**
     * Both arguments are cast, so they must be an OnBackInvokedDispatcher and an
     * OnBackInvokedCallback, or a ClassCastException follows.
     */
    public static void registerCallback(Object obj, Object obj2) {
        ((OnBackInvokedDispatcher) obj).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) obj2);
    }

    public static void unregisterCallback(Object obj, Object obj2) {
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj2);
    }
}
