package unnamed;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The app-wide context, published by the Application when it is created. */
public final class AppContext {
    private static Application app;

    private AppContext() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

    public static Context get() {
        return app;
    }

    public static Context getContext() {
        return app;
    }

    public static Context getAppContext() {
        return app;
    }

    public static Context appContext() {
        return app;
    }

    /** The descendant of {@code root} with {@code id}, or null; bindings of view-binding layouts use it. */
    public static View findChildView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
