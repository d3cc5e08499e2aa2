/*
 * Runs one of three startup jobs chosen by mode. Mode 0 works only on API 33 and later and uses
 * the enabled state of AppLocalesMetadataHolderService as a done marker. It then sets
 * ActivityDelegate.localesSynced. Mode 1 starts a one-thread executor that runs a mode 2 instance,
 * and mode 2 calls LoginManager.write with the context.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupRunnable implements Runnable {
    public final int mode;
    public final Context context;

    public StartupRunnable(Context context, int mode) {
        super();
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        final Context context = this.context;
        switch (this.mode) {
            case 0: {
                // Hands the stored app locales to the system once, then enables the metadata holder service
                int i = Build.VERSION.SDK_INT;
                if (i >= 33) {
                    ComponentName cm = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // 1 is PackageManager's enabled state, so once the component is enabled below,
                    // the whole sync is skipped on later runs.
                    if (context.getPackageManager().getComponentEnabledSetting(cm) != 1) {
                        AppLocales obj;
                        if (i >= 33) {
                            Object systemService = null;
                            // Uses the context of the first live delegate among the weak
                            // references and passes over stale or context-less entries. If none is
                            // found, the locales count as empty.
                            DelegateSetIterator iterator = new DelegateSetIterator(ActivityDelegate.activeDelegates);
                            while (iterator.hasNext()) {
                                ActivityDelegate delegate = (ActivityDelegate) ((WeakReference) iterator.next()).get();
                                if (delegate != null) {
                                    Context ctx = ((Dismissable) delegate).context;
                                    if (ctx != null) {
                                        systemService = ctx.getSystemService("locale");
                                        break;
                                    }
                                }
                            }
                            if (systemService != null) {
                                LocaleList value = LocaleManagerCalls.getApplicationLocales(systemService);
                                obj = new AppLocales(new LocaleListWrapper(value));
                            } else {
                                obj = AppLocales.EMPTY;
                            }
                        } else {
                            obj = ActivityDelegate.requestedLocales;
                            if (obj == null) {
                                obj = AppLocales.EMPTY;
                            }
                        }
                        // Locales the system already holds win: stored ones are pushed only when
                        // the app's locale list is empty.
                        if (obj.impl.localeList.isEmpty()) {
                            String str = WindSmallWidgetUpdater.getStoredLocales(context);
                            Object systemService2 = context.getSystemService("locale");
                            if (systemService2 != null) {
                                LocaleManagerCalls.setApplicationLocales(systemService2, LocaleListCalls.forLanguageTags(str));
                            }
                        }
                        // Arguments (1, 1) mean the enabled state plus DONT_KILL_APP, so this
                        // change does not stop the process.
                        context.getPackageManager().setComponentEnabledSetting(cm, 1, 1);
                    }
                }
                // Set on every API level, including below 33, where nothing else happens.
                ActivityDelegate.localesSynced = true;
                return;
            }
            case 1: {
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // The pool has core size 0, at most one thread and zero keep-alive. The queued
                // task still gets a thread, and that thread exits once it is idle.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0L, unit, queue);
                executor.execute(new StartupRunnable(context, 2));
                return;
            }
            // Reached by the mode 2 instance queued above and by any other mode value.
            default: {
                LoginManager.write(context, new Response(1), LoginManager.defaultObserver, false);
            }
        }
    }
}
