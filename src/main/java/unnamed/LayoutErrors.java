package unnamed;

import android.util.Log;

/** Reports a layout whose root tag does not match the layout being bound. */
public final class LayoutErrors {
    private LayoutErrors() {
    }

    public static void report(String message) {
        Log.e("DataBinding", message);
    }
}
