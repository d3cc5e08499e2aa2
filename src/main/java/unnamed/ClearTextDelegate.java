package unnamed;

import android.widget.EditText;

/**
 * The type that an R8-merged case of ClickHandler (type 1) names: the clear-text end icon of the
 * material library's text field, which the library keeps internal. Nothing in this program creates
 * it; only the members that case uses are declared.
 */
public abstract class ClearTextDelegate {
    public EditText editText;

    public abstract void refreshIconState();
}
