/*
 * Runs one of two lookups chosen by kind. Kind 0 returns a string from a ContextStringProvider
 * loaded on first use. Any other kind returns the active NetworkInfo from the connectivity
 * service. Kind 0 needs a non-null context and a thread other than the main one, and it holds the
 * CoroutineLauncher class lock throughout, so such calls run one at a time.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class ContextCallable implements Callable {
    public final int kind;
    public final Context context;

    public ContextCallable(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        String result;
        switch (this.kind) {
            case 0:
                Context context = this.context;
                synchronized (CoroutineLauncher.class) {
                    result = null;
                    if (context != null) {
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            // providerLoaded records that loading was tried, so a null provider is
                            // not loaded again; the nested lock on the same class monitor is
                            // reentrant, and both fields are checked again inside it.
                            if (CoroutineLauncher.provider == null && !CoroutineLauncher.providerLoaded) {
                                synchronized (CoroutineLauncher.class) {
                                    if (CoroutineLauncher.provider == null && !CoroutineLauncher.providerLoaded) {
                                        CoroutineLauncher.provider = WidgetHelper.loadProvider();
                                        CoroutineLauncher.providerLoaded = true;
                                    }
                                }
                            }
                            ContextStringProvider provider = CoroutineLauncher.provider;
                            if (provider != null) {
                                // Any exception from the provider is swallowed, so result stays
                                // null, just as it does when no provider exists.
                                try {
                                    result = provider.get(context);
                                } catch (Exception e) {
                                }
                            }
                        } else {
                            throw new IllegalStateException("Cannot be called from the main thread");
                        }
                    } else {
                        throw new RuntimeException("Context is null");
                    }
                }
                return result;
            default:
                return ((ConnectivityManager) this.context.getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
        }
    }
}
