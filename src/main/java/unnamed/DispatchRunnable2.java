/*
 * Defers one of three actions to a later run, chosen by kind. Kind 0 closes an open submenu and
 * then opens the chosen item's submenu. Kind 1 sets up a legacy insets animation and starts its
 * animator. Any other kind stores a setting looked up by key. The four-argument constructor always
 * sets kind 0; the five-argument one accepts any kind.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.core.view.WindowInsetsAnimationCompat;

public final class DispatchRunnable2 implements Runnable {

    public final Object fourth;
    public final Object first;
    public final Object second;

    public final Object third;
    public final int kind;

    /**
     * Note that the PopupHolder goes into the field named fourth, while the five-argument
     * constructor fills first to fourth in argument order.
     */
    public DispatchRunnable2(PopupHolder fourth, OpenerHolder first, MenuItemImpl second, MenuBuilder third) {
        this.kind = 0;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                CascadingPopup cascadingMenuPopup = (CascadingPopup) ((PopupHolder) fourth).popupRef;
                MenuItemImpl menuItemImpl = (MenuItemImpl) second;
                OpenerHolder opener = (OpenerHolder) first;

                if (opener != null) {
                    // closingSubmenu is true only while close runs, so the popup can tell this
                    // programmatic close apart from other closes.
                    cascadingMenuPopup.closingSubmenu = true;
                    opener.menu.close(false);
                    cascadingMenuPopup.closingSubmenu = false;
                }
                // The submenu is opened only for an item that is enabled and has a submenu;
                // otherwise the run just closes the previous menu.
                if (menuItemImpl.isEnabled() && menuItemImpl.hasSubMenu()) {
                    ((MenuBuilder) third).performItemAction(menuItemImpl, null, 4);
                }
                return;
            case 1:
                // The animation is configured with the view and bounds before the animator starts,
                // so the first frame already uses them.
                LegacyAnimation.animate((View) first, (WindowInsetsAnimationCompat) second, (WindowInsetsAnimationCompat.BoundsCompat) third);
                ((ValueAnimator) fourth).start();
                return;
            default:
                // The value is read from the tracker's settings map under the key in third and
                // passed to Rounder with the string in fourth. Any Throwable is logged and
                // dropped, so a failure never reaches the thread that ran this.
                try {
                    Context context = (Context) first;
                    Rounder.storeValue(context, ((StatisticsTracker) second).settings.get((String) third), (String) fourth);
                    return;
                } catch (Throwable throwable) {
                    CommonUtils.logStackTrace(throwable);
                    return;
                }
        }
    }

    public DispatchRunnable2(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

}
