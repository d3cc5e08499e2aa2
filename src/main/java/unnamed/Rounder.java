package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;

/**
 * The type that the decompiled library internal ExposedDropdownMenuDelegate (the material
 * library's dropdown end-icon delegate, R8-merged into this app) names: the motion helper that
 * reads durations and easings from the theme, which the library keeps internal. Nothing in this
 * program creates it; only the members that delegate uses are declared.
 */
public final class Rounder {
    private Rounder() {
    }

    /** The theme's integer value of attr, or defaultDuration when the theme sets none. */
    public static int resolveDuration(Context context, int attr, int defaultDuration) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_INT && value.type <= TypedValue.TYPE_LAST_INT) {
            return value.data;
        }
        return defaultDuration;
    }

    /** The interpolator resource that attr names in the theme, or defaultInterpolator when it names none. */
    public static TimeInterpolator resolveInterpolator(Context context, int attr, TimeInterpolator defaultInterpolator) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            return AnimationUtils.loadInterpolator(context, value.resourceId);
        }
        return defaultInterpolator;
    }

    /**
     * Stashes a payment SDK's serialized statistics under key (DispatchRunnable2 kind 2). That SDK
     * is not in this build and nothing in this program creates its statistics, so nothing is kept.
     */
    public static void storeValue(Context context, String value, String key) {
    }
}
