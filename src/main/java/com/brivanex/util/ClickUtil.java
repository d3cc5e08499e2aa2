package com.brivanex.util;

import android.os.SystemClock;

/**
 * Tells a second tap that follows the first too soon, so it is not handled twice.
 */
public class ClickUtil {
    private static final long MIN_INTERVAL = 800;
    private static long lastClickTime = -MIN_INTERVAL;
    private static int lastClickId;

    /** True when the tap may be handled: no tap came in the last MIN_INTERVAL ms (the callers go on when it is true). */
    public static boolean isFastClick() {
        return isFastClick(0);
    }

    /** True when the tap may be handled: no tap on the same view came in the last MIN_INTERVAL ms. */
    public static synchronized boolean isFastClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = viewId == lastClickId && now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        lastClickId = viewId;
        return !fast;
    }
}
