/*
 * Handles clicks in a wheel-picker dialog. Mode 0 commits the wheel's current entry as the
 * selection, passes its choose value to the dialog's onSelected and dismisses; any other mode only
 * dismisses.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SelectDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogBuilder dialog;

    public SelectDialogClickListener(DialogBuilder dialogBuilder, int i) {
        this.mode = i;
        this.dialog = dialogBuilder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj;
        int i = this.mode;
        DialogBuilder dialogBuilder = this.dialog;
        switch (i) {
            case 0:
                List list = (List) dialogBuilder.items;
                Iterator it = list.iterator();
                // Only the first item flagged isSelected is cleared; if none is flagged, obj ends
                // up null and nothing is cleared.
                while (true) {
                    if (it.hasNext()) {
                        obj = it.next();
                        if (((ChooseWrapper) obj).isSelected) {
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
                ChooseWrapper chooseWrapper = (ChooseWrapper) obj;
                if (chooseWrapper != null) {
                    chooseWrapper.isSelected = false;
                }
                // The wheel's index must lie inside items. If it names the item just cleared, that
                // item is simply flagged again.
                ChooseWrapper chooseWrapper2 = (ChooseWrapper) list.get(((WheelPickerDialogBinding) dialogBuilder.getBinding()).wheel.getSelectedIndex());
                chooseWrapper2.isSelected = true;
                ((Function1) dialogBuilder.onSelected).invoke(chooseWrapper2.choose);
                dialogBuilder.dismiss();
                return;
            default:
                dialogBuilder.dismiss();
                return;
        }
    }
}
