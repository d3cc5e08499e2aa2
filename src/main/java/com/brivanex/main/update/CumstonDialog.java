package com.brivanex.main.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.brivanex.R;

/**
 * The base of the download dialogs: the app's dialog style, and optionally a dim behind it and a
 * layout of its own.
 */
public class CumstonDialog extends Dialog {

    public CumstonDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public CumstonDialog(Activity activity) {
        super(activity, R.style.MyDialog);
    }

    public CumstonDialog(Context context, int theme) {
        super(context, theme);
    }

    public CumstonDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /** backgroundDrakBrightness: how dark the screen behind gets, 0 (not at all) to 1 (black). */
    public CumstonDialog(Context context, float backgroundDrakBrightness, int resLayout) {
        super(context, R.style.MyDialog);
        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(backgroundDrakBrightness);
        }
        setContentView(resLayout);
    }
}
