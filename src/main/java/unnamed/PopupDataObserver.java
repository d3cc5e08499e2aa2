/*
 * Keeps a PopupController in step with the data set it observes. A change re-shows the popup only
 * while its window is already showing, and invalidation dismisses it.
 */
package unnamed;

import android.database.DataSetObserver;

public final class PopupDataObserver extends DataSetObserver {
    public final PopupController popup;

    public PopupDataObserver(PopupController object) {
        super();
        popup = object;
    }

    @Override
    public final void onChanged() {
        PopupController popup = this.popup;
        if (popup.popupWindow.isShowing()) {
            popup.show();
        }
    }

    @Override
    public final void onInvalidated() {
        popup.dismiss();
    }
}
