package com.brivanex.util.system;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.brivanex.util.Global;

/**
 * Shows short toasts on the main thread, from any thread; a new one replaces the one showing.
 */
public class ToastHelper {
    private static ToastHelper instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Toast toast;

    public static synchronized ToastHelper getInstance() {
        if (instance == null) {
            instance = new ToastHelper();
        }
        return instance;
    }

    public void showToast(String msg) {
        ToastMessage(msg, -1);
    }

    /** A toast shown for Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    public void showToast(final String msg, final int duration) {
        handler.post(() -> {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(Global.CONTEXT, msg, duration);
            toast.show();
        });
    }

    /** A toast at this Gravity (centre, top...), or at the default place for -1. */
    public void ToastMessage(final String msg, final int gravity) {
        handler.post(() -> {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(Global.CONTEXT, msg, Toast.LENGTH_SHORT);
            if (gravity != -1) {
                toast.setGravity(gravity, 0, 0);
            }
            toast.show();
        });
    }
}
