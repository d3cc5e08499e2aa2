package com.brivanex.util;

import android.os.SystemClock;

/**
 * Tells a second tap that follows the first too soon, so it is not handled twice.
 */
public class ClickUtil {
    private static final long MIN_INTERVAL = 800;
    private static long lastClickTime;
    private static int lastClickId;

    /** True when the tap may go on: no tap came less than MIN_INTERVAL ms before it. */
    public static boolean isFastClick() {
        return isFastClick(0);
    }

    /** True when the tap may go on: no tap on the same view came less than MIN_INTERVAL ms before it. */
    public static synchronized boolean isFastClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = viewId == lastClickId && now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        lastClickId = viewId;
        return !fast;
    }
}
