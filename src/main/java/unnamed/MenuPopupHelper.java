/*
 * Builds a menu popup for an anchor view on first use, caches it, and shows it at a position. A
 * CascadingPopup is used when the display's smallest side is at least a set dimension; otherwise a
 * CompactPopup is used. dismiss drops the cached popup, so the next show builds a new one with the
 * current gravity, icon and callback settings.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.brivanex.R;

public class MenuPopupHelper {
    public MenuPopup popup;

    public final Context context;

    public final MenuBuilder menu;

    public final boolean overflowOnly;

    public final int popupStyleAttr;

    public final int popupStyleRes;

    public View anchorView;

    public PopupWindow.OnDismissListener dismissListener;

    public final MenuPopupListener popupListener = new MenuPopupListener(this);

    public boolean forceShowIcon;

    public int gravity = Gravity.START;

    public SelectionListener presenterCallback;

    public MenuPopupHelper(int popupStyleAttr, int popupStyleRes, MenuBuilder menu, Context context, View anchorView, boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    /**
     * Settings are copied into the popup only when it is built. Changing gravity, forceShowIcon or
     * presenterCallback while a popup is cached has no effect until dismiss clears it.
     */
    public final MenuPopup createPopup() {
        if (popup == null) {
            Display display = ((WindowManager) context.getSystemService(
                    Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point smallestSize = new Point();

            display.getRealSize(smallestSize);
            // The smaller of the real screen's width and height decides the popup kind, so
            // rotating the device does not change the choice. For example, 1080×2340 gives 1080.
            int smallestWidth = Math.min(smallestSize.x, smallestSize.y);
            boolean useCascading = smallestWidth >= context.getResources().getDimensionPixelSize(
                    R.dimen.abc_cascading_menus_min_smallest_width);
            MenuPopup result;
            if(useCascading) {
                result = new CascadingPopup(context, anchorView, popupStyleAttr, popupStyleRes, overflowOnly);
            } else {
                result = new CompactPopup(popupStyleAttr, popupStyleRes, menu, context,anchorView, overflowOnly);
            }

            // The CascadingPopup constructor takes no menu, so setMenu supplies it here for both
            // kinds.
            result.setMenu(menu);
            result.setPopupListener(popupListener);

            result.setAnchorView(anchorView);
            result.setPresenterCallback(presenterCallback);
            result.setForceShowIcon(forceShowIcon);
            result.setGravity(gravity);
            popup = result;
        }
        return popup;
    }

    public final boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    /**
     * Only the cached reference is dropped and the listener told; the popup object itself is not
     * asked to dismiss here.
     */
    public void dismiss() {
        popup = null;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public final void showAt(int x, int y, boolean useOffsets, boolean overflowOnly) {
        MenuPopup popup = createPopup();
        // The overflowOnly argument overrides the value given at construction, but only for this
        // show.
        popup.setOverflowOnly(overflowOnly);
        if (useOffsets) {
            // Gravity is resolved against the anchor's layout direction. The default START becomes
            // RIGHT in a right-to-left layout, and x then moves left by the anchor's width.
            int hgrav = Gravity.getAbsoluteGravity(gravity, anchorView.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (hgrav == Gravity.RIGHT) {
                x -= anchorView.getWidth();
            }
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            final float density = context.getResources().getDisplayMetrics().density;
            // The epicenter is a 48dp square centered on (x, y). With density 2.0 the half-size is
            // 48px, so the square spans x−48 to x+48.
            final int halfSize = (int) (density * 48.0F / 2.0F);
            popup.epicenterBounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }

        popup.show();
    }
}
