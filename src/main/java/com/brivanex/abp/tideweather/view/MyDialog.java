package com.brivanex.abp.tideweather.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A plain dialog in the given theme (the tide calendar's), without a title.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
