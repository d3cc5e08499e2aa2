/*
 * Passes each set of window insets, in compat form, to a callback and returns the callback's
 * result as platform insets. Below API 30 it first applies the raw insets to the stored view. If
 * they equal the last insets seen, it returns the callback result straight away. Otherwise it
 * records them and requests another insets pass on the view.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {

    public final View view;
    public final InsetsCallback insetsCallback;
    /**
     * Starts as null so the first call never counts as a repeat; it is compared only below API 30
     * but is updated on every call that gets past the check.
     */
    public WindowInsetsCompat lastInsets;

    public WindowInsetsApplier(View view, InsetsCallback callback) {
        this.view = view;
        this.insetsCallback = callback;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        final WindowInsetsCompat rawInsets = WindowInsetsCompat.toWindowInsetsCompat(v, insets);
        final int i = Build.VERSION.SDK_INT;

        if (i < 30) {
            ViewHelper.applyWindowInsets(insets, view);
            if (rawInsets.equals(lastInsets)) {
                return insetsCallback.onApplyWindowInsets(v, rawInsets).toWindowInsets();
            }
        }
        lastInsets = rawInsets;
        WindowInsetsCompat result = insetsCallback.onApplyWindowInsets(v, rawInsets);
        if (i >= 30) {
            return result.toWindowInsets();
        } else {
            WeakHashMap views = ViewCompatState.views;
            ViewCompatHelper.requestApplyInsets(v);
            return result.toWindowInsets();
        }
    }
}
