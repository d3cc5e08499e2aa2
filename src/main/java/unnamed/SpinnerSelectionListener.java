/*
 * When an item is really selected, tells the owner's drop-down list to stop hiding its selection.
 * A missing selection changes nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final PopupController owner;

    public SpinnerSelectionListener(PopupController owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View itemView, int position, long id) {
        // -1 is AdapterView.INVALID_POSITION, so only real positions act, and a null drop-down
        // list is skipped.
        if (position != -1) {
            DropDownList listPopup = this.owner.dropDownList;
            if (listPopup != null) {
                listPopup.setListSelectionHidden(false);
            }
        }
    }


    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
