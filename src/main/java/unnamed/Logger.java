package unnamed;

import android.util.Log;

/** The app's error log. */
public final class Logger {
    private Logger() {
    }

    public static void error(String message) {
        Log.e("Tide", message);
    }

    /**
     * Used by the decompiled library internal ExposedDropdownMenuDelegate, which nothing in this
     * program creates.
     */
    public static void warn(String message) {
        Log.w("Tide", message);
    }

    /**
     * Used by the decompiled library internal ConfigurationCallbacks, which nothing in this program
     * creates: a cached image is still in use when the configuration changes.
     */
    public static void reportLiveEntry() {
        Log.w("Tide", "cached image still in use at a configuration change");
    }

    /** Refuses an operation that the object it is called for does not support. */
    public static void fail(String message) {
        throw new UnsupportedOperationException(message);
    }
}
