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
}
