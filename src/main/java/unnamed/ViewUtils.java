/*
 * Holds a transition bridge created reflectively from SupportTransitionBridge, a framework
 * fallback, and a helper that sets one visibility on a list of views.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public abstract class ViewUtils {
    public static final TransitionBridge IMPL;

    public static final FrameworkTransitionBridge FALLBACK = new FrameworkTransitionBridge();

    static {
        TransitionBridge impl = null;
        try {
            impl = (TransitionBridge) SupportTransitionBridge.class.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // the support implementation is optional; IMPL stays null without it
        }
        IMPL = impl;
    }

    public static final void setViewsVisibility(int visibility, ArrayList<View> views) {
        // Views are set in list order; an empty list changes nothing.
        for (View view : views)
            view.setVisibility(visibility);
    }
}
