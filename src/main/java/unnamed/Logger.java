package unnamed;

import android.util.Log;

/** The app's error log. */
public final class Logger {
    private Logger() {
    }

    public static void error(String message) {
        Log.e("Tide", message);
    }
}
