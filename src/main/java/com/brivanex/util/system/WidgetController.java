package com.brivanex.util.system;

import android.view.View;

/**
 * Sizes of views that may not have been laid out yet.
 */
public class WidgetController {

    /** The view's height: its laid-out height, else the height it measures to unconstrained. */
    public static int getHeight(View view) {
        if (view == null) {
            return 0;
        }
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }
}
