package unnamed;

import android.util.Log;

/** Reports a binding that cannot be made; the caller then returns no binding. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        Log.e("DataBinding", message);
    }
}
